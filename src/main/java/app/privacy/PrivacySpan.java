/*
 * A link in the consent text that opens the privacy page, passing the privacy title and address
 * resources to ProtocolSpan.
 */
package app.privacy;

import android.app.Activity;

import app.privacy.web.WebBridge;

import com.zenlarel.app.zerotoplay.g1193.R;

public class PrivacySpan extends ProtocolSpan {
    public PrivacySpan(AppHolder appHolder, WebBridge logger, Activity activity) {
        super(logger, activity, R.string.privacy_title, R.string.privacy_url);
    }
}
