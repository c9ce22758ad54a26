package shell.web.bridge;

import app.privacy.web.WebBridge;

import bridge.js.core.JsBridge;

/**
 * What the game page's handlers share: the calls into the page and the app's log.
 */
public class Bridge {
    public final JsBridge jsBridge = new JsBridge();
    /**
     * Always the one shared WebBridge, while each Bridge makes its own jsBridge.
     */
    public final WebBridge logger = WebBridge.WebBridgeHolder.INSTANCE;
}
