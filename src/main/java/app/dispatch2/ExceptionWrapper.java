package app.dispatch2;

import functions.ValueSupplier;
import references.BoundReference;
import reflection.ReflectedCallable;

/**
 * Reference whose callable is itself, tagged with the receiver's simple class name.
 */
public final class ExceptionWrapper extends BoundReference implements ValueSupplier {

    public ExceptionWrapper(Object receiver, Class<?> type, String service, String name, int flags) {
        super(receiver, type, service, name, flags);
    }

    @Override
    public final ReflectedCallable self() {
        return this;
    }

    @Override
    public final Object getTag() {
        // A null receiver throws here.
        return receiver.getClass().getSimpleName();
    }
}
