// Stand-in for the OnCompleteListener by which GMS's pending-result tracker (merged into
// app.callbacks.TaskDispatcher) forgets a finished task: unregister(task).
package app.tasks;

public interface TaskListener {
    void unregister(TaskInstance task);
}
