package base;

/**
 * app.callbacks.TaskDispatcher under the name this caller builds it by: the reply to a number's inquiry or purchase (kinds 1, 4, 5, 6: the number is the value).
 */
public class NumberCallback extends app.callbacks.TaskDispatcher {
    public NumberCallback(Object target, int kind, Object value) {
        // Adds nothing of its own; target, kind and value go to TaskDispatcher unchanged.
        super(target, kind, value);
    }
}
