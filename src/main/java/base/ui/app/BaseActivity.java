package base.ui.app;

import android.os.Bundle;

import com.zenlarel.app.zerotoplay.g1193.R;

import sdk.web.base.BaseWebActivity;

/**
 * A page viewer whose titleView and webView are ready once onCreate has run.
 */
public class BaseActivity extends BaseWebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, because initViews looks up yg_title and yg_web in it.
        setContentView(R.layout.yg_activity_view);
        initViews();
    }
}
