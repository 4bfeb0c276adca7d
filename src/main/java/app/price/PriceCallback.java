package app.price;

/**
 * The callback the price keypad hands its line to (app.callback.ActionDispatcher 26 on the cashier
 * click listener).
 */
public interface PriceCallback {
    /** The object the callback acts for (the cashier click listener for the keypad). */
    Object getHost();
}
