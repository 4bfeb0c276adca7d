/*
 * Collects a title, a message or an item list, and up to two buttons, then shows them through
 * MaterialAlertDialogBuilder. Subclasses fill the protected button fields before show() is called.
 */
package builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Builds an app alert from its params (and the buttons a subclass sets) and shows it in the
 * Material style.
 */
public class DialogBuilderBase {
    public final Context context;
    public final DialogParams params = new DialogParams();
    protected CharSequence positiveText;
    protected DialogInterface.OnClickListener positiveListener;
    protected CharSequence negativeText;
    protected DialogInterface.OnClickListener negativeListener;

    public DialogBuilderBase(Context context) {
        this.context = context;
    }

    public AlertDialog show() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(params.title);
        // When params.items is set, the list with its click listener is used and setMessage is
        // never called; otherwise only the message is set.
        if (params.items != null) {
            builder.setItems(params.items, params.itemClickListener);
        } else {
            builder.setMessage(params.message);
        }
        // A button is added only when its text is non-null; its listener may be null.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // Returns the dialog already shown, so the caller can dismiss it.
        return builder.show();
    }
}
