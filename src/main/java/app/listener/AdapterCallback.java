package app.listener;

import sections.ListItem;

/**
 * Row click of the list adapters (BaseShimmerAdapter and its kin): the tapped row, header or item.
 */
public interface AdapterCallback {
    void onItemClick(ListItem item);
}
