// Stand-in for the Play Core task of an update-info request as the update flow spells it: wraps
// the real play-services task and hands listeners the UpdateInfo view of its result.
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.update.UpdateInfo;

public final class TaskInstance {
    public final Task<AppUpdateInfo> task;

    public TaskInstance(Task<AppUpdateInfo> task) {
        this.task = task;
    }

    public TaskInstance addOnSuccessListener(TaskExecutor executor, SuccessListener listener) {
        task.addOnSuccessListener(executor, info -> listener.onSuccess(new UpdateInfo(info)));
        return this;
    }

    public TaskInstance addOnFailureListener(TaskExecutor executor, FailureListener listener) {
        task.addOnFailureListener(executor, listener::onFailure);
        return this;
    }
}
