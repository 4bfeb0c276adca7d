// Stand-in for appcompat's CascadingMenuPopup (package-private), under the name the code merged into
// app.ui.dialog.ImageViewHolder imports.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup of nested menus: the levels shown, and the handler that runs its delayed work. */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList showingMenus = new ArrayList();
    public boolean shouldCloseImmediately;
}
