// Stand-in for the object a merged library component factory builds from a pair of dependencies.
package app.tasks;

import app.binding.ViewRef;
import layout.IncludedLayouts;

public final class LayoutHolder {
    public final ViewRef ref;
    public final IncludedLayouts included;

    public LayoutHolder(ViewRef ref, IncludedLayouts included) {
        this.ref = ref;
        this.included = included;
    }
}
