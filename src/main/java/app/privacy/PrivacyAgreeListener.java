/*
 * Click handler for the consent dialog's agree button. It records the answer in the app's shared
 * preferences, dismisses the dialog and then hands control to the callback's agree method.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.privacy.callback.PrivacyCallback;

/**
 * Stores the consent, the flag LaunchActivity reads on every launch, then closes the dialog.
 */
public class PrivacyAgreeListener implements View.OnClickListener {
    private final Activity activity;
    private final PrivacyCallback callback;
    private final Dialog dialog;

    public PrivacyAgreeListener(AppHolder appHolder, Activity activity, PrivacyCallback callback, Dialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // getBoolean later in this process already reads true.
        activity.getSharedPreferences("lyw_privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("lyw_privacy_status", true).apply();
        // The flag is stored before agree runs, so whatever agree starts sees consent already
        // recorded.
        dialog.dismiss();
        callback.agree();
    }
}
