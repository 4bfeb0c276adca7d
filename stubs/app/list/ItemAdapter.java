// Stand-in for the pager adapter as TabLayoutMediator counts it (the ViewPager2 adapter's item
// count, one tab per item).
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter {
    public final RecyclerView.Adapter adapter;

    public ItemAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** The pager's adapter, or null when the pager has none. */
    public static ItemAdapter of(RecyclerView.Adapter adapter) {
        return adapter == null ? null : new ItemAdapter(adapter);
    }

    public int getCount() {
        return adapter.getItemCount();
    }
}
