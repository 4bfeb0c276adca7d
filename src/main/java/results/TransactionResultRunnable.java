package results;

import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import app.listeners.ActionDispatcher;
import app.listeners.MultiCallbackHandler;

/**
 * Brings one result of a collective send onto the UI thread. For a collective send the idTrx slot
 * of the result holds the destination number and the saldo slot its serial number. Kind 0 comes
 * from MultiCallbackHandler 21 (NewTransaksiKolektif), any other kind from the ActionDispatcher
 * default (TransaksiVoucherActivity). Status 502 means the server ended the send: the screen goes
 * back instead of recording it.
 */
public final class TransactionResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int status;
    public final String idTrx;
    public final String message;
    public final String saldo;
    public final ProductModel product;

    /**
     * kind comes last in the arguments. For a collective send, idTrx carries the number and saldo
     * the serial.
     */
    public TransactionResultRunnable(Object owner, int status, String idTrx, String message, String saldo, ProductModel product, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
        this.idTrx = idTrx;
        this.message = message;
        this.saldo = saldo;
        this.product = product;
    }

    @Override
    public final void run() {
        // Built before the status check, so a 502 result creates a model that is never added. The
        // status is stored as text.
        KolektifTransaksiModel model = new KolektifTransaksiModel(this.idTrx, String.valueOf(this.status), this.message, this.saldo, this.product);
        switch (this.kind) {
            case 0:
                // For kind 0, owner must be a MultiCallbackHandler whose target is a
                // NewTransaksiKolektif.
                NewTransaksiKolektif kolektif = (NewTransaksiKolektif) ((MultiCallbackHandler) this.owner).target;
                // 502 is checked before recording, so a result that ends the send never reaches
                // the list.
                if (this.status == 502) {
                    kolektif.onBackPressed();
                    return;
                }
                kolektif.fragment.addTransaksi(model);
                return;
            // Every kind but 0 expects an ActionDispatcher whose target is a
            // TransaksiVoucherActivity.
            default:
                TransaksiVoucherActivity voucher = (TransaksiVoucherActivity) ((ActionDispatcher) this.owner).target;
                if (this.status == 502) {
                    voucher.onBackPressed();
                    return;
                }
                // The checklist exists once the collective send has started (onBuyRequested).
                if (voucher.selectionFragment != null) {
                    voucher.selectionFragment.addTransaksi(model);
                }
                return;
        }
    }
}
