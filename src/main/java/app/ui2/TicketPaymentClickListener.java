/*
 * Handles a click on a payment card of a PaymentMethodFragment by completing the picker dialog
 * held in the fragment's presenter. The listener dismisses that dialog and then passes the ticket
 * payment model to the dialog's listener. Either kind follows these same steps.
 */
package app.ui2;

import app.ui.dialog.ImageViewHolder;
import app.ui.dialog.PaymentMethodPickerDialog;

import android.view.View;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

public final class TicketPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodFragment fragment;

    /**
     * fragment.presenter is read at click time, not at construction, so it must be non-null by the
     * time the card is clicked.
     */
    @Override
    public final void onClick(View view) {
        ImageViewHolder imageViewHolder;
        PaymentMethodModel paymentMethodModel;
        switch (kind) {
            case 0:
                imageViewHolder = fragment.presenter;
                paymentMethodModel = PaymentMethodModel.getTiketModel();
                // The dialog is dismissed before its listener is told, so it is already closing
                // when the selection is handled.
                PaymentMethodPickerDialog paymentMethodPickerDialog = (PaymentMethodPickerDialog) imageViewHolder.target;
                paymentMethodPickerDialog.dismiss();
                paymentMethodPickerDialog.listener.onPaymentMethodSelected(paymentMethodModel);
                return;
            default:
                imageViewHolder = fragment.presenter;
                // PaymentMethodModel.getTiketModel() supplies the model here too, so the dialog's
                // listener receives the same kind of selection for kind 1 as for kind 0.
                paymentMethodModel = PaymentMethodModel.getTiketModel();
                paymentMethodPickerDialog = (PaymentMethodPickerDialog) imageViewHolder.target;
                paymentMethodPickerDialog.dismiss();
                paymentMethodPickerDialog.listener.onPaymentMethodSelected(paymentMethodModel);
        }
    }


    public TicketPaymentClickListener(PaymentMethodFragment fragment, int arg) {
        this.kind = arg;
        this.fragment = fragment;
    }
}
