/*
 * Base RecyclerView adapter that shows six shimmer rows until its first list arrives, then one row
 * per entry in items. loading starts true, and getItemCount reports 6 for as long as it holds. The
 * first setItems or setBackupItems call clears it and announces the removal of those six rows.
 * Afterwards showShimmer appends placeholder rows and hideShimmer strips them, notifying one row
 * at a time; subclasses supply the view holders and binding.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.AdapterCallback;
import sections.ListItem;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseShimmerAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ListItem> items;
    public Boolean loading;

    public AdapterCallback listener;

    public BaseShimmerAdapter(Context context, AdapterCallback listener) {
        this.items = new ArrayList<>();

        this.items = new ArrayList<>();
        this.context = context;
        this.loading = true;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // While loading, the count is 6 whatever items holds; afterwards it is items.size(), so an
        // empty list shows nothing.
        return loading ? 6 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The six loading rows come with an empty items list, so they all get type 1 and are drawn
        // as item rows, never as headers.
        if (items.size() == 0) {
            return 1;
        }
        // A row's viewType is its view type; subclasses treat 0 as a header and 1 as an item.
        return items.get(position).viewType;
    }

    public void setItems(ArrayList items) {
        if (loading) {
            loading = false;
            // Only the first call enters here: it tells the view the six loading rows, positions 0
            // to 5, are gone.
            notifyItemRangeRemoved(0, 6);
        }
        // The caller's list is stored itself, not copied, so the caller's later changes to it show
        // up here.
        this.items = items;
    }

    /**
     * Runs the same steps as setItems.
     */
    public void setBackupItems(ArrayList items) {
        if (this.loading) {
            this.loading = false;
            notifyItemRangeRemoved(0, 6);
        }
        this.items = items;
    }

    /**
     * Appends fifteen placeholder rows marked as placeholder, for example while the next page loads.
     * indexOf finds each row by equality, so equal items could report an earlier index.
     */
    public final void showShimmer() {
        for (int i = 0; i < 15; i++) {
            ListItem listItem = new ListItem("Loading...");
            listItem.placeholder = true;
            listItem.viewType = 1;
            this.items.add(listItem);
            int indexOf = this.items.indexOf(listItem);
            notifyItemRangeInserted(indexOf, 1);
        }
    }

    /**
     * Does nothing while the initial loading rows are showing, since those rows are counted, not
     * stored in items.
     */
    public final void hideShimmer() {
        if (!this.loading) {
            Iterator<ListItem> it = this.items.iterator();

            while (it.hasNext()) {
                ListItem listItem = (ListItem)it.next();
                if (listItem.placeholder) {
                    // The index is read before the removal so it is the position the view still
                    // shows for this row.
                    int index = this.items.indexOf(listItem);
                    // Removing through the iterator keeps the loop valid; removing from the list
                    // directly would make the next call to next() throw.
                    it.remove();
                    notifyItemRangeRemoved(index, 1);
                }
            }

        }

    }

    /**
     * Leaves every field null, so they must be assigned before use; getItemCount unboxes loading
     * and would throw on null.
     */
    public BaseShimmerAdapter() {}
}
