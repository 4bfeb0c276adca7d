// Stand-in for androidx.core.view.ViewCompat's static view registry, which R8 read while
// inlining ViewCompat.setOnApplyWindowInsetsListener into the app.
package app.compat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
