/*
 * Shows a web page from the intent's "url" extra in a WebView, with JavaScript enabled, and swaps
 * the title from a loading text to a service text once a page finishes. Downloads are handed to
 * another app, and pages with certificate errors are not loaded. File inputs on the page go
 * through a FileChooserChromeClient. Its pick or capture result comes back through
 * onActivityResult, which hands the chosen URIs to the client's pending filePathCallback and then
 * clears it.
 */
package com.zenlarel.manager.kf;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlarel.app.zerotoplay.g1193.R;

import sdk.web.base.BaseWebActivity;
import sdk.web.base.chrome.FileChooserChromeClient;

public class UDeskActivity extends BaseWebActivity
{

    /**
     * Static, so it must hold its value before onCreate runs, because it is read only once there,
     * when the file chooser client is built.
     */
    public static String serviceUrl;

    public FileChooserChromeClient fileChooser;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_activity_kf);
        initViews();
        webView.getSettings().setJavaScriptEnabled(true);

        String urlString = getIntent().getStringExtra("url");
        // The same client instance is set as the chrome client and is read again in
        // onActivityResult for its callback and capture URIs.
        fileChooser = new FileChooserChromeClient(this, serviceUrl);

        titleView.setText(R.string.yg_online_loading);
        // A download never saves inside the WebView; its URL is opened as a browsable VIEW intent
        // so another app handles it.
        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing component and selector makes the intent resolve only by its action,
                // data and category.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            }
        });
        webView.setWebChromeClient(fileChooser);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView webView, String url)
            {
                super.onPageFinished(webView, url);
                titleView.setText(R.string.yg_online_service);
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
            {
                // Cancelling stops the load on any certificate error instead of going on.
                sslErrorHandler.cancel();
            }
        });
        webView.loadUrl(urlString);
    }

    @Override
    public void onDestroy()
    {
        // Exceptions from tearing down the WebView are swallowed so super.onDestroy still runs.
        try
        {
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {}
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 10000: files picked by the user; 10001 and 10002: captured media
        if (requestCode == 10000)
        {
            if (resultCode == RESULT_OK)
            {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                Uri[] uris;
                // Several picked files arrive as ClipData items; with a single file ClipData may
                // be null and only the data string is set.
                if (clipData != null)
                {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++)
                    {
                        uris[i] = clipData.getItemAt(i).getUri();
                    }
                }
                else
                {
                    uris = null;
                }
                // The data string wins over the ClipData list: with one file chosen the result is
                // a one-element array of that URI.
                Uri[] results = dataString != null ? new Uri[]{Uri.parse(dataString)} : uris;
                fileChooser.filePathCallback.onReceiveValue(results);
                fileChooser.filePathCallback = null;
                return;
            }
            // A cancelled pick still answers the callback, with null, so the WebView's file
            // request is closed; the shared clear at the end then runs.
            fileChooser.filePathCallback.onReceiveValue(null);
        }
        else
        {
            // Any other request code leaves the single element null, and the callback then gets an
            // array holding null.
            Uri[] uris = new Uri[1];
            if (requestCode == 10001)
            {
                uris[0] = fileChooser.imageCaptureUri;
            }
            if (requestCode == 10002)
            {
                uris[0] = fileChooser.videoCaptureUri;
            }
            if (resultCode == RESULT_OK)
            {
                fileChooser.filePathCallback.onReceiveValue(uris);
            }
            else
            {
                fileChooser.filePathCallback.onReceiveValue(null);
            }
        }
        // Dropping the callback after each answer keeps it from being answered twice.
        fileChooser.filePathCallback = null;
    }
}
