package app.otp;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Listener handle registered with the update manager; unregistering needs this same instance.
 * When a flexible update has finished downloading, completing it is offered on the UI thread.
 */
public final class UpdateHolder implements InstallStateUpdatedListener {
    public final MainHomeFragment fragment;

    public UpdateHolder(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // 11 is InstallStatus.DOWNLOADED, the same status the resume check reacts to.
        if (state.installStatus() == 11 && fragment.context != null) {
            ((Activity) fragment.context).runOnUiThread(new UpdateRunnable(fragment, 2));
        }
    }
}
