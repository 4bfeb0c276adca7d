package app.callback2;

/**
 * Marks the single-product screen (NewTransaksiSingleProduk) as the host of its number-input
 * fragment (ActivityHolder.activityRef): the number entered there buys the screen's product.
 */
public interface ProductNumberListener {
}
