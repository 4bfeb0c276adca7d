/*
 * Completes a successful biometric prompt for PinEntryFragment by marking its loadingHelper as
 * biometric, storing the unlocked cipher and passing the helper on.
 */
package app.otp;

import java.util.Objects;

import javax.crypto.Cipher;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final PinEntryFragment fragment;

    public BiometricAuthCallback(PinEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        PinEntryFragment fragment = this.fragment;
        fragment.loadingHelper.biometric = true;
        BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
        // Throws NullPointerException when the result carries no CryptoObject, so the cipher step
        // below always has an object to read.
        Objects.requireNonNull(crypto);
        fragment.loadingHelper.cipher = (Cipher) crypto.getCipher();
        fragment.dismiss();
        // The helper is filled before this call so the listener sees both the flag and the cipher.
        fragment.listener.onPinResult(fragment.loadingHelper);
    }
}
