// Stand-in for androidx.core ViewCompat's view property animator map (private static).
package app.view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
