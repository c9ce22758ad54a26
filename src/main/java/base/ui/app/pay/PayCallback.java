/*
 * Marker type that adds nothing to PayResultListener, which itself declares no methods.
 */
package base.ui.app.pay;

import sdk.web.base.pay.PayResultListener;

public interface PayCallback extends PayResultListener {
}
