/*
 * Shows a payment page from the url extra in a JavaScript-enabled WebView with a fixed Referer
 * header. Http links load in place, and any trans_id value is saved to AppConfig.transId. Other
 * schemes go to the system as browsable VIEW intents. Weixin or alipays launches are recorded, so
 * the screen closes on return or at the next trans_id page.
 */
package com.zenlarel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.privacy.PayCloseListener;
import app.privacy.config.AppConfig;
import app.privacy.web.WebBridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenlarel.app.zerotoplay.g1193.R;

import java.util.HashMap;

public class PayActivity extends Activity {
    public WebBridge logger= WebBridge.WebBridgeHolder.INSTANCE;
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only after a weixin: intent started; onResume then finishes the screen when the user
     * comes back.
     */
    public Boolean weixinLaunched = false;
    /**
     * Set only after an alipays intent started; the next http page carrying a trans_id then closes
     * the screen.
     */
    public Boolean alipayLaunched = false;

    @Override
    public void onBackPressed() {

    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        Intent intent = getIntent();
        String payUrl = intent.getStringExtra("url");
        WebView webView = findViewById(R.id.pay_content);

        webView.getSettings().setJavaScriptEnabled(true);

        // 设置WebViewClient以拦截页面跳转
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logger.logError("支付页面拦截===="+url);
                // 允许加载网址, 禁止加载方案
                if (url.startsWith("http")) {
                    String key = "";

                    for(String pair : url.split("\\?|&")){
                        String[] parts = pair.split("=");
                        if (parts.length == 2 && parts[0].equals("trans_id")){
                            key = parts[1];
                            break;
                        }
                    }
                    if (!key.isEmpty()) {
                        AppConfig.transId = key;

                        if (alipayLaunched){
                            PayActivity.this.finish();
                        }
                    }
                    // false lets the WebView load http and https pages itself.
                    return false;
                }
                else {
                    logger.logError("即将intent");
                    // If startActivity throws, for instance when no app handles the scheme, the
                    // flags stay unset and the URL is still reported as handled.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector leaves the system to choose the handler
                        // from the URI alone.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        PayActivity.this.startActivity(intent);
                        if (url.startsWith("weixin:")){
                            weixinLaunched = true;
                        }
                        if (url.startsWith("alipays")){
                            alipayLaunched = true;
                        }

                    } catch (Exception e) {
                        // 忽略
                    }
                }
                return true;
            }
        });
        logger.logError("支付地址======="+payUrl);
        // 携带Referer加载支付页面
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://pay.example");
        webView.loadUrl(payUrl,headers);
        findViewById(R.id.pay_back).setOnClickListener(new PayCloseListener(PayActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weixinLaunched) {
            finish();
        }
    }
}
