// Stand-in for androidx.core ViewCompat's static view property animator map (private there), under
// the name the code merged into app.ui.dialog.ImageViewHolder imports.
package viewutil;

import java.util.WeakHashMap;

/** Per-view animators, held weakly so views can be collected. */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
