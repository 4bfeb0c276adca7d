package app.otp;

import java.util.Objects;

import javax.crypto.Cipher;

import app.biometric.BiometricCallback;
import app.crypto.CipherHolder;

/**
 * On successful biometric authentication, hands the unlocked cipher back with the PIN result.
 */
public final class BiometricAuthCallback extends BiometricCallback {

    public final PinEntryFragment fragment;

    public BiometricAuthCallback(PinEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.q_2 result) {
        PinEntryFragment fragment = this.fragment;
        fragment.loadingHelper.usedBiometric = true;
        CipherHolder crypto = result.a;
        // A success without a crypto object fails here rather than passing a null cipher on.
        Objects.requireNonNull(crypto);
        fragment.loadingHelper.cipher = (Cipher) crypto.cipher;
        // The dialog is closed before the result is delivered.
        fragment.b0(false, false);
        fragment.listener.onPinResult(fragment.loadingHelper);
    }
}
