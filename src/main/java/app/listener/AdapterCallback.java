package app.listener;

import sections.ListItem;

/**
 * Row click of the list adapters (BaseShimmerAdapter and its kin): the tapped row, header or item.
 * Implementors name it onItemClick or onItemSelected: implement either.
 */
public interface AdapterCallback {
    /**
     * The three defaults call each other in a cycle. Overriding none of them recurses until the
     * stack overflows.
     */
    default void onItemClick(ListItem item) {
        onItemSelected(item);
    }

    default void onItemSelected(ListItem item) {
        onProdukClick(item);
    }

    /** The same tap under the name the Simple product list uses. */
    default void onProdukClick(ListItem item) {
        onItemClick(item);
    }
}
