// Stand-in for the executor type of play-services-tasks' TaskExecutors as the update flow spells
// it.
package app.tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
