// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcherImpl under the name the
// firebase-common executor registrar merged into app.executor.ExecutorFactory uses: a coroutine
// dispatcher that runs its tasks on the given executor.
package dispatchers;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class ExecutorImpl extends ExecutorCoroutineDispatcher {
    public final ExecutorCoroutineDispatcherImpl dispatcher;

    public ExecutorImpl(Executor executor) {
        this.dispatcher = new ExecutorCoroutineDispatcherImpl(executor);
    }

    @Override
    public Executor getExecutor() {
        return dispatcher.getExecutor();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public void close() {
        dispatcher.close();
    }
}
