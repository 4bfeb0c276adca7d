package app.callback2;

/**
 * The bill-payment step hosting DetailFragment: receives the customer number once it is entered,
 * to start the inquiry for it.
 */
public interface PaymentMethodHolder {
    void onSubmitNomor(String nomor);
}
