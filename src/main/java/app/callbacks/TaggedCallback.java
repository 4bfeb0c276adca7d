package app.callbacks;

/**
 * app.callbacks.TaskDispatcher under the name this caller builds it by: the Omni package purchase (kind 3: the package is the value).
 */
public class TaggedCallback extends app.callbacks.TaskDispatcher {
    /**
     * Kind 3 carries the chosen Omni package as value; arguments pass unchanged.
     */
    public TaggedCallback(Object target, int kind, Object value) {
        super(target, kind, value);
    }
}
