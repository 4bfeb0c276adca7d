// Stand-in for the included dependencies a merged library component factory passes on (see
// app.tasks.TaskResult).
package layout;

public final class IncludedLayouts {
}
