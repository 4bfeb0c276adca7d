package sections;

import java.util.ArrayList;

/**
 * A row of a sectioned list: a header (viewType 0) with its title, or an item (viewType 1) with
 * its data. The code reads the same values under second names: type (= viewType), text (= title),
 * value and item (= data).
 */
public final class ListItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public int viewType;
    public int type;
    public String title;
    public String text;
    public Object data;
    public Object value;
    public Object item;
    /** Set on rows that only hold the place of data still loading. */
    public boolean placeholder;

    /**
     * A header row leaves data, value and item null.
     */
    public ListItem(String title) {
        this.viewType = TYPE_HEADER;
        this.type = TYPE_HEADER;
        this.title = title;
        this.text = title;
    }

    /**
     * A literal null argument selects the String constructor, because it is more specific, and
     * makes a header. Cast null to Object to get an item row.
     */
    public ListItem(Object data) {
        this.viewType = TYPE_ITEM;
        this.type = TYPE_ITEM;
        this.data = data;
        this.value = data;
        this.item = data;
    }

    /** Whether the list already has a header with this title (a date or a section name). */
    public static boolean containsDate(String date, ArrayList<ListItem> items) {
        // Linear scan that returns on the first match. An empty list or a null date gives false.
        for (ListItem item : items) {
            if (item.viewType == TYPE_HEADER && item.title != null && item.title.equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The three methods below are containsDate under other names.
     */
    public static boolean hasHeader(String date, ArrayList<ListItem> items) {
        return containsDate(date, items);
    }

    public static boolean containsSection(String name, ArrayList<ListItem> items) {
        return containsDate(name, items);
    }

    public static boolean containsHeader(String date, ArrayList<ListItem> items) {
        return containsDate(date, items);
    }
}
