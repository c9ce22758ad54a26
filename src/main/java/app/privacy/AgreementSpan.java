/*
 * A link in the consent text that opens the agreement page, passing the agreement title and
 * address resources to ProtocolSpan.
 */
package app.privacy;

import android.app.Activity;

import app.privacy.web.WebBridge;

import com.zenlarel.app.zerotoplay.g1193.R;

public class AgreementSpan extends ProtocolSpan {
    public AgreementSpan(AppHolder appHolder, WebBridge logger, Activity activity) {
        super(logger, activity, R.string.agreement_title, R.string.agreement_url);
    }
}
