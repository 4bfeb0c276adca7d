/*
 * Runs one update-related step on MainHomeFragment, chosen by id. Id 0 shows an info dialog for a
 * failed update check, and id 1 one for no available update. Id 2 tells the user the update is
 * downloaded and asks the update service to complete it. Any other id shows a PopupDialog wired to
 * HomeResponseHandler with code 2.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.install.InstallException;
import com.m23.qitakomgrosir.R;

import app.alert.AlertDialogHelper;
import app.logging.ServiceLogger;
import app.service.ServiceConnector;
import app.popup.PopupDialog;
import app.tasks.TaskResult;
import app.tasks.TaskSource;
import app.ui.dialog.UiTaskRunnable;
import app.update.UpdateManager;
import app.update.UpdateService;
import app.update.UpdateTask;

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

                UpdateManager appUpdateManager = this$0.updateManager;
                // Without an update manager, only the toast is shown.
                if (appUpdateManager != null) {
                    UpdateService splitInstallManager = appUpdateManager.service;
                    String packageName = appUpdateManager.context.getPackageName();
                    ServiceConnector connector = splitInstallManager.connector;
                    // With no service connector, the completion can't be sent. Error code -9 is
                    // logged when the PlayCore tag allows error-level output (6 is Log.ERROR), and
                    // a TaskResult is failed with an InstallException carrying that code.
                    if (connector == null) {
                        ServiceLogger logger = UpdateService.logger;
                        Object[] args = {-9};
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", ServiceLogger.format(logger.tag, "onError(%d)", args));
                        }
                        InstallException exception = new InstallException(-9);
                        new TaskResult().setException(exception);
                    } else {
                        UpdateService.logger.info("completeUpdate(%s)", packageName);
                        TaskSource taskCompletionSource = new TaskSource();
                        // Two nested tasks share one TaskSource. The connect task, posted to the
                        // connector's handler, carries the completion task built for this package
                        // name.
                        UpdateTask completeTask = new UpdateTask(splitInstallManager, taskCompletionSource, taskCompletionSource, packageName, 1);
                        UpdateTask connectTask = new UpdateTask(connector, taskCompletionSource, taskCompletionSource, completeTask, 2);
                        connector.getHandler().post(connectTask);
                    }
                }
                return;
            default:
                Context context;
                PopupDialog uiEventRunner = new PopupDialog(context = this$0.context, new HomeResponseHandler(this$0, 2));
                // The popup object is built first, but it is shown only when the context is an
                // Activity that isn't destroyed. It is handed to UiTaskRunnable with code 23 on
                // the UI thread.
                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new UiTaskRunnable(23, uiEventRunner));
                    }
                }
                return;
        }
    }
}
