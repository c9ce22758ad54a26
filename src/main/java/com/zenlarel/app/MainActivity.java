/*
 * Shows a full-screen Tencent X5 WebView that loads the URL from UrlProvider and keeps links on
 * that URL's host inside the view. Other links go to the system, and a JavaScript object named
 * "android" gives the page pay, login, back, support and exit actions. The single Sdk.bridge is
 * handed to every TBS, chrome, login and pay handler, so all their callbacks report through one
 * shared object. JavaScript interface calls do not arrive on the UI thread, so each method posts
 * its work with runOnUiThread before touching the WebView or starting an activity.
 */
package com.zenlarel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenlarel.manager.kf.UDeskActivity;
import com.zenlarel.manager.pay.PayActivity;

import shell.web.core.sdk.Sdk;
import shell.web.core.url.UrlProvider;
import shell.web.bridge.Bridge;
import shell.web.bridge.TbsListener;
import shell.web.bridge.X5InitCallback;
import shell.web.bridge.WebChromeHandler;
import shell.web.bridge.ChromeExtensionHandler;
import shell.web.bridge.PayHandler;
import shell.web.bridge.LoginHandler;
import base.ui.app.login.OneKeyLogin;

import java.util.HashMap;

public class MainActivity extends Activity {

    public final Bridge bridge = Sdk.bridge;
    public final UrlProvider urlProvider=UrlProvider.Holder.instance;
    public WebView webView;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These TBS settings, the mobile-data download flag and the listener are all set before
        // initX5Environment starts, so that call picks them up, and the bridge sees download and
        // init progress.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener(bridge));
        QbSdk.initX5Environment(this, new X5InitCallback(bridge));

        // This local shadows the field; the anonymous classes below capture the local, and the
        // field is set to the same object further down.
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDisplayZoomControls(false);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeHandler(bridge));
        webView.setWebChromeClientExtension(new ChromeExtensionHandler(bridge));
        // The token appended to the default user agent lets page scripts tell they are running
        // inside this shell.
        settings.setUserAgentString(settings.getUserAgentString() + " Avu/100");
        this.webView = webView;
        String url = urlProvider.buildUrl(this);
        // Only links whose host matches the start URL's host are kept in the WebView; all other
        // navigation is handed off below.
        String gameHost = Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom scheme that starts the one-key login flow
                if( url.startsWith("avuapp://oneKeyLogin")){
                    new OneKeyLogin(MainActivity.this
                            , "KchVWxJFz2TNH7nQwsqg1BduQ6a2OqGxDlHTGU4BPuEq3t+B8CqAppuCFNuIR2w6mQSBsH9lsvNzVScKInZ5a68payQwDFdt4XAlom0hl7FdeGP+nDSeFU1UL5sSpLGGSTD51GPK5435Pl4tw3xMTPYHAVE73vazEPZR7tQUoSuyqsXl+qYY5MSIKSWR/1sz/Eqy5QAhHI6xCd8XnDig89RoUufJyaeZoGbE/Z3XU4W4a0qyOA62JGzXeF4zsgVtSLabbnfBVraYleOB7NwcxbIjFsDl0XjY3/xxYTo9mbjOngCUhXJAVEPO1KdVfHSE"
                            ,new LoginHandler(bridge,view));
                    return true;
                }else if( url.startsWith("http") && gameHost.equals(Uri.parse(url).getHost())){
                    return  false;
                }

                // Every other URL, including custom schemes, is offered to an outside app via
                // ACTION_VIEW; if nothing can open it the exception is dropped, and the true below
                // still keeps the WebView from loading it.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    MainActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
        });
        webView.loadUrl(url);
        webView.addJavascriptInterface(new Object(){

            @android.webkit.JavascriptInterface
            public void h5Pay(String url){
                runOnUiThread( new  Runnable(){
                    @Override
                    public void run() {
                        // PayActivity.callback is static, so it is set just before the activity
                        // starts; a later h5Pay call replaces the handler from an earlier one.
                        PayHandler handler = new PayHandler(bridge, MainActivity.this, webView);
                        Intent intent = new Intent(MainActivity.this, PayActivity.class);
                        intent.putExtra("url", url);
                        PayActivity.callback = handler;
                        MainActivity.this.startActivity(intent);
                    }
                });
            }

            @android.webkit.JavascriptInterface
            public void debug(String url){
            }
            @android.webkit.JavascriptInterface
            public void navigatorBack(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Steps back only when there is history; on the first page the call does
                        // nothing.
                        if(webView.canGoBack()){
                            webView.goBack();
                        }
                    }
                });
            }

            @android.webkit.JavascriptInterface
            public void getOaid(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String oaid = "";
                        bridge.jsBridge.callJs(webView,"onOaidResult", oaid);
                    }
                });
            }
            @android.webkit.JavascriptInterface
            public void connectKF(String url){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this, UDeskActivity.class);
                        // The page supplies the support URL, which UDeskActivity reads from the
                        // "url" extra.
                        intent.putExtra("url", url);
                        MainActivity.this.startActivity(intent);
                    }
                });
            }

            @android.webkit.JavascriptInterface
            public void exitAPP(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closing this activity ends the WebView screen.
                        MainActivity.this.finish();

                    }
                });
            }
        }, "android");
        setContentView(webView);
    }
}
