/*
 * Routes clicks on the biometric settings screen. One mode closes the screen; the others open the
 * activity's PIN dialog with a flag and a follow-up handler.
 */
package app.listeners;

import android.view.View;

import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;

import app.callback.ActionDispatcher;
import core.AppContainer;

public final class BiometricSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final BiometricSettingsActivity activity;

    public BiometricSettingsClickListener(BiometricSettingsActivity biometricSettingsActivity, int i) {
        this.mode = i;
        this.activity = biometricSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 finishes. Mode 1 shows the PIN dialog with true and an AppContainer handler.
        // Every other mode shows it with false and an ActionDispatcher handler, and both handlers
        // wrap this listener.
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                AppContainer appContainer = new AppContainer(6, this);
                BiometricSettingsActivity biometricSettingsActivity = activity;
                biometricSettingsActivity.showPinDialog(true, appContainer);
                return;
            default:
                ActionDispatcher actionDispatcher = new ActionDispatcher(7, this);
                BiometricSettingsActivity biometricSettingsActivity2 = activity;
                biometricSettingsActivity2.showPinDialog(false, actionDispatcher);
                return;
        }
    }
}
