/*
 * Runs after the user enters a PIN on the biometric settings screen and, when biometrics are
 * available, shows a system biometric prompt. The entered PIN travels as the alias into a
 * BiometricCryptoCallback. Once authentication succeeds, that callback passes the alias and the
 * unlocked Cipher to the stored CipherCallback. The enabled flag given at construction is
 * forwarded to the availability checker's authenticate call.
 */
package app.listeners;

import android.os.Build;
import android.os.Handler;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;

import app.transaction.BiometricAvailabilityChecker;
import host.PinListener;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;
import loading.LoadingHelper;

import java.util.concurrent.Executor;

public final class BiometricPromptSetup implements PinListener {
    public final BiometricSettingsActivity activity;
    public final boolean enabled;
    public final CipherCallback callback;

    public BiometricPromptSetup(BiometricSettingsActivity biometricSettingsActivity, boolean z, CipherCallback cipherCallback) {
        this.activity = biometricSettingsActivity;
        this.enabled = z;
        this.callback = cipherCallback;
    }

    @Override
    public final void onPinEntered(LoadingHelper loadingHelper) {
        // The PIN dialog's result is expected to be a String; any other type makes this cast
        // throw.
        String str = (String) loadingHelper.result;
        BiometricSettingsActivity biometricSettingsActivity = this.activity;
        BiometricAvailabilityChecker biometricAvailabilityChecker = new BiometricAvailabilityChecker(biometricSettingsActivity, (byte) 0);
        // When biometrics are unavailable the method returns without showing a prompt, so no
        // CipherCallback call ever follows.
        if (biometricAvailabilityChecker.isAvailable()) {
            String string = biometricSettingsActivity.getString(R.string.biometric_prompt_title);
            String string2 = biometricSettingsActivity.getString(R.string.biometric_prompt_subtitle);
            String string3 = biometricSettingsActivity.getString(R.string.biometric_cancel);
            BiometricCryptoCallback biometricCryptoCallback = new BiometricCryptoCallback(this.callback, str);
            // Both branches deliver prompt callbacks on the main thread. API 28 and later use the
            // context's main executor; older versions wrap a Handler on the main looper.
            Executor executor = Build.VERSION.SDK_INT >= 28 ? ContextCompat.getMainExecutor(biometricSettingsActivity) : ExecutorCompat.create(new Handler(biometricSettingsActivity.getMainLooper()));
            boolean enabled = this.enabled;
            BiometricPrompt prompt;
            if (executor != null) {
                prompt = new BiometricPrompt(biometricSettingsActivity, executor, biometricCryptoCallback);
                BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                promptInfoBuilder.setTitle(string);
                promptInfoBuilder.setSubtitle(string2);
                // BiometricPrompt requires negative button text when device credentials are not
                // allowed, so the cancel label must be set before build().
                promptInfoBuilder.setNegativeButtonText(string3);
                biometricAvailabilityChecker.authenticate(prompt, promptInfoBuilder.build(), enabled);
                return;
            }
            throw new IllegalArgumentException("Executor must not be null.");
        }
    }
}
