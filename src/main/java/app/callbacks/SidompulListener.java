package app.callbacks;

import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;

/**
 * The screen hosting the Sidompul catalogue: buys the product picked from it.
 */
public interface SidompulListener {
    /**
     * Called with the product picked from the catalogue; the host runs the purchase.
     */
    void buySidompulProduk(SidompulProdukModel produk);
}
