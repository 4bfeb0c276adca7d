package app.callbacks;

/**
 * app.callbacks.TaskDispatcher under the name this caller builds it by: the confirm of the payment summary (kind 20: the chosen method is the value).
 */
public class PayloadCallback extends app.callbacks.TaskDispatcher {
    /**
     * Passes target, kind and value unchanged; kind 20 carries the chosen method.
     */
    public PayloadCallback(Object target, int kind, Object value) {
        super(target, kind, value);
    }
}
