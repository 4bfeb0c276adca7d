/*
 * Starts a PIN-protected action from a RekeningFormState form held in a shared UiTaskRunnable.
 * Mode 0 reads the name, number and bank name, then opens a PIN dialog with a RekeningSaveCallback
 * that sends the save. Any other mode opens a PIN dialog with an ActionHandler for this listener.
 */
package app.ui.dialog;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.utils.Tools;

import app.listeners.ActionHandler;
import helpers.EditTextHelper;

public final class SaveClickListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable holder;

    public SaveClickListener(UiTaskRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final RekeningFormState rekeningDialogState = (RekeningFormState) holder.payload;
                // Disabled before the PIN prompt so a second tap cannot open another prompt;
                // nothing here enables it again.
                rekeningDialogState.saveButton.setEnabled(false);
                String nameInput = EditTextHelper.getText(rekeningDialogState.nameInput);
                String numberInput = EditTextHelper.getText(rekeningDialogState.numberInput);
                // In mode 0 bankInputOrNomor must hold a TextInputLayout, which is the POS rekening use
                // noted on that field.
                String bankName = EditTextHelper.textOf((TextInputLayout) rekeningDialogState.bankInputOrNomor);
                Tools.showPinDialog(rekeningDialogState.context, new RekeningSaveCallback(this, nameInput, numberInput, bankName));
                return;
            default:
                final RekeningFormState rekeningDialogState2 = (RekeningFormState) holder.payload;
                Tools.showPinDialog(rekeningDialogState2.context, new ActionHandler(this, 5));
                return;
        }
    }
}
