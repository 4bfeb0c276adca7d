// Stand-in for kotlinx.coroutines' SafeCollectorKt$emitFun$1 (package-private in the library): the
// function reference FlowCollector::emit, used as core.Defaults.defaults.
package core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class DefaultFunction extends FunctionReferenceImpl implements Function3 {
    public static final DefaultFunction INSTANCE = new DefaultFunction();

    private DefaultFunction() {
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    /** Emits the value to the collector; returns COROUTINE_SUSPENDED when the collector suspends. */
    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
