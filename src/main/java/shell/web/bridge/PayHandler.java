package shell.web.bridge;

import android.app.Activity;

import base.ui.app.pay.PayCallback;

import bridge.js.core.BridgePayResultListener;

import com.tencent.smtt.sdk.WebView;

/**
 * Carries a pay screen's result back to the game page.
 */
public class PayHandler extends BridgePayResultListener implements PayCallback {
    /**
     * Results go through the shared bridge's jsBridge into the given webView.
     */
    public PayHandler(Bridge bridge, Activity activity, WebView webView) {
        super(bridge.jsBridge, webView);
    }
}
