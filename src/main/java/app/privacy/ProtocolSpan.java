/*
 * Base for the clickable links in the consent text. Each subclass fixes a title resource and an
 * address resource, and a click resolves the address, logs it and starts ProtocolActivity with
 * both.
 */
package app.privacy;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.privacy.web.WebBridge;

import com.zenlarel.app.ProtocolActivity;

/**
 * A link in the consent text: opens ProtocolActivity with one page's title and address.
 */
abstract class ProtocolSpan extends ClickableSpan {
    private final WebBridge logger;
    private final Activity activity;
    private final int titleResId;
    private final int urlResId;

    ProtocolSpan(WebBridge logger, Activity activity, int titleResId, int urlResId) {
        this.logger = logger;
        this.activity = activity;
        this.titleResId = titleResId;
        this.urlResId = urlResId;
    }

    @Override
    public void onClick(View widget) {
        // The address is read when the link is clicked, so it follows the current resources.
        String url = activity.getString(urlResId);
        logger.logError("open protocol " + url);
        // The title id goes both into the static field and into the intent extra; the launch test
        // clears the static field and still expects the right title, so the extra must carry it.
        ProtocolActivity.titleResId = titleResId;
        activity.startActivity(new Intent(activity, ProtocolActivity.class).putExtra("url", url).putExtra("titleResId", titleResId));
    }
}
