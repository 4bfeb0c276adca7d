/*
 * Receives an alias string together with a Cipher once a biometric authentication has unlocked it.
 */
package app.listeners;

import javax.crypto.Cipher;

public interface CipherCallback {
    void onCipherReady(String str, Cipher cipher);
}
