package transfer;

import com.m23.qitakomgrosir.activity.TransferSaldoActivity;

import loading.LoadingHelper;

/**
 * A balance transfer the server asked to confirm (the same transfer was just made): what is needed
 * to send it again with force_transfer=1 once the user agrees (MultiCallbackHandler.onConfirm
 * calls activity.performTransfer(amount, pin, loading, 1)). In that call order amount holds the
 * downline id and pin the nominal; loading is the PIN / biometric result of the first send.
 */
public final class TransferConfirmTask {
    public final Object activity;
    public final Object amount;
    public final Object pin;
    public final Object loading;

    /**
     * The field names follow performTransfer's parameter order, not the values they hold; keep the
     * mapping in line with that order if it changes.
     */
    public TransferConfirmTask(TransferSaldoActivity activity, String downline, String nominal, LoadingHelper loading) {
        this.activity = activity;
        this.amount = downline;
        this.pin = nominal;
        this.loading = loading;
    }
}
