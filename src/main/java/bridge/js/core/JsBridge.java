package bridge.js.core;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * Calls a function of the page with one string argument.
 */
public class JsBridge {
    public void callJs(WebView webView, String name, String value) {
        // quote turns value into a string literal, e.g. onPayResult("T42"); name goes in
        // unescaped, and the result is ignored.
        webView.evaluateJavascript(name + "(" + JSONObject.quote(value) + ")", null);
    }

    public void callHandler(WebView webView, String name, String data) {
        callJs(webView, name, data);
    }
}
