/*
 * Adapts a biometric prompt's success callback into a CipherCallback call, passing on the stored
 * alias together with the Cipher that the authentication unlocked.
 */
package app.listeners;

import javax.crypto.Cipher;

public final class BiometricCryptoCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final String alias;
    public final CipherCallback callback;

    public BiometricCryptoCallback(CipherCallback cipherCallback, String str) {
        this.callback = cipherCallback;
        this.alias = str;
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        // Relies on the prompt having been started with a CryptoObject, whose cipher is the one
        // the authentication authorised.
        Cipher cipher = (Cipher) result.getCryptoObject().getCipher();
        this.callback.onCipherReady(this.alias, cipher);
    }
}
