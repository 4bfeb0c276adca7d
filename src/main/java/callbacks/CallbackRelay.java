package callbacks;

import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.PaymentMethodSelectListener;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

import transaksi.CallbackDispatcher;

/**
 * Hands the method picked in PaymentMethodPickerDialog back to the transaksi.CallbackDispatcher
 * that opened the picker. Kind 8: a cashier sale paid through a balance top-up (POS method jenis
 * 6); the dispatcher's target is the PaymentDialogState, and the chosen method opens a deposit
 * ticket for the sale total, whose reply completes the sale.
 */
public final class CallbackRelay implements PaymentMethodSelectListener {
    public final int kind;
    public final Object target;

    public CallbackRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel method) {
        // The double cast holds only for kind 8. The target must be a transaksi.CallbackDispatcher
        // whose own target is the PaymentDialogState; any other pairing throws ClassCastException.
        PaymentDialogState state = (PaymentDialogState) ((CallbackDispatcher) this.target).target;
        // The method id must be numeric, or Integer.parseInt throws NumberFormatException.
        PaymentDialogState.loadPaymentMethods(state, Integer.parseInt(method.getId()));
    }

    @Override
    public void onCancel() {
        // Closing the picker leaves the payment sheet open, so another method can be chosen.
    }
}
