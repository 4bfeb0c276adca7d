package app.contact;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.utils.AppUtils;

import permissions.DialogCallback;
import permissions.PermissionCallback;
import permissions.PurchaseTask;

/**
 * Picks a phone number from the contacts for a destination field: once READ_CONTACTS is granted
 * the contact picker opens under the request code asked for, and the owner fragment reads the
 * "data1" (number) column of the picked row in onActivityResult. A denial is explained with the
 * app's permission dialogs.
 */
public final class ContactHelper implements PermissionCallback, DialogCallback {
    /**
     * owner must be a Fragment and context a Context. Both are cast without a check when a
     * callback fires.
     */
    public Object owner;
    public Object context;

    @Override
    public void onPermissionGranted(int requestCode) {
        // Picking from the phone-data URI rather than the contact list means the returned row
        // carries the number column ("data1").
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((Fragment) this.owner).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The field stays as it is; a permanent denial is already taken to the settings dialog by
        // the requester (onDialogCancel).
    }

    @Override
    public void onDialogConfirm(PurchaseTask task, int requestCode) {
        // The task and request code are handed on unchanged, so the dialog acts on the same
        // request.
        AppUtils.showPermissionDialog((Context) this.context, task, requestCode);
    }

    @Override
    public void onDialogCancel(PurchaseTask task, int requestCode) {
        AppUtils.showPermissionSettingsDialog((Context) this.context, task, requestCode);
    }
}
