package core;

import o5.p_2;

// Delegates every context operation and keeps the throwable it was created with
public final class FailedWrapper implements g5.i_2 {

    public final Throwable cause;
    public final g5.i_2 delegate;

    /**
     * The cause is only stored here; every interface call below goes to the delegate unchanged.
     */
    public FailedWrapper(g5.i_2 delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final g5.i_2 b(g5.h_2 context) {
        return delegate.b(context);
    }

    @Override
    public final g5.i_2 d(g5.i_2 context) {
        return delegate.d(context);
    }

    @Override
    public final Object f(Object initial, p_2 operation) {
        return delegate.f(initial, operation);
    }

    @Override
    public final g5.g j(g5.h_2 key) {
        return delegate.j(key);
    }
}
