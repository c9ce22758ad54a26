/*
 * Click handler for the consent dialog's refuse button. It dismisses the dialog and calls the
 * callback's disagree method, writing no preference, so the stored flag stays unset.
 */
package app.privacy;

import android.app.Dialog;
import android.view.View;

import app.privacy.callback.PrivacyCallback;

public class PrivacyDisagreeListener implements View.OnClickListener {
    private final PrivacyCallback callback;
    private final Dialog dialog;

    public PrivacyDisagreeListener(PrivacyCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.disagree();
    }
}
