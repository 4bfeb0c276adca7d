/*
 * Receives the chosen payment method, or a cancel notice from the picker.
 */
package app.ui.dialog;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

public interface PaymentMethodSelectListener {
    void onPaymentMethodSelected(PaymentMethodModel method);

    void onCancel();
}
