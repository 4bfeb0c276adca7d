// Stand-in for the library object a merged component factory builds (TaskDispatcher.buildResult):
// four stages, two option sets and the included dependencies it was made from.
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
}
