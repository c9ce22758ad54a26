/*
 * Empty interface that gives pay-result targets a common type without any methods.
 */
package sdk.web.base.pay;

public interface PayResultListener {
}
