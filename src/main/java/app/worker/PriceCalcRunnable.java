package app.worker;

import app.cart.CartItem;
import app.data.CallbackDispatcher;
import app.pricing.PricingModel;
import database.CartChangeListener;
import database.DatabaseTask;

/**
 * Saves a line keyed in on the price keypad to the cashier cart on its own thread (kind 0 adds it);
 * a keyed-in line becomes a cart row with its description as the name and no product behind it.
 */
public class PriceCalcRunnable extends DatabaseTask {

    public PriceCalcRunnable(CallbackDispatcher database, PricingModel line, CartChangeListener listener, int kind) {
        // toCartItem is static because it runs inside the super call, before this object exists,
        // so the task only ever receives a CartItem.
        super(database, toCartItem(line), listener, kind);
    }

    /**
     * A line that is already a CartItem is passed through unchanged; any other PricingModel
     * becomes a new cart row.
     */
    private static CartItem toCartItem(PricingModel line) {
        if (line instanceof CartItem) {
            return (CartItem) line;
        }
        // The keypad's "5000x3" (price, then count) comes as quantity 5000 and price = basePrice = 3
        // (TransaksiClickListener 11): the line sells 3 at 5000, and has no stock beyond those 3.
        CartItem item = new CartItem();
        item.name = line.description;
        item.quantity = line.price;
        item.maxStock = line.basePrice;
        item.sellPrice = line.quantity;
        item.total = line.total;
        return item;
    }
}
