package sections;

import java.util.ArrayList;

/**
 * A row of a sectioned list: a header (viewType 0) with its title, or an item (viewType 1) with
 * its data.
 */
public final class ListItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public int viewType;
    public String title;
    public Object data;
    /** Set on rows that only hold the place of data still loading. */
    public boolean placeholder;

    public ListItem(String title) {
        this.viewType = TYPE_HEADER;
        this.title = title;
    }

    public ListItem(Object data) {
        this.viewType = TYPE_ITEM;
        this.data = data;
    }

    /** Whether the list already has a header for the date. */
    public static boolean containsDate(String date, ArrayList<ListItem> items) {
        for (ListItem item : items) {
            if (item.viewType == TYPE_HEADER && item.title != null && item.title.equals(date)) {
                return true;
            }
        }
        return false;
    }
}
