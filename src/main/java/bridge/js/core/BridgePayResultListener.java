package bridge.js.core;

import com.tencent.smtt.sdk.WebView;

import sdk.web.base.pay.PayResultListener;

/**
 * Where a pay screen sends its result: the page in webView, through bridge.
 */
public class BridgePayResultListener implements PayResultListener {
    /**
     * Public so a pay screen can reach the game page's bridge and WebView.
     */
    public final JsBridge bridge;
    public final WebView webView;

    public BridgePayResultListener(JsBridge bridge, WebView webView) {
        this.bridge = bridge;
        this.webView = webView;
    }
}
