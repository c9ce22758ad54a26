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
     * A static value that must be set before this activity starts; setText with an unset 0 throws.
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
        title.setText(titleResId);
        // A missing "url" extra passes null to loadUrl.
        content.loadUrl(url);
        findViewById(R.id.protocol_close).setOnClickListener(new ProtocolCloseListener(ProtocolActivity.this));
    }
}
