/*
 * Dismiss listener with an empty onDismiss, so closing the dialog triggers nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
