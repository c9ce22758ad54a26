/*
 * Opens a URL in a WebView screen with a title string resource, starting it through the static
 * start method. Links containing ".pdf" go to an outside app, http(s) links load in place, and
 * other schemes are dropped.
 */
package com.zenlarel.manager.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenlarel.app.zerotoplay.g1193.R;

import sdk.web.base.BaseWebActivity;

public class ViewActivity extends BaseWebActivity
{

    /**
     * The title of the most recent start call; start also puts it in the intent, which onCreate
     * reads first, so a screen recreated after its process was killed keeps its title.
     */
    public static int titleRes = 0;

    /**
     * Shows a loading toast, then passes URL and title both in the intent and in the static field
     * before starting the screen.
     */
    public static void start(Context context, String urlString, int titleRes)
    {
        Toast.makeText(context, R.string.yg_loading, Toast.LENGTH_SHORT).show();
        ViewActivity.titleRes = titleRes;
        Intent intent = new Intent(context, ViewActivity.class);
        intent.putExtra("url", urlString);
        intent.putExtra("titleRes", titleRes);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_activity_view);
        initViews();
        // The intent's title is used; the static value applies only when the intent lacks the
        // extra.
        titleView.setText(getIntent().getIntExtra("titleRes", titleRes));

        String urlString = getIntent().getStringExtra("url");

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString)
            {
                if (urlString.contains(".pdf"))
                {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    catch (Exception e) {}
                    // True in every branch here, even when the launch throws, so the WebView never
                    // loads the PDF link.
                    return true;
                }
                // http and https give false and load here; anything else, such as mailto:, gives
                // true and nothing opens.
                return !urlString.startsWith("http");
            }
        });
        webView.loadUrl(urlString);
    }
}
