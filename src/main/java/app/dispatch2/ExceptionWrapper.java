/*
 * A Kotlin property reference bound to a receiver, whose value is the receiver's simple class
 * name; computeReflected returns the reference itself instead of a looked-up reflective object.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KCallable;

public final class ExceptionWrapper extends PropertyReference0 implements Function0 {

    public ExceptionWrapper(Object receiver, Class<?> type, String service, String name, int flags) {
        super(receiver, type, service, name, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object get() {
        return receiver.getClass().getSimpleName();
    }
}
