package sdk.web.base;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlarel.app.zerotoplay.g1193.R;

/**
 * A screen with a title above a page; the subclass sets a layout that holds both, then calls
 * initViews.
 */
public class BaseWebActivity extends Activity {
    public TextView titleView;
    public WebView webView;

    /**
     * Both fields stay null until this runs; call it after setContentView with a layout holding
     * yg_title and yg_web.
     */
    public void initViews() {
        titleView = findViewById(R.id.yg_title);
        webView = findViewById(R.id.yg_web);
    }
}
