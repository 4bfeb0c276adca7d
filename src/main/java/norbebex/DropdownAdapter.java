/*
 * An ArrayAdapter that shows its objects in the platform's one-line dropdown layout. Each
 * getFilter call builds a new ListFilter chosen by mode.
 */
package norbebex;

import app.adapter.ListFilter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class DropdownAdapter extends ArrayAdapter {

    public final int          mode;
    public final String[]     items;

    /**
     * @param mode    selects the filter returned by getFilter()
     */
    public DropdownAdapter(Context context, String[] objects, String[] items, int mode) {
        super(context, android.R.layout.simple_dropdown_item_1line, objects);
        this.mode  = mode;
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        // mode 0 maps to code 14, mode 1 to 15, and every other value, negatives included, to 16.
        switch (mode) {
            case 0:  return new ListFilter(14, this);
            case 1:  return new ListFilter(15, this);
            default: return new ListFilter(16, this);
        }
    }
}
