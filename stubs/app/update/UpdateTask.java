// Stand-in for Play Core's app-update service tasks (obfuscated in app-update). Kind 1 completes
// the downloaded update (target the UpdateService, arg the package name); kind 2 runs the task it
// wraps once the service connection is there (target the ServiceConnector, arg that task). The
// outcome goes to the task source.
package app.update;

import app.service.ServiceConnector;
import app.tasks.TaskSource;

public final class UpdateTask implements Runnable {
    public final Object target;
    public final TaskSource source;
    public final TaskSource resultSource;
    public final Object arg;
    public final int kind;

    public UpdateTask(Object target, TaskSource source, TaskSource resultSource, Object arg, int kind) {
        this.target = target;
        this.source = source;
        this.resultSource = resultSource;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                UpdateService service = (UpdateService) target;
                service.manager.completeUpdate()
                        .addOnSuccessListener(result -> resultSource.trySetResult(null))
                        .addOnFailureListener(resultSource::trySetException);
                return;
            }
            default: {
                ServiceConnector connector = (ServiceConnector) target;
                // Posted at once; Play Core first binds the service and runs it on connection.
                connector.getHandler().post((Runnable) arg);
                return;
            }
        }
    }
}
