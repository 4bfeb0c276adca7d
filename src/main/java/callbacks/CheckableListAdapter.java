package callbacks;

import app.transaction.TransactionResponseHandler;
import app.ui.dialog.ActionCallback;

/**
 * Button of the "Gagal Memproses" notice shown when a purchase reply could not be handled (kind
 * 12): the purchase is reported to the screen as failed (status 2), with no balance, id, product or
 * operator.
 */
public final class CheckableListAdapter implements ActionCallback {
    public final int kind;
    public final Object target;

    public CheckableListAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinished() {
        // The target must be the TransactionResponseHandler whose purchase reply failed.
        TransactionResponseHandler handler = (TransactionResponseHandler) this.target;
        // The kind is not checked, so every instance reports the same failure. Balance and id go
        // as the string "0", not null.
        handler.callback.onProductSelected(2, "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi", "0", "0", null, null);
    }
}
