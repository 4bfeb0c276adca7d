package fragments;

import app.callback2.PaymentMethodHolder;

/**
 * A bill-payment screen hosting the customer-number step (DetailFragment) itself: the number
 * entered there starts the inquiry. DetailFragment's host (PaymentMethodHolder) under the name
 * these screens give it, so onSubmitNomor reaches onNumberEntered.
 */
public interface NumberEntryListener extends PaymentMethodHolder {
    /**
     * Gets the number exactly as onSubmitNomor received it; nothing is checked here.
     */
    void onNumberEntered(String targetNumber);

    @Override
    default void onSubmitNomor(String nomor) {
        onNumberEntered(nomor);
    }
}
