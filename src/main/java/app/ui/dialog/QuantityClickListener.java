package app.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import app.callback.ActionDispatcher;
import app.data.CallbackDispatcher;
import core.AppContainer;
import app.listeners.KategoriResponseListener;
import app.cart.CartItem;
import app.model.QuantityItem;
import app.sheets.SheetDialog;
import app.stock.StockUpdateTask;
import app.sync.StockSyncTask;
import app.tasks.UiActionTask;

public final class QuantityClickListener implements View.OnClickListener {
    public final UiActionTask holder;
    public final int kind;

    /**
     * Kind selects the action: 0 decrements, 1 increments, 2 confirms the typed quantity, and any
     * other value runs a stock sync.
     */
    public QuantityClickListener(UiActionTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int qty;
        switch(this.kind) {
            case 0:
                UiActionTask task1 = this.holder;
                // An empty field counts as the item's quantity. Fields here are reused: decoders
                // holds the input layout and resourceEncoders holds the item.
                qty = quantity((ModelRegistry) task1.target);
                // The quantity never drops below 1; a value of 1 stays 1.
                if (qty > 1) {
                    qty--;
                    ModelRegistry registry1 = (ModelRegistry) task1.target;
                    ((QuantityItem) registry1.resourceEncoders).quantity = qty;
                    ((TextInputLayout) registry1.decoders).getEditText().setText(String.valueOf(qty));
                }

                return;
            case 1:
                UiActionTask task = this.holder;
                // There is no upper bound here; the stock limit is checked only on confirm.
                qty = quantity((ModelRegistry) task.target) + 1;
                ModelRegistry registry = (ModelRegistry) task.target;
                ((QuantityItem) registry.resourceEncoders).quantity = qty;
                ((TextInputLayout) registry.decoders).getEditText().setText(String.valueOf(qty));
                break;
            case 2:
                ModelRegistry registry5 = (ModelRegistry) this.holder.target;
                AppContainer container1 = (AppContainer) registry5.decoderRegistry;
                CartItem qtyItem = (CartItem) registry5.resourceEncoders;
                KategoriResponseListener handler = (KategoriResponseListener) container1.handler;
                int qty1 = quantity(registry5);
                int max = qtyItem.maxStock;
                // The quantity is blocked only when a stock limit exists and the quantity passes
                // maxStock. For example, with maxStock 5, a quantity of 6 shows "Stok habis".
                if (qty1 > max && qtyItem.productId != null) {
                    Toast.makeText(handler.activity, "Stok habis", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, a quantity of 3 at a unit price of 2500 gives a subtotal of
                    // 7500. The int product can overflow for large values. A refused quantity
                    // leaves the line as it was.
                    qtyItem.quantity = qty1;
                    qtyItem.total = qty1 * qtyItem.sellPrice;
                    CallbackDispatcher dispatcher1 = handler.activity.databaseHolder;
                    AppContainer container2 = new AppContainer(23, container1);
                    dispatcher1.getClass();
                    // The stock update runs on a new thread so that it stays off the UI thread.
                    new Thread(new StockUpdateTask(dispatcher1, qtyItem, container2, 1)).start();
                }

                ((SheetDialog) registry5.modelLoaderCache).dismiss();
                break;
            default:
                ModelRegistry registry2 = (ModelRegistry) this.holder.target;
                AppContainer container = (AppContainer) registry2.decoderRegistry;
                QuantityItem item = (QuantityItem) registry2.resourceEncoders;
                CallbackDispatcher dispatcher = ((KategoriResponseListener) container.target).activity.databaseHolder;
                ActionDispatcher action = new ActionDispatcher(23, container);
                dispatcher.getClass();
                new Thread(new StockSyncTask(dispatcher, item, action, 1)).start();
                ((SheetDialog) registry2.modelLoaderCache).dismiss();
        }
    }

    /** The typed quantity, or the item's own when the field is empty. */
    private static int quantity(ModelRegistry registry) {
        String text = ((TextInputLayout) registry.decoders).getEditText().getText().toString();
        return text.isEmpty() ? ((QuantityItem) registry.resourceEncoders).quantity : Integer.parseInt(text);
    }
}
