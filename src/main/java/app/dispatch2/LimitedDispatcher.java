package app.dispatch2;

import scheduling.DelayCapable;
import scheduling.DelayDefaults;
import scheduling.WorkDispatcher;
import taskcontext.TaskContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Queues tasks and lets at most parallelism workers drain them at once on the underlying
 * dispatcher. With parallelism 0 or less, no worker ever starts.
 */
public final class LimitedDispatcher extends WorkDispatcher implements DelayCapable {

    public final WorkDispatcher dispatcher;
    public final int parallelism;
    @SuppressWarnings("unused")
    private volatile int runningWorkers$volatile;
    public final Object lock;
    public final TaskQueue queue;

    public LimitedDispatcher(WorkDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        // without a delay of its own, the default delay is touched
        if ((dispatcher instanceof DelayCapable ? (DelayCapable) dispatcher : null) == null) {
            int defaultDelay = DelayDefaults.value;
        }
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        // The task is queued first, so it is never lost even when no new worker is started.
        queue.enqueue(runnable);
        AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
        // Quick check without the lock; it is checked again under the lock before a slot is
        // claimed.
        if (updater.get(this) >= parallelism) {
            return;
        }
        synchronized (lock) {
            if (updater.get(this) >= parallelism) {
                return;
            }
            updater.incrementAndGet(this);
        }
        Runnable task = nextTask();
        // Another worker may already have taken the task. In that case nextTask has given back the
        // claimed slot.
        if (task == null) {
            return;
        }
        AdapterUpdateRunnable worker = new AdapterUpdateRunnable(this, 0, task);
        dispatcher.dispatch(this, worker);
    }

    /**
     * Returns null only after releasing the caller's slot. A non-null result means the caller
     * still holds its slot.
     */
    public final Runnable nextTask() {
        while (true) {
            Runnable task = (Runnable) queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (lock) {
                AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
                updater.decrementAndGet(this);
                // Checked again under the lock after releasing the slot, so a task queued by a
                // dispatch that saw the limit is not left without a worker.
                int size = queue.size();
                if (size == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    /**
     * Bound to the field by name through reflection, so renaming the field or removing volatile
     * breaks class initialization.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
}
