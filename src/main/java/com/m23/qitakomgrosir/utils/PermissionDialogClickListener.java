/*
 * Click handler for a permission dialog. Type 0 opens this app's details page in the system
 * settings; any other type asks again for the permissions stored on the PurchaseTask owner, using
 * its request code.
 */
package com.m23.qitakomgrosir.utils;

import permissions.PermissionRequester;
import permissions.PurchaseTask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final PurchaseTask owner;

    public PermissionDialogClickListener(PurchaseTask interceptor, int type) {
        this.actionType = type;
        this.owner = interceptor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0: {
                // open this app's page in the system settings
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                Context context = (Context) this.owner.context;
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK is required when the owner's context is not an activity; NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the
                // recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
                break;
            } default: {
                ((PermissionRequester) this.owner.requester).requestPermissions(this.owner.requestCode, (String[]) this.owner.permissions);
                break;
            }
        }
    }
}
