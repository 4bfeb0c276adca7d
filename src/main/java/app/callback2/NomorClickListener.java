/*
 * Handles taps on the destination-number buttons of TransaksiNomorFragment. Type 0 asks for the
 * contacts read permission through a PermissionRequester that reports back to the fragment's
 * ContactHelper. Any other type launches the fragment's scan launcher with a prompt. Type 0 needs
 * the fragment's contactHelper to be set and its owner to be a TransaksiNomorFragment, which
 * setupContactButton arranges before it attaches this listener.
 */
package app.callback2;

import app.contact.ContactHelper;
import permissions.PermissionRequester;
import com.journeyapps.barcodescanner.ScanOptions;

import android.os.Build;
import android.view.View;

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
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionRequester permissionRequest = new PermissionRequester(transaksiNomorFragment.requireActivity());
                    permissionRequest.permissions = new String[]{"android.permission.READ_CONTACTS"};
                    permissionRequest.host = contactHelper;
                    permissionRequest.listener = contactHelper;
                    // Code 22 is the same request code that
                    // TransaksiNomorFragment.onActivityResult accepts for picked-contact results.
                    permissionRequest.request(22);
                    return;
                }
                PermissionRequester permissionRequest2 = new PermissionRequester(transaksiNomorFragment.requireActivity());
                permissionRequest2.permissions = new String[]{"android.permission.READ_CONTACTS"};
                permissionRequest2.host = contactHelper;
                permissionRequest2.listener = contactHelper;
                permissionRequest2.request(22);
                return;
            default:
                ScanOptions options = new ScanOptions();
                options.addExtra("PROMPT_MESSAGE", "Scan barcode");
                // contactPicker was registered with a ScanContract, so these options start the
                // barcode scanner, and its result goes to the fragment's ResultCallback.
                fragment.contactPicker.launch(options);
                return;
        }
    }
}
