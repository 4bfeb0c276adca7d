package app.progress;

/**
 * app.callbacks.TaskDispatcher as the bulk voucher purchase builds it: the numbers (value) and the
 * pending count for the screen; the kind picks the voucher branch, which reads the count from the
 * screen itself.
 */
public class ProgressCallback extends app.callbacks.TaskDispatcher {
    public ProgressCallback(Object target, Object value, int pendingCount, int kind) {
        // The parent takes target, kind, then value. pendingCount is not passed on.
        super(target, kind, value);
    }
}
