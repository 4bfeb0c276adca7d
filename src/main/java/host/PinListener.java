package host;

import loading.LoadingHelper;

/**
 * Receives the result of the PIN / biometric screen. The code names the handler several ways;
 * each name leads on to the next, so an implementation overrides the one it uses and the PIN
 * screen's call (onPinResult) reaches it.
 */
public interface PinListener {
    /**
     * The chain is a cycle: handle calls onPinResult again. An implementation must override at
     * least one method, or any call recurses until StackOverflowError.
     */
    default void onPinResult(LoadingHelper loadingHelper) {
        onRequestResult(loadingHelper);
    }

    default void onRequestResult(LoadingHelper loadingHelper) {
        onPinEntered(loadingHelper);
    }

    default void onPinEntered(LoadingHelper loadingHelper) {
        onBuyRequested(loadingHelper);
    }

    default void onBuyRequested(LoadingHelper loadingHelper) {
        onPaymentResult(loadingHelper);
    }

    default void onPaymentResult(LoadingHelper loadingHelper) {
        onResult(loadingHelper);
    }

    default void onResult(LoadingHelper loadingHelper) {
        onPinConfirmed(loadingHelper);
    }

    default void onPinConfirmed(LoadingHelper loadingHelper) {
        handle(loadingHelper);
    }

    default void handle(LoadingHelper loadingHelper) {
        onPinResult(loadingHelper);
    }
}
