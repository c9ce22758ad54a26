/*
 * Click handler that calls finish on the activity it was built with; PayCloseListener and
 * PayCloseClickListener extend it unchanged.
 */
package app.privacy;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was given.
 */
public class ProtocolCloseListener implements View.OnClickListener {
    private final Activity activity;

    public ProtocolCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
