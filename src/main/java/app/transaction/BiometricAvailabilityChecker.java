package app.transaction;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Tells whether this device can confirm a purchase with a strong biometric (hardware present and a
 * biometric enrolled), and shows the prompt with the app's biometric key. value is what the checker provides to code that asks for its context.
 */
public final class BiometricAvailabilityChecker {
    public final Context context;
    public final Object value;

    public BiometricAvailabilityChecker(Context context, byte unused) {
        this.context = context;
        this.value = context;
    }

    /**
     * Shows the prompt bound to the app's biometric key: encrypt when the PIN is being stored, else
     * decrypt to open the stored PIN. The unlocked cipher reaches the prompt's callback.
     */
    public void authenticate(BiometricPrompt prompt, BiometricPrompt.PromptInfo info, boolean encrypt) {
        try {
            // If the cipher cannot be made, the error is reported and no prompt appears.
            prompt.authenticate(info, new BiometricPrompt.CryptoObject(AppUtils.getBiometricCipher(context, encrypt)));
        } catch (GeneralSecurityException | IOException e) {
            AppUtils.reportErrorLog(context, "BiometricAvailabilityChecker authenticate()", e);
        }
    }

    public boolean isAvailable() {
        // Only a strong biometric can unlock a crypto object. Any other status, such as no
        // hardware or nothing enrolled, gives false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
