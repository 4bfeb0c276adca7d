// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private), under the name
// the code merged into app.ui.dialog.ImageViewHolder imports.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** One open level of a cascading menu. */
public final class CascadingMenuEntry {
    public final MenuBuilder menu;
    public final int position;

    public CascadingMenuEntry(MenuBuilder menu, int position) {
        this.menu = menu;
        this.position = position;
    }
}
