package fragments;

/**
 * Marks the PPOB product-search screen (TransaksiPpobCariProdukActivity) as the listener of its
 * operator list (app.callback2.OperatorFragment): a product picked there is handed on to this
 * screen (ProductSelectionCallback 1).
 */
public interface SearchHost {
}
