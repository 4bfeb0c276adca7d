package app.callback2;

/**
 * Marks the PPOB product-search screen (TransaksiPpobCariProdukActivity) as the host of the
 * number input of its product step (the adapter's ActivityRef): the number entered there is
 * inquired for the picked product.
 */
public interface NumberInputListener {
}
