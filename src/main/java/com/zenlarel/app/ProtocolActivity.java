package com.zenlarel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.privacy.ProtocolCloseListener;

import com.zenlarel.app.zerotoplay.g1193.R;

public class ProtocolActivity extends Activity {

    /**
     * The title of the page last opened; the "titleResId" extra, read first, keeps it for a screen
     * recreated after its process was killed.
     */
    public static int titleResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_protocol);
        TextView title = findViewById(R.id.protocol_title);
        WebView content = findViewById(R.id.protocol_content);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        title.setText(intent.getIntExtra("titleResId", titleResId));
        // A missing "url" extra passes null to loadUrl.
        content.loadUrl(url);
        findViewById(R.id.protocol_close).setOnClickListener(new ProtocolCloseListener(ProtocolActivity.this));
    }
}
