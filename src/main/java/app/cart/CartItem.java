package app.cart;

import app.pricing.PricingModel;

/**
 * One line of the cashier cart, a row of the KasirCart table (uid, product_img, product_id,
 * product_name, quantity, stock, harga_jual, harga_beli, total, discount_type, discount, ppn,
 * pph). maxStock is the product's stock when the line was added; a line typed in by price alone
 * has no productId and no stock limit. discountType 1 is a fixed amount per unit, 2 a percentage.
 */
public final class CartItem extends PricingModel {
    public int uid;
    public String productImg;
    /**
     * Null for a line typed in by price alone, which has no stock limit.
     */
    public String productId;
    public String name;
    public int sellPrice;
    public int buyPrice;
    public int total;
    /**
     * 1 takes discount off each unit as an amount; 2 reads it as a percentage.
     */
    public int discountType;
    public float discount;
    public float ppn;
    public float pph;
}
