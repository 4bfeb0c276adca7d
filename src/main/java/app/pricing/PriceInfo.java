package app.pricing;

/**
 * A cashier line keyed in on the price keypad (TransaksiClickListener 11): a description, the unit
 * price and the quantity, turned into a cart row when it is saved (app.worker.PriceCalcRunnable).
 */
public class PriceInfo extends PricingModel {
}
