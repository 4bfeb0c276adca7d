// Stand-in for androidx.core's AccessibilityViewCommand (perform(View, args)) as the merged code
// uses it: material SwipeDismissBehavior's dismiss action (app.ui.dialog.ImageViewHolder) and
// ViewPager2's scroll-forward action (app.callback.ActionDispatcher), under the name they import.
package accessibility;

import android.view.View;

/** An accessibility action on a view; true when it was handled. */
public interface ViewCommand {
    boolean advancePage(View view);
}
