package app.model;

/**
 * The amount part of a cashier cart line (app.cart.CartItem): how many are in the cart and the
 * product's stock when the line was added.
 */
public class QuantityItem {
    public int quantity;
    /**
     * Captured when the line was added, so it can differ from the product's current stock.
     */
    public int maxStock;
}
