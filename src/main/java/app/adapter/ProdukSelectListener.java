/*
 * Single-method callback taking a PosProdukModel; CategoryViewHolder hands one to the click
 * listener on each row it holds.
 */
package app.adapter;

import com.m23.qitakomgrosir.models.objects.PosProdukModel;

public interface ProdukSelectListener {
    void onProdukSelected(PosProdukModel posProdukModel);
}
