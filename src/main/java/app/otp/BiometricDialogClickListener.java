/*
 * Handles three buttons of PinEntryFragment, chosen by action: 0 closes the dialog, 1 submits the
 * typed PIN through the fragment's loadingHelper, and any other value starts the biometric prompt
 * when a PIN is stored or shows an info alert otherwise.
 */
package app.otp;

import android.view.View;

import com.m23.qitakomgrosir.R;

import app.alert.AlertDialogHelper;
import app.callbacks.ActionCallback;

public final class BiometricDialogClickListener implements View.OnClickListener {

    public final int action;
    public final PinEntryFragment fragment;

    public BiometricDialogClickListener(PinEntryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.dismiss();
                break;

            case 1:
                PinEntryFragment f1 = fragment;
                // Cleared so the listener reads the helper as a typed PIN result, the opposite of
                // BiometricAuthCallback, which sets it true.
                f1.loadingHelper.biometric = false;
                f1.loadingHelper.setPin(String.valueOf(f1.pinInput.getText()));
                f1.dismiss();
                f1.listener.onPinResult(f1.loadingHelper);
                break;

            default:
                PinEntryFragment f = fragment;
                if (f.hasStoredPin) {
                    f.showBiometricPrompt();
                } else {
                    new AlertDialogHelper(f.appContext, f.appContext.getDrawable(R.drawable.ic_info), f.getString(R.string.pin_info_title), f.getString(R.string.pin_info_message), new ActionCallback(19, this));
                }
                break;
        }
    }
}
