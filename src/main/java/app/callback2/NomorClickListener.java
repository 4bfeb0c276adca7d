package app.callback2;

import app.contact.ContactHelper;
import app.permission.PermissionRequest;
import app.scan.BarcodeScanOptions;

import android.os.Build;
import android.view.View;

/**
 * Click handler for the destination number field's contact and scan buttons.
 */
public final class NomorClickListener implements View.OnClickListener {

    // 0 picks a contact, any other value starts the barcode scanner
    public final int type;
    public final TransaksiNomorFragment fragment;

    public NomorClickListener(TransaksiNomorFragment transaksiNomorFragment, int i) {
        this.type = i;
        this.fragment = transaksiNomorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ContactHelper contactHelper = this.fragment.contactHelper;
                TransaksiNomorFragment transaksiNomorFragment = (TransaksiNomorFragment) contactHelper.owner;
                // Both branches request READ_CONTACTS the same way; the version check changes
                // nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionRequest permissionRequest = new PermissionRequest(transaksiNomorFragment);
                    permissionRequest.permissions = new String[]{"android.permission.READ_CONTACTS"};
                    permissionRequest.helper = contactHelper;
                    permissionRequest.listener = contactHelper;
                    // Code 22 matches the request code onActivityResult checks for the picked
                    // contact.
                    permissionRequest.request(22);
                    return;
                }
                PermissionRequest permissionRequest2 = new PermissionRequest(transaksiNomorFragment);
                permissionRequest2.permissions = new String[]{"android.permission.READ_CONTACTS"};
                permissionRequest2.helper = contactHelper;
                permissionRequest2.listener = contactHelper;
                permissionRequest2.request(22);
                return;
            default:
                BarcodeScanOptions options = new BarcodeScanOptions();
                // The scanner shows "Scan barcode" as its prompt.
                options.addOption("Scan barcode", "PROMPT_MESSAGE");
                fragment.contactPicker.a(options);
                return;
        }
    }
}
