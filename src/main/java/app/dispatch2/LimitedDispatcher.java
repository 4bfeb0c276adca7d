/*
 * Runs submitted tasks on an underlying coroutine dispatcher while letting at most parallelism
 * workers from it run at once. dispatch queues each task and starts a new AdapterUpdateRunnable
 * worker of kind 0 only when it can claim a slot in the running-worker count. Workers then drain
 * the shared queue through nextTask, which releases the slot when the queue is empty. The count is
 * read without a lock but changed under the lock together with the queue-size check, so a task
 * queued while a worker is quitting still gets a worker. Delay operations go to the underlying
 * dispatcher or to the default delay.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LockFreeTaskQueue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {

    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    @SuppressWarnings("unused")
    private volatile int runningWorkers$volatile;
    public final Object lock;
    public final LockFreeTaskQueue queue;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        // without a delay of its own, the default delay is touched
        if ((dispatcher instanceof Delay ? (Delay) dispatcher : null) == null) {
            Delay defaultDelay = DefaultExecutorKt.getDefaultDelay();
        }
        this.queue = new LockFreeTaskQueue(false);
        this.lock = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // The task is queued before the count is checked, so a worker that is already running can
        // pick it up even when no new worker starts; with a parallelism of 0 or less, no worker is
        // ever started.
        queue.addLast(runnable);
        AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
        if (updater.get(this) >= parallelism) {
            return;
        }
        synchronized (lock) {
            // Checked again under the lock so that two dispatching threads cannot both take the
            // last slot.
            if (updater.get(this) >= parallelism) {
                return;
            }
            updater.incrementAndGet(this);
        }
        // A running worker may already have drained the queue; in that case nextTask releases the
        // newly claimed slot itself and returns null.
        Runnable task = nextTask();
        if (task == null) {
            return;
        }
        AdapterUpdateRunnable worker = new AdapterUpdateRunnable(this, 0, task);
        dispatcher.dispatch(this, worker);
    }

    public final Runnable nextTask() {
        while (true) {
            Runnable task = (Runnable) queue.removeFirstOrNull();
            if (task != null) {
                return task;
            }
            // Releasing the slot and checking the queue size happen together under the lock: a
            // task queued after the failed poll is seen here, the slot is taken back, and polling
            // resumes.
            synchronized (lock) {
                AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
                updater.decrementAndGet(this);
                int size = queue.getSize();
                if (size == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    /**
     * Delays are served by the underlying dispatcher when it can delay, else by the default delay.
     */
    private Delay delayDelegate() {
        return dispatcher instanceof Delay ? (Delay) dispatcher : DefaultExecutorKt.getDefaultDelay();
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        delayDelegate().scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return delayDelegate().delay(timeMillis, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delayDelegate().invokeOnTimeout(timeMillis, block, context);
    }

    public static final AtomicIntegerFieldUpdater runningWorkersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
}
