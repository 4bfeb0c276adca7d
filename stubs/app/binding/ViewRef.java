// Stand-in for a dependency of a merged library component factory (see app.tasks.LayoutHolder).
package app.binding;

public final class ViewRef {
}
