package app.worker;

import app.cart.CartItem;
import app.data.CallbackDispatcher;
import app.pricing.PricingModel;
import database.CartChangeListener;
import database.DatabaseTask;

/**
 * Saves a line keyed in on the price keypad to the cashier cart on its own thread (kind 0 adds it);
 * a keyed-in line becomes a cart row with its description as the name.
 */
public class PriceCalcRunnable extends DatabaseTask {

    public PriceCalcRunnable(CallbackDispatcher database, PricingModel line, CartChangeListener listener, int kind) {
        super(database, toCartItem(line), listener, kind);
    }

    private static CartItem toCartItem(PricingModel line) {
        if (line instanceof CartItem) {
            return (CartItem) line;
        }
        CartItem item = new CartItem();
        item.name = line.description;
        item.quantity = line.quantity;
        item.maxStock = line.maxStock;
        item.buyPrice = line.basePrice;
        item.sellPrice = line.price;
        item.total = line.total;
        return item;
    }
}
