/*
 * Opens a URL in the WebView and title view that BaseActivity provides. start() shows a loading
 * toast, saves the title resource both in a static field and an intent extra, then launches the
 * activity, which sets the title and loads the URL.
 */
package com.zenlarel.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import base.ui.app.BaseActivity;

import com.zenlarel.app.zerotoplay.g1193.R;

public class ViewActivity extends BaseActivity {
	public static int titleResId;
	public static void start(Context context, String url, int titleResId) {
		Toast.makeText(context, R.string.yg_loading, Toast.LENGTH_SHORT).show();
		ViewActivity.titleResId = titleResId;
		Intent intent = new Intent(context, ViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("titleResId", titleResId);
		context.startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the intent has no "titleResId" extra, the static value saved by start() is used
		// instead.
		titleView.setText(getIntent().getIntExtra("titleResId", titleResId));
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// http and https links return false and load here; any other scheme returns true,
				// so the WebView drops it and nothing else opens it.
				return !url.startsWith("http");
			}
		});
		webView.loadUrl(url);
	}
}
