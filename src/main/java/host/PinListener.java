package host;

import loading.LoadingHelper;

/**
 * Receives the result of the PIN / biometric screen.
 */
public interface PinListener {
    void onRequestResult(LoadingHelper loadingHelper);
}
