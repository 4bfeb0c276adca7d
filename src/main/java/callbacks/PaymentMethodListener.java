package callbacks;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

/**
 * Receives the payment method the user chose for a purchase. The code names the handler several
 * ways; each name leads on to the next, so an implementation overrides the one it uses.
 */
public interface PaymentMethodListener {
    /**
     * Each name calls the next and the last calls the first. A call therefore returns only through
     * a name that an implementation overrides.
     */
    default void onPaymentMethodSelected(PaymentMethodModel method) {
        onPaymentSelected(method);
    }

    default void onPaymentSelected(PaymentMethodModel method) {
        onMethodChosen(method);
    }

    default void onMethodChosen(PaymentMethodModel method) {
        showPinDialog(method);
    }

    default void showPinDialog(PaymentMethodModel method) {
        onPaymentMethodSelected2(method);
    }

    default void onPaymentMethodSelected2(PaymentMethodModel method) {
        onPaymentMethodSelected(method);
    }
}
