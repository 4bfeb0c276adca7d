/*
 * Coroutine context that answers get, fold, plus and minusKey exactly as the wrapped context does.
 * Results from plus and minusKey therefore come from the delegate and no longer carry this wrapper
 * or its cause.
 */
package core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Delegates every context operation and keeps the throwable it was created with
public final class FailedWrapper implements CoroutineContext {

    /**
     * None of the four context operations reads this field; it is reachable only directly.
     */
    public final Throwable cause;
    public final CoroutineContext delegate;

    public FailedWrapper(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key context) {
        return delegate.minusKey(context);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }
}
