// Stand-in for a stage object a merged library component factory passes on (see app.tasks.TaskResult).
package stage;

public final class Stage {
}
