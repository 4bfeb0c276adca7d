package app.pricing;

import app.model.QuantityItem;

/**
 * A cashier cart line as the price keypad fills it (app.cart.CartItem is the line): the amount
 * part comes from QuantityItem.
 */
public class PricingModel extends QuantityItem {
    /** A keyed-in line (PriceInfo): its text, buying and selling unit price, and price x quantity. */
    public String description;
    /**
     * Prices and total are whole numbers in an int, so total can reach at most 2,147,483,647.
     */
    public int basePrice;
    public int price;
    public int total;
}
