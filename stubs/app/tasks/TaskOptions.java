// Stand-in for an option set a merged library component factory passes on (see TaskResult).
package app.tasks;

public final class TaskOptions {
}
