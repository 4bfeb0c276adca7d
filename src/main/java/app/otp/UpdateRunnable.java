package app.otp;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.m23.qitakomgrosir.R;

import app.alert.AlertDialogHelper;
import app.popup.PopupDialog;
import app.ui.dialog.UiTaskRunnable;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Ids: 0 shows the check-failed dialog, 1 shows no update, 2 completes a downloaded update,
 * anything else shows the custom update popup (HomeResponseHandler 2 opens the update link).
 */
public final class UpdateRunnable implements Runnable {
    public final int id;
    public final MainHomeFragment owner;
    public UpdateRunnable(MainHomeFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.id;
        MainHomeFragment this$0 = this.owner;
        switch (i) {
            case 0:
                new AlertDialogHelper(this$0.context, R.drawable.ic_info, R.string.fitur_update, R.string.update_check_failed);
                return;
            case 1:
                new AlertDialogHelper(this$0.context, R.drawable.ic_info, R.string.fitur_update, R.string.no_available_update);
                return;
            case 2:
                Toast.makeText(this$0.context, R.string.update_downloaded, Toast.LENGTH_LONG).show();

                AppUpdateManager appUpdateManager = this$0.billingClient;
                // With no update manager the toast is all that happens; otherwise the downloaded
                // update is installed and the app restarts.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
                return;
            default:
                Context context;
                PopupDialog uiEventRunner = new PopupDialog(context = this$0.context, new HomeResponseHandler(this$0, 2));
                // Skipped when the fragment has no context or its activity is destroyed, since
                // nothing could be shown.
                if (context != null) {
                    // Assumes the stored context is an Activity.
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new UiTaskRunnable(23, uiEventRunner));
                    }
                }
                return;
        }
    }
}
