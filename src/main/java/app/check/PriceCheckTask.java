package app.check;

/**
 * callbacks.PurchaseCallback under the name the single-product number check builds it by (kind 7:
 * the product bought for the number once its payment method is chosen).
 */
public class PriceCheckTask extends callbacks.PurchaseCallback {
    /**
     * Every argument goes to PurchaseCallback unchanged; this class adds no behaviour.
     */
    public PriceCheckTask(Object owner, Object value, Object extra, int kind, boolean unused) {
        super(owner, value, extra, kind, unused);
    }
}
