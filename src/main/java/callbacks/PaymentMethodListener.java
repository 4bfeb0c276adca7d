package callbacks;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

/**
 * Receives the payment method the user chose for a purchase.
 */
public interface PaymentMethodListener {
    void onPaymentMethodSelected(PaymentMethodModel method);
}
