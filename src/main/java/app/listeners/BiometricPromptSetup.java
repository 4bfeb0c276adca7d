package app.listeners;

import android.os.Build;
import android.os.Handler;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;

import app.transaction.BiometricAvailabilityChecker;
import callbacks.PinListener;
import helpers.HandlerBackedExecutor;
import loading.LoadingHelper;

import java.util.concurrent.Executor;

/**
 * Runs after PIN entry and starts the biometric prompt, passing the PIN through as the alias.
 */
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
        String str = (String) loadingHelper.result;
        BiometricSettingsActivity biometricSettingsActivity = this.activity;
        BiometricAvailabilityChecker biometricAvailabilityChecker = new BiometricAvailabilityChecker(biometricSettingsActivity, (byte) 0);
        // When biometrics are unavailable, nothing happens and no error is shown.
        if (biometricAvailabilityChecker.canAuthenticate()) {
            String string = biometricSettingsActivity.getString(R.string.biometric_prompt_title);
            String string2 = biometricSettingsActivity.getString(R.string.biometric_prompt_subtitle);
            String string3 = biometricSettingsActivity.getString(R.string.biometric_cancel);
            BiometricCryptoCallback biometricCryptoCallback = new BiometricCryptoCallback(this.callback, str);
            // From API 28 the context's main executor is used; before that, a main-looper Handler
            // does the same job.
            Executor executor = Build.VERSION.SDK_INT >= 28 ? E.b_2.a(biometricSettingsActivity) : new HandlerBackedExecutor(new Handler(biometricSettingsActivity.getMainLooper()), 1);
            boolean enabled = this.enabled;
            androidx.biometric.r_2 prompt = new androidx.biometric.r_2();
            if (executor != null) {
                androidx.fragment.app.I_2 fragmentManager = biometricSettingsActivity.D();
                Z0.a_2 viewModelProvider = new Z0.a_2(biometricSettingsActivity);
                androidx.biometric.v_2 viewModel = (androidx.biometric.v_2) viewModelProvider.u(androidx.biometric.v_2.class);
                prompt.a = fragmentManager;
                // The executor and callback are stored in the activity-scoped view model so they
                // survive the prompt fragment being recreated.
                viewModel.d = executor;
                viewModel.e = biometricCryptoCallback;
                Z0.a_2 promptInfoBuilder = new Z0.a_2(4, (byte) 0);
                promptInfoBuilder.j = string;
                promptInfoBuilder.k = string2;
                promptInfoBuilder.l = string3;
                biometricAvailabilityChecker.authenticate(prompt, promptInfoBuilder.h(), enabled);
                return;
            }
            throw new IllegalArgumentException("Executor must not be null.");
        }
    }
}
