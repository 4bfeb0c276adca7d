/*
 * Pairs the dispatcher whose target receives a submitted payment with the payment method model
 * whose name is submitted.
 */
package app.ui.dialog;

import com.m23.qitakomgrosir.models.objects.PosMethodModel;

import transaksi.CallbackDispatcher;

public final class PaymentMethodHolder {

    public final CallbackDispatcher provider;
    public final PosMethodModel paymentMethod;

    public PaymentMethodHolder(CallbackDispatcher provider, PosMethodModel method) {
        this.provider = provider;
        this.paymentMethod = method;
    }

}
