/*
 * Close-button click handler that finishes the given activity, reusing ProtocolCloseListener
 * unchanged.
 */
package bridge.js.core.listener;

import android.app.Activity;

import app.privacy.ProtocolCloseListener;

public class PayCloseClickListener extends ProtocolCloseListener {
    public PayCloseClickListener(Activity activity) {
        super(activity);
    }
}
