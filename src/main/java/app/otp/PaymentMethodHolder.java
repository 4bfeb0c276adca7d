package app.otp;

/**
 * Implemented by the activity that hosts RegisterDownlineFragment (RegisterDownlineActivity),
 * which holds the request queue the registration is sent through.
 */
public interface PaymentMethodHolder {
}
