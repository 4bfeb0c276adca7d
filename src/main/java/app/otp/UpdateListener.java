package app.otp;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.m23.qitakomgrosir.utils.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Ids: 0 checks the status on resume, 2 handles the immediate flow, 3 handles immediate failures,
 * others handle the flexible flow and its failures.
 */
public final class UpdateListener implements OnSuccessListener, ActivityResultCallback, OnFailureListener {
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
        // -1 is Activity.RESULT_OK; any other result stops listening for install progress and
        // resets the update state.
        if (result.getResultCode() != -1) {
            Log.d("MainHomeFragment", "Update flow cancelled or failed, code: " + result.getResultCode());
            AppUpdateManager appUpdateManager = this$0.billingClient;
            if (appUpdateManager != null) {
                UpdateHolder updateInfo = this$0.purchaseListener;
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
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                int i = updateInfo.installStatus();
                MainHomeFragment this$0 = this.owner;
                // Status 11 means downloaded: completion is offered on the UI thread, and the
                // check for availability 3 below still runs.
                if (i == 11) {
                    ((Activity) this$0.context).runOnUiThread(new UpdateRunnable(this$0, 2));
                }
                // Availability 3 means an update already in progress, which is resumed as an
                // immediate flow (type 1).
                if (updateInfo.updateAvailability() == 3) {
                    try {
                        AppUpdateManager appUpdateManager = this$0.billingClient;
                        ActivityResultLauncher fragmentManager = this$0.fragmentManager;
                        AppUpdateOptions updateOptions = AppUpdateOptions.newBuilder(1).build();
                        appUpdateManager.startUpdateFlowForResult(updateInfo, fragmentManager, updateOptions);
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.reportErrorLog(this$0.context, "MainHomeFragment onResume()", e);
                        return;
                    }
                }
                return;
            case 2:
                AppUpdateInfo updateInfo2 = (AppUpdateInfo) obj;
                MainHomeFragment this$02 = this.owner;
                // Falls back to the custom update if an immediate update is not available
                // (availability not 2) or cannot start (no pending intent).
                if (updateInfo2.updateAvailability() != 2 || !updateInfo2.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                    Log.d("MainHomeFragment", "IMMEDIATE update not available, forcing custom update");
                    this$02.startCustomUpdate();
                    return;
                }
                try {
                    AppUpdateManager appUpdateManager2 = this$02.billingClient;
                    ActivityResultLauncher fragmentManager2 = this$02.fragmentManager;
                    AppUpdateOptions updateOptions2 = AppUpdateOptions.newBuilder(1).build();
                    appUpdateManager2.startUpdateFlowForResult(updateInfo2, fragmentManager2, updateOptions2);
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    AppUtils.reportErrorLog(this$02.context, "MainHomeFragment playstoreImmediateUpdate()", e2);
                    this$02.startCustomUpdate();
                    return;
                }
            default:
                AppUpdateInfo updateInfo3 = (AppUpdateInfo) obj;
                MainHomeFragment this$03 = this.owner;
                // Type 0 is the flexible flow; when it can't start, only the install listener is
                // removed and no custom update starts, despite the log text.
                if (updateInfo3.updateAvailability() != 2 || !updateInfo3.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())) {
                    Log.d("MainHomeFragment", "Play Store update not available, using custom update");
                    this$03.billingClient.unregisterListener(this$03.purchaseListener);
                    return;
                }
                try {
                    AppUpdateManager appUpdateManager3 = this$03.billingClient;
                    ActivityResultLauncher fragmentManager3 = this$03.fragmentManager;
                    AppUpdateOptions updateOptions3 = AppUpdateOptions.newBuilder(0).build();
                    appUpdateManager3.startUpdateFlowForResult(updateInfo3, fragmentManager3, updateOptions3);
                    return;
                } catch (Exception e3) {
                    FirebaseCrashlytics.getInstance().recordException(e3);
                    AppUtils.reportErrorLog(this$03.context, "MainHomeFragment playstoreUpdate()", e3);
                    e3.printStackTrace();
                    Log.d("kambing", e3.toString());
                    // A failed flexible start also resets the update state, unlike the unavailable
                    // path above.
                    this$03.billingClient.unregisterListener(this$03.purchaseListener);
                    this$03.resetUpdate();
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.id) {
            // An immediate failure falls back to the custom update; any other failure stops
            // listening and resets.
            case 3:
                FirebaseCrashlytics.getInstance().recordException(exception);
                MainHomeFragment this$0 = this.owner;
                AppUtils.reportErrorLog(this$0.context, "MainHomeFragment playstoreImmediateUpdate() failed", exception);
                this$0.startCustomUpdate();
                return;
            default:
                FirebaseCrashlytics.getInstance().recordException(exception);
                MainHomeFragment this$02 = this.owner;
                AppUtils.reportErrorLog(this$02.context, "MainHomeFragment playstoreUpdate() failed", exception);
                Log.d("kambing", exception.toString());
                exception.printStackTrace();
                this$02.billingClient.unregisterListener(this$02.purchaseListener);
                this$02.resetUpdate();
                return;
        }
    }
}
