/*
 * X5 chrome extension proxy that holds the shared Bridge and overrides nothing, so the proxy's
 * default behavior applies.
 */
package shell.web.bridge;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;

public class ChromeExtensionHandler extends ProxyWebChromeClientExtension {
    private final Bridge bridge;

    public ChromeExtensionHandler(Bridge bridge) {
        this.bridge = bridge;
    }
}
