/*
 * Handles the print screen's buttons. One asks for Bluetooth permissions, one shares the receipt
 * or first asks for storage permission, and the rest close the screen. Permission results go back
 * to CetakActivity, which is set as both host and listener of each PermissionRequester, under
 * request codes 20 and 21.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.m23.qitakomgrosir.activity.CetakActivity;

import permissions.PermissionRequester;

public final class CetakClickListener implements View.OnClickListener {
    public final int mode;
    public final CetakActivity activity;

    public CetakClickListener(CetakActivity cetakActivity, int mode) {
        this.mode = mode;
        this.activity = cetakActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CetakActivity activity = this.activity;

        switch (mode) {
            case 0:
                int i = CetakActivity.DEFAULT_TIPE;
                // From API 31, Bluetooth access needs the runtime permissions BLUETOOTH_CONNECT
                // and BLUETOOTH_SCAN; older releases only need BLUETOOTH.
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionRequester requester = new PermissionRequester(activity);
                    requester.permissions = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
                    requester.host = activity;
                    requester.listener = activity;
                    // Request code 20 lets the activity tell this Bluetooth request apart from the
                    // storage request made with 21.
                    requester.request(20);
                    return;
                } else {
                    PermissionRequester requester2 = new PermissionRequester(activity);
                    requester2.permissions = new String[]{"android.permission.BLUETOOTH"};
                    requester2.host = activity;
                    requester2.listener = activity;
                    requester2.request(20);
                    return;
                }
            case 1:
                // Above API 28, shareStruk runs at once with no storage permission. On API 28 and
                // below, WRITE_EXTERNAL_STORAGE is requested instead, and nothing is shared in
                // this call.
                if (Build.VERSION.SDK_INT > 28) {
                    int i2 = CetakActivity.DEFAULT_TIPE;
                    activity.shareStruk();
                    return;
                } else {
                    int i3 = CetakActivity.DEFAULT_TIPE;
                    PermissionRequester requester3 = new PermissionRequester(activity);
                    requester3.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    requester3.host = activity;
                    requester3.listener = activity;
                    requester3.request(21);
                    return;
                }
            // Any mode other than 0 and 1 finishes the activity.
            default:
                activity.finish();
                return;
        }
    }
}
