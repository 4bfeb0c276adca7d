// Stand-in for the library object a merged component factory builds (TaskDispatcher.buildResult):
// four stages, two option sets and the included dependencies it was made from. Also the
// failed result of a Play Core update request that could not be sent (the no-argument form,
// app.otp.UpdateRunnable): setException records why.
package app.tasks;

import layout.IncludedLayouts;
import stage.Stage;

public final class TaskResult {
    public final Stage firstStage;
    public final Stage secondStage;
    public final Stage thirdStage;
    public final Stage fourthStage;
    public final TaskOptions firstOptions;
    public final TaskOptions secondOptions;
    public final IncludedLayouts included;

    public TaskResult(Stage firstStage, Stage secondStage, Stage thirdStage, Stage fourthStage, TaskOptions firstOptions, TaskOptions secondOptions, IncludedLayouts included) {
        this.firstStage = firstStage;
        this.secondStage = secondStage;
        this.thirdStage = thirdStage;
        this.fourthStage = fourthStage;
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.included = included;
    }

    /** The failure of a request that could not be sent. */
    public Exception exception;

    public TaskResult() {
        this(null, null, null, null, null, null, null);
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
