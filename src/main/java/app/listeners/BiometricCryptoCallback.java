package app.listeners;

import javax.crypto.Cipher;

/**
 * Passes the cipher from a successful authentication to the callback together with the alias given
 * at construction.
 */
public final class BiometricCryptoCallback extends Q1.f_2 {
    public final String alias;
    public final CipherCallback callback;

    public BiometricCryptoCallback(CipherCallback cipherCallback, String str) {
        this.callback = cipherCallback;
        this.alias = str;
    }

    @Override
    public final void o(androidx.biometric.q_2 result) {
        Cipher cipher = (Cipher) result.a.k;
        this.callback.onCipherReady(this.alias, cipher);
    }
}
