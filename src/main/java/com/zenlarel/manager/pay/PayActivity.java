package com.zenlarel.manager.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zenlarel.app.zerotoplay.g1193.R;

import sdk.web.base.SdkConfig;
import sdk.web.base.UrlHelper;
import sdk.web.base.pay.PayResultListener;
import base.ui.app.pay.PayCallback;

import bridge.js.core.BridgePayResultListener;
import bridge.js.core.listener.PayCloseClickListener;

import java.net.URLDecoder;
import java.util.HashMap;

public class PayActivity extends Activity
{
    public static PayResultListener jsBridge;

    /**
     * Set by the screen that starts this one; notifyPayResult sends the result through it.
     */
    public static PayCallback callback;

    /**
     * Shared singletons, used for query-string parsing and the Referer header.
     */
    public UrlHelper urlParser = UrlHelper.Holder.INSTANCE;

    public SdkConfig httpConfig = SdkConfig.Holder.INSTANCE;
    /**
     * Stays empty until a navigated URL yields a trans_id; onResume checks it.
     */
    public String transId = "";
    public Boolean weixinLaunched = false;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String urlString = getIntent().getStringExtra("url");
        setContentView(R.layout.yg_activity_pay);
        WebView webView = findViewById(R.id.yg_view);
        LinearLayout closeButton = findViewById(R.id.yg_view_close);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
            {
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString)
            {
                if (urlString.startsWith("http"))
                {
                    String returnUrl = urlParser.getQueryParameter(urlString, "return_url");
                    if (!returnUrl.isEmpty())
                    {
                        try
                        {
                            String decodedReturnUrl = URLDecoder.decode(returnUrl, "utf-8");
                            transId = urlParser.getQueryParameter(decodedReturnUrl, "trans_id");
                        }
                        catch (Exception e) {}
                    }

                    // A trans_id directly on the URL overrides one taken from return_url.
                    String urlTransId = urlParser.getQueryParameter(urlString, "trans_id");
                    if (!urlTransId.isEmpty())
                    {
                        transId = urlTransId;
                    }
                    // False lets the WebView load the http(s) page itself.
                    return false;
                }
                try
                {
                    if (urlString.startsWith("weixin://"))
                    {
                        // The flag is set before the launch, so it stays true even if starting the
                        // outside app throws.
                        weixinLaunched = true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
                catch (Exception e) {}
                // True keeps the WebView from trying to load a non-http scheme itself.
                return true;
            }
        });

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", httpConfig.referer);
        webView.loadUrl(urlString, headers);

        closeButton.setOnClickListener(new PayCloseClickListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Coming back from the outside app, or resuming after a trans_id was seen, closes the
        // flow; on the first resume after onCreate neither is set yet.
        if (!transId.isEmpty() || weixinLaunched)
        {
            notifyPayResult();
            finish();
        }
    }

    @Override
    public void onBackPressed() {}

    public final void notifyPayResult()
    {
        // callback must already hold a BridgePayResultListener; otherwise this cast throws.
        BridgePayResultListener listener = (BridgePayResultListener) callback;
        // After a weixin launch with no trans_id, the handler receives the empty string.
        listener.bridge.callHandler(listener.webView, "onPayResult", transId);
    }
}
