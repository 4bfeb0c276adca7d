package app.tasks;

import com.m23.qitakomgrosir.activity.KasirActivity;

import java.util.ArrayList;

import app.adapter.MultiItemAdapter;
import app.cart.CartItem;
import app.listeners.KasirTotalUpdater;
import app.ui.DeferredTask;

/**
 * A list update that must run on the UI thread after background work; position is where the new
 * rows start. Kind 1: the cashier cart rows were read from the local database (DeferredTask 12,
 * whose payload is the KasirActivity): they replace the cart strip, and the rows from position on
 * are announced as inserted, and the total (less the discounts: type 1 a sum per unit, type 2 a
 * percentage of the price) and the discount are shown (KasirTotalUpdater).
 */
public final class UiTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object owner;

    public UiTask(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            // Every kind runs this cart branch. The kind is not checked.
            default: {
                // owner must be a DeferredTask whose payload is the KasirActivity.
                KasirActivity activity = (KasirActivity) ((DeferredTask) this.owner).payload;
                MultiItemAdapter adapter = activity.salesAdapter;
                ArrayList rows = activity.pendingItems;
                // The adapter takes the activity's list itself, not a copy.
                adapter.items = rows;
                adapter.loading = Boolean.FALSE;
                // Rows from position on are new: 12 rows from position 10 announce 2 inserted.
                // With no new rows the whole list is redrawn.
                int added = rows.size() - this.position;
                if (added > 0) {
                    adapter.notifyItemRangeInserted(this.position, added);
                } else {
                    adapter.notifyDataSetChanged();
                }
                float total = 0;
                float discount = 0;
                for (Object row : rows) {
                    CartItem item = (CartItem) row;
                    total += item.total;
                    // Type 1 is per unit: 500 off on 3 units is 1500. Type 2 is a percentage of
                    // the sell price per unit: 10 on 20000 over 2 units is 4000. Other types add
                    // nothing.
                    discount += item.discountType == 1 ? item.discount * item.quantity
                            : item.discountType == 2 ? item.discount * item.sellPrice / 100 * item.quantity : 0;
                }
                // The change field is emptied each time the cart rows are reloaded.
                activity.changeText.setText("");
                // Runs at once on this thread, with the total already less the discount.
                new KasirTotalUpdater(activity, total - discount, discount).run();
                return;
            }
        }
    }
}
