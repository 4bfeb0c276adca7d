/*
 * Callback for MainHomeFragment's app update flow, used for task success, task failure and
 * activity results, with the id picking the branch. Success id 0 handles the resume check, id 2
 * the immediate flow (playstoreImmediateUpdate in the logs), and any other id the playstoreUpdate
 * flow. Failure id 3 belongs to the immediate flow and the other ids to playstoreUpdate. Immediate
 * paths fall back to the fragment's custom update, while playstoreUpdate paths unregister
 * UpdateHolder instead. Every branch reads the fragment's updateManager, fragmentManager launcher,
 * updateHolder or context.
 */
package app.otp;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.m23.qitakomgrosir.utils.AppUtils;

import app.crash.CrashReporter;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import app.update.UpdateOptions;

public final class UpdateListener implements SuccessListener, ActivityResultCallback, FailureListener {
    public final int id;
    public final MainHomeFragment owner;
    public UpdateListener(MainHomeFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        MainHomeFragment this$0 = this.owner;
        // -1 is Activity.RESULT_OK. Any other code means the flow was left or failed: the install
        // listener is removed when both manager and holder exist, and the fragment is reset. An OK
        // result changes nothing here.
        if (result.getResultCode() != -1) {
            Log.d("MainHomeFragment", "Update flow cancelled or failed, code: " + result.getResultCode());
            UpdateManager appUpdateManager = this$0.updateManager;
            if (appUpdateManager != null) {
                UpdateHolder updateInfo = this$0.updateHolder;
                if (updateInfo != null) {
                    appUpdateManager.unregisterListener(updateInfo);
                }
            }
            this$0.resetUpdate();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.id) {
            case 0:
                UpdateInfo updateInfo = (UpdateInfo) obj;
                int i = updateInfo.installStatus;
                MainHomeFragment this$0 = this.owner;
                // Install status 11 is the same check UpdateHolder makes. The completion step is
                // posted through runOnUiThread, which needs context to be an Activity. The
                // availability test below still runs afterwards.
                if (i == 11) {
                    ((Activity) this$0.context).runOnUiThread(new UpdateRunnable(this$0, 2));
                }
                // Availability 3 relaunches the flow with option 1, the same option the immediate
                // branch uses. A launch error is reported with an onResume() tag, and nothing else
                // happens.
                if (updateInfo.updateAvailability == 3) {
                    try {
                        UpdateManager appUpdateManager = this$0.updateManager;
                        ActivityResultLauncher fragmentManager = this$0.fragmentManager;
                        UpdateOptions updateOptions = UpdateOptions.newBuilder(1).build();
                        appUpdateManager.startUpdateFlowForResult(updateInfo, fragmentManager, updateOptions);
                        return;
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        AppUtils.reportErrorLog(this$0.context, "MainHomeFragment onResume()", e);
                        return;
                    }
                }
                return;
            case 2:
                UpdateInfo updateInfo2 = (UpdateInfo) obj;
                MainHomeFragment this$02 = this.owner;
                // Falls back to the custom update when availability isn't 2 or the info has no
                // pending intent for option 1. The flow is launched only when both checks pass.
                if (updateInfo2.updateAvailability != 2 || updateInfo2.getPendingIntent(UpdateOptions.newBuilder(1).build()) == null) {
                    Log.d("MainHomeFragment", "IMMEDIATE update not available, forcing custom update");
                    this$02.startCustomUpdate();
                    return;
                }
                try {
                    UpdateManager appUpdateManager2 = this$02.updateManager;
                    ActivityResultLauncher fragmentManager2 = this$02.fragmentManager;
                    UpdateOptions updateOptions2 = UpdateOptions.newBuilder(1).build();
                    appUpdateManager2.startUpdateFlowForResult(updateInfo2, fragmentManager2, updateOptions2);
                    return;
                } catch (Exception e2) {
                    CrashReporter.getInstance().recordException(e2);
                    AppUtils.reportErrorLog(this$02.context, "MainHomeFragment playstoreImmediateUpdate()", e2);
                    this$02.startCustomUpdate();
                    return;
                }
            default:
                UpdateInfo updateInfo3 = (UpdateInfo) obj;
                MainHomeFragment this$03 = this.owner;
                // Same test as the immediate branch, but with option 0. When it fails, the install
                // listener is removed and the method returns; it neither resets the fragment nor
                // starts a custom update.
                if (updateInfo3.updateAvailability != 2 || updateInfo3.getPendingIntent(UpdateOptions.newBuilder(0).build()) == null) {
                    Log.d("MainHomeFragment", "Play Store update not available, using custom update");
                    this$03.updateManager.unregisterListener(this$03.updateHolder);
                    return;
                }
                try {
                    UpdateManager appUpdateManager3 = this$03.updateManager;
                    ActivityResultLauncher fragmentManager3 = this$03.fragmentManager;
                    UpdateOptions updateOptions3 = UpdateOptions.newBuilder(0).build();
                    appUpdateManager3.startUpdateFlowForResult(updateInfo3, fragmentManager3, updateOptions3);
                    return;
                } catch (Exception e3) {
                    CrashReporter.getInstance().recordException(e3);
                    AppUtils.reportErrorLog(this$03.context, "MainHomeFragment playstoreUpdate()", e3);
                    e3.printStackTrace();
                    Log.d("kambing", e3.toString());
                    // After a launch error, the listener is removed and resetUpdate runs, the same
                    // cleanup as the default failure branch below.
                    this$03.updateManager.unregisterListener(this$03.updateHolder);
                    this$03.resetUpdate();
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.id) {
            // Id 3 is the failure of the immediate check: it is reported, and the custom update
            // starts.
            case 3:
                CrashReporter.getInstance().recordException(exception);
                MainHomeFragment this$0 = this.owner;
                AppUtils.reportErrorLog(this$0.context, "MainHomeFragment playstoreImmediateUpdate() failed", exception);
                this$0.startCustomUpdate();
                return;
            default:
                CrashReporter.getInstance().recordException(exception);
                MainHomeFragment this$02 = this.owner;
                AppUtils.reportErrorLog(this$02.context, "MainHomeFragment playstoreUpdate() failed", exception);
                Log.d("kambing", exception.toString());
                exception.printStackTrace();
                // Other failures remove UpdateHolder from the manager and reset the fragment.
                // updateManager is used here without a null check, so it must already be set.
                this$02.updateManager.unregisterListener(this$02.updateHolder);
                this$02.resetUpdate();
                return;
        }
    }
}
