/*
 * Records each button's text and click listener in fields inherited from DialogBuilderBase; each
 * setter returns this, so calls chain before the base class builds the dialog.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import builder.DialogBuilderBase;

/**
 * The app's alert builder with positive and negative buttons.
 */
public final class DialogBuilder extends DialogBuilderBase {
    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * Calling it again replaces both the earlier text and the earlier listener.
     */
    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
