package app.checkout;

/**
 * app.callbacks.TaskDispatcher under the name this caller builds it by: the Rita product purchase (kind 7: the product is the value).
 */
public class PurchaseListener extends app.callbacks.TaskDispatcher {
    /**
     * Arguments go to TaskDispatcher unchanged; this name adds no behaviour.
     */
    public PurchaseListener(Object target, int kind, Object value) {
        super(target, kind, value);
    }
}
