/*
 * X5 chrome client that holds the shared Bridge and overrides nothing.
 */
package shell.web.bridge;

import com.tencent.smtt.sdk.WebChromeClient;

public class WebChromeHandler extends WebChromeClient {
    private final Bridge bridge;

    public WebChromeHandler(Bridge bridge) {
        this.bridge = bridge;
    }
}
