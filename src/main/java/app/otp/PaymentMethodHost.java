package app.otp;

/**
 * Implemented by the activity that hosts the cashier payment-method tabs (app.otp
 * PaymentMethodFragment, KasirManageMethodActivity), which keeps the tab adapters and the request
 * queue the tabs use.
 */
public interface PaymentMethodHost {
}
