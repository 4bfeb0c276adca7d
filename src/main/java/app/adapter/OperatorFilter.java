/*
 * Narrows a DownlineAdapter's operator list to a search string, in one of two ways set by mode.
 * Mode 0 matches the search against each operator's number prefixes; any other mode matches it
 * against the operator name. Filtering reads the adapter's originalItems and never changes them,
 * while publishing replaces the adapter's shown items with the result and redraws. As an
 * android.widget.Filter, performFiltering runs on a worker thread and publishResults later runs on
 * the UI thread, so only publishResults touches the shown list.
 */
package app.adapter;

import android.widget.Filter;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OperatorFilter extends Filter
{
    public final int mode;
    public final DownlineAdapter adapter;

    public OperatorFilter(DownlineAdapter adapter, int mode)
    {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    public final void publishResults(CharSequence constraint, FilterResults results)
    {
    // Both modes publish the same way: the shown list is cleared and refilled from results.values,
    // which must be a List.
    switch (this.mode) {
        case 0: {
            DownlineAdapter adapter = this.adapter;
            adapter.items.clear();
            adapter.items.addAll((List) results.values);
            adapter.notifyDataSetChanged();
            break;
        }
        default: {
            DownlineAdapter adapter = this.adapter;
            adapter.items.clear();
            adapter.items.addAll((List) results.values);
            adapter.notifyDataSetChanged();
            break;
        }
    }
}

public final FilterResults performFiltering(CharSequence constraint)
{
    switch (this.mode) {
        case 0: {
            ArrayList filteredList = new ArrayList();
            DownlineAdapter adapter = this.adapter;
            // A null or empty search restores every original item.
            if (constraint != null && constraint.length() != 0) {
                // The pattern is lowercased and trimmed once here; each prefix is lowercased and
                // trimmed only after it is cut to the shared length.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Object item : adapter.originalItems) {
                    String itemPref;
                    OperatorModel operator = (OperatorModel) item;
                    if (operator != null) {
                        Iterator iterator = operator.getPrefix().iterator();
                        while (iterator.hasNext()) {
                            String itemNama = (String) iterator.next();
                            int len = itemNama.length();
                            // Compare only as many characters as the shorter of prefix and pattern
                            if (len > filterPattern.length()) {
                                itemNama = itemNama.substring(0, filterPattern.length());
                                itemPref = filterPattern;
                            } else {
                                itemPref = filterPattern.substring(0, len);
                            }
                            // Example: pattern "0812" with prefix "08" compares "08" with "08" and
                            // matches. Pattern "08" with prefix "0812" cuts the prefix to "08" and
                            // also matches. Pattern "0813" with prefix "0812" does not. An
                            // operator with several matching prefixes is added once.
                            if (itemNama.toLowerCase().trim().equals(itemPref) && !filteredList.contains(operator)) {
                                filteredList.add(operator);
                            }
                        }
                    }
                }
            } else {
                filteredList.addAll(adapter.originalItems);
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }
        default: {
            ArrayList filteredList = new ArrayList();
            DownlineAdapter adapter = this.adapter;
            if (constraint != null && constraint.length() != 0) {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Object item : adapter.originalItems) {
                    OperatorModel operator = (OperatorModel) item;
                    if (operator != null) {
                        String itemNama = operator.getOperatornama().toLowerCase().trim();
                        int len = itemNama.length();
                        int maxLen = filterPattern.length();
                        // The shorter of name and pattern must appear inside the longer. Example:
                        // pattern "tel" matches the name "telkomsel", and pattern "telkomsel 10k"
                        // also matches it because the name appears in the pattern. Equal lengths
                        // fall into the first branch.
                        if (len >= maxLen) {
                            if (itemNama.contains(filterPattern)) {
                                filteredList.add(operator);
                            }
                        } else if (filterPattern.contains(itemNama)) {
                            filteredList.add(operator);
                        }
                    }
                }
                // With a search, the result is returned here; the later return serves only the
                // empty-search branch.
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            } else {
                filteredList.addAll(adapter.originalItems);
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }
    }
}
}
