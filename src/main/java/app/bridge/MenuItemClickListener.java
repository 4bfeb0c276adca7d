package app.bridge;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar menu-item listener (Toolbar.OnMenuItemClickListener): returns true when it handled
 * the item.
 */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
