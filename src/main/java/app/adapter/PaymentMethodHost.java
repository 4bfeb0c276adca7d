package app.adapter;

import com.m23.qitakomgrosir.models.objects.PosKategoriModel;

/**
 * Told which POS category was tapped in a cashier product list (KasirListModel): the product
 * manager opens it for editing, the cashier screen ignores it.
 */
public interface PaymentMethodHost {
    /**
     * Called with the tapped category; an implementation may ignore it.
     */
    void onKategoriSelected(PosKategoriModel kategori);
}
