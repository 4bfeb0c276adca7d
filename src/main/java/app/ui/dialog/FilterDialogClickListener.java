/*
 * Handles the buttons of a transaction filter sheet. Kind 0 opens a date picker and hands it a
 * CallbackDispatcher that wraps this listener. Kind 1 submits the values typed into the sheet to
 * the TaskDispatcher callback and closes the sheet. Other kinds close the sheet and submit empty
 * values with the status "Semua Status".
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.data.CallbackDispatcher;
import picker.DatePickerHolder;
import app.dispatch.TaskDispatcher;
import app.filter.TransactionFilterDialog;
import helpers.EditTextHelper;
import app.sheets.SheetDialog;
import app.tasks.UiActionTask;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final UiActionTask holder;
    public final int kind;

    public FilterDialogClickListener(UiActionTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                new DatePickerHolder((Context) ((TransactionFilterDialog) this.holder.target).context, new CallbackDispatcher(4, this));
                return;
            case 1:
                // The save button is disabled before submitFilter runs. The arguments are start
                // date, end date, nomor text, the spinner's selected status and amount text.
                TransactionFilterDialog state1 = (TransactionFilterDialog) this.holder.target;
                ((MaterialButton) state1.saveButton).setEnabled(false);
                ((TaskDispatcher) state1.callback).submitFilter((String) state1.startDate, (String) state1.endDate, EditTextHelper.textOf((TextInputLayout) state1.nomorLayout), ((Spinner) state1.sourceSpinner).getSelectedItem().toString(), EditTextHelper.textOf((TextInputLayout) state1.amountLayout));
                ((SheetDialog) state1.dialog).dismiss();
                break;
            // Here the sheet is dismissed before submitFilter runs, the reverse of kind 1's order.
            default:
                // Resets every filter to its default value.
                TransactionFilterDialog state = (TransactionFilterDialog) this.holder.target;
                ((SheetDialog) state.dialog).dismiss();
                ((TaskDispatcher) state.callback).submitFilter("", "", "", "Semua Status", "");
        }
    }

}
