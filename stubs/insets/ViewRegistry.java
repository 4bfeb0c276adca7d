// Stand-in for androidx.core ViewCompat's static view map (sViewPropertyAnimatorMap) that the
// insets code inlined into SubMenuActivity reads before registering its listener.
package insets;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
