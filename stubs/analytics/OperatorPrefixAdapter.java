// Stand-in for the hover runnable of appcompat's CascadingMenuPopup (package-private), under the
// name the code merged into app.ui.dialog.ImageViewHolder.onHoverEnter imports.
package analytics;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.ui.dialog.ImageViewHolder;
import menu.CascadingMenuEntry;
import menu.CascadingPopup;

/**
 * Runs a moment after the pointer rests on an item: closes the deeper level that was open and
 * opens the item's submenu (kind 4 = the item-action flag).
 */
public final class OperatorPrefixAdapter implements Runnable {
    public final ImageViewHolder owner;
    public final CascadingMenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public OperatorPrefixAdapter(ImageViewHolder owner, CascadingMenuEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.target;
        if (next != null) {
            popup.shouldCloseImmediately = true;
            next.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, kind);
        }
    }
}
