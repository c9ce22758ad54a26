package shell.web.bridge;

import com.mobile.auth.gatewayauth.GatewayAuth;
import com.tencent.smtt.sdk.WebView;

/**
 * Answers the page that asked for one-key login: onLoginResult with the token, or with "" when
 * no token came.
 */
public class LoginHandler implements GatewayAuth.TokenListener {
    private final Bridge bridge;
    private final WebView webView;

    public LoginHandler(Bridge bridge, WebView webView) {
        this.bridge = bridge;
        this.webView = webView;
    }

    @Override
    public void onToken(String token) {
        // The token is passed as is: token-1 becomes onLoginResult("token-1").
        bridge.jsBridge.callJs(webView, "onLoginResult", token);
    }

    @Override
    public void onFailure(String reason) {
        bridge.logger.logError("one-key login failed: " + reason);
        // The page always gets an answer: "" means no token, and the reason goes only to the log.
        bridge.jsBridge.callJs(webView, "onLoginResult", "");
    }
}
