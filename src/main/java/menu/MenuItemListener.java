package menu;

import app.listener.AdapterCallback;
import sections.ListItem;

/**
 * A row picked in a menu list (e.g. the tools menu of AlatBantuActivity); the list adapters report
 * it as AdapterCallback.onItemClick.
 */
public interface MenuItemListener extends AdapterCallback {
    void onMenuItemSelected(ListItem listItem);

    @Override
    default void onItemClick(ListItem item) {
        onMenuItemSelected(item);
    }
}
