package app.callbacks;

/**
 * app.callbacks.TaskDispatcher under the name this caller builds it by: a purchase of a screen's selected product (kind 7 Rita, 9 Simple) once its payment method is chosen.
 */
public class PurchaseCallback extends app.callbacks.TaskDispatcher {
    /**
     * Kind 7 buys on the Rita screen and 9 on Simple; arguments pass unchanged.
     */
    public PurchaseCallback(Object target, int kind, Object value) {
        super(target, kind, value);
    }
}
