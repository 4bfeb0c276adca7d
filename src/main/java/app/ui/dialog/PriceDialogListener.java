/*
 * Sends a click on one of a confirm sheet's buttons to its callback and then dismisses the sheet.
 * The owner's payload must be a ConfirmSheet that holds a DialogCallback and a SheetDialog. Mode 0
 * calls onConfirm and every other mode calls onCancel, and the callback always runs before the
 * dismiss.
 */
package app.ui.dialog;

import android.view.View;

import app.prompts.ConfirmSheet;
import app.sheets.SheetDialog;

public class PriceDialogListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable owner;

    public PriceDialogListener(UiTaskRunnable uiTaskRunnable, int i) {
        this.mode = i;
        this.owner = uiTaskRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConfirmSheet confirmSheet = (ConfirmSheet) this.owner.payload;
                ((DialogCallback) confirmSheet.callback).onConfirm();
                ((SheetDialog) confirmSheet.dialog).dismiss();
                return;
            default:
                ConfirmSheet confirmSheet2 = (ConfirmSheet) this.owner.payload;
                ((DialogCallback) confirmSheet2.callback).onCancel();
                ((SheetDialog) confirmSheet2.dialog).dismiss();
                return;
        }
    }
}
