// Stand-in for the dependency bundle of a merged library component factory: what
// TaskDispatcher.buildResult turns into an app.tasks.TaskResult.
package app.bridge;

import app.tasks.TaskOptions;
import layout.IncludedLayouts;
import stage.Stage;

public final class TaskBundle {
    public Stage firstStage;
    public Stage secondStage;
    public Stage thirdStage;
    public Stage fourthStage;
    public TaskOptions firstOptions;
    public TaskOptions secondOptions;
    public IncludedLayouts included;
}
