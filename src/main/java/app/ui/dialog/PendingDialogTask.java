/*
 * Carries the state of a confirmation sheet: its context, an opaque target, a parcelable model,
 * and the views and buttons that the listeners disable or dismiss. runOnUiThread posts
 * UiActionTask 27 with this object onto the activity's UI thread.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.tasks.UiActionTask;
import app.sheets.SheetDialog;

public final class PendingDialogTask {
    public SheetDialog dialog;
    public final Context context;
    public final Object target;
    public final Parcelable extra;
    /** The same model under the name the PIN handler reads (ActionHandler). */
    public final Parcelable kind;
    public TextView messageView;

    public MaterialButton confirmButton, cancelButton;
    public TextInputLayout inputLayout;
    public final boolean cancelable;

    public PendingDialogTask(boolean cancelable, Context context, Parcelable extra, Object target) {
        this.context = context;
        this.target = target;
        this.extra = extra;
        this.kind = extra;
        this.cancelable = cancelable;
    }

    public void runOnUiThread() {
        // context must be an Activity; nothing is posted once that activity is destroyed.
        if (!((Activity)context).isDestroyed()) {
            ((Activity)context).runOnUiThread(new UiActionTask(27, this));
        }
    }

}
