package app.stock;

import app.cart.CartItem;
import app.data.CallbackDispatcher;
import database.CartChangeListener;
import database.DatabaseTask;

/** The cart task that saves a changed line (DatabaseTask kind 1), by the name the quantity sheet uses. */
public final class StockUpdateTask extends DatabaseTask {
    public StockUpdateTask(CallbackDispatcher database, CartItem item, CartChangeListener listener, int kind) {
        // Arguments pass in the parent's order: database, item, listener, then kind.
        super(database, item, listener, kind);
    }
}
