package app.callback2;

/**
 * The bill-payment step hosting DetailFragment: receives the customer number once it is entered,
 * to start the inquiry for it.
 */
public interface PaymentMethodHolder {
    /**
     * Receives the typed number after the 4-character check.
     */
    void onSubmitNomor(String nomor);

    /** The same hand-over under the name the submit button (TransaksiClickListener 1) uses. */
    default void onSubmit(String nomor) {
        onSubmitNomor(nomor);
    }
}
