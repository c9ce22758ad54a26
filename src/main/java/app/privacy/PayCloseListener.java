/*
 * Click handler that finishes the given activity, reusing ProtocolCloseListener unchanged.
 */
package app.privacy;

import android.app.Activity;

public class PayCloseListener extends ProtocolCloseListener {
    public PayCloseListener(Activity activity) {
        super(activity);
    }
}
