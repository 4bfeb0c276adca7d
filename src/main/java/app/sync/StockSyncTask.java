package app.sync;

import app.cart.CartItem;
import app.model.QuantityItem;
import app.data.CallbackDispatcher;
import database.CartChangeListener;
import database.DatabaseTask;

/**
 * The cart task of the quantity sheet's remove button: kind 1 takes the line out of the cart
 * (DatabaseTask kind 2).
 */
public final class StockSyncTask extends DatabaseTask {
    public StockSyncTask(CallbackDispatcher database, QuantityItem item, CartChangeListener listener, int kind) {
        // Kind 1 becomes DatabaseTask kind 2, and any other kind passes unchanged. The item must
        // be a CartItem, or the cast throws.
        super(database, (CartItem) item, listener, kind == 1 ? 2 : kind);
    }
}
