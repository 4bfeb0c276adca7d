package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Requests runtime permissions for an activity. Set {@code permissions}, the {@code listener}
 * (a {@link PermissionCallback}) and the {@code host} (a {@link DialogCallback}), then call
 * {@link #request(int)}: granted permissions are reported at once; after an earlier denial the
 * host explains first; otherwise the system asks.
 */
public final class PermissionRequester {
    public final Activity activity;
    public Object permissions;
    public Object host;
    public Object listener;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void request(int requestCode) {
        // permissions must be a String[] set before calling. An empty array counts as all granted.
        String[] wanted = (String[]) this.permissions;
        if (allGranted(wanted)) {
            ((PermissionCallback) this.listener).onPermissionGranted(requestCode);
            return;
        }
        // If any single permission needs a rationale, the whole request goes to the host's
        // explanation first.
        if (needsRationale(wanted)) {
            ((DialogCallback) this.host).onDialogConfirm(new PurchaseTask(activity, this, requestCode, wanted), requestCode);
            return;
        }
        requestPermissions(requestCode, wanted);
    }

    /** Shows the system request; a permanent denial sends the host to the settings dialog. */
    public void requestPermissions(final int requestCode, final String[] wanted) {
        // A one-slot array lets the callback reach the launcher it was registered with.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // Registering by key needs no lifecycle owner, so this works at any point. The activity
        // must be a ComponentActivity.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions_" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // An entry registered without a lifecycle stays until it is unregistered, so
                    // each result removes its own entry.
                    holder[0].unregister();
                    // Rechecks the grants rather than reading result, so permissions granted
                    // earlier count too.
                    if (allGranted(wanted)) {
                        ((PermissionCallback) this.listener).onPermissionGranted(requestCode);
                        return;
                    }
                    ((PermissionCallback) this.listener).onPermissionDenied(requestCode);
                    // No rationale right after a denial means the system will not ask again, so
                    // only the settings can grant it.
                    if (!needsRationale(wanted)) {
                        ((DialogCallback) this.host).onDialogCancel(new PurchaseTask(activity, this, requestCode, wanted), requestCode);
                    }
                });
        holder[0].launch(wanted);
    }

    private boolean allGranted(String[] wanted) {
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean needsRationale(String[] wanted) {
        for (String permission : wanted) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
