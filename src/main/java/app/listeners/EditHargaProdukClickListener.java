/*
 * Handles buttons on the product price screen: mode 0 closes the activity, and any other mode
 * opens an operator picker. The picker gets the activity's operators list and, as its
 * operatorListener, an ActionDispatcher with code 15 that wraps this listener.
 */
package app.listeners;

import android.view.View;

import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;

import java.util.ArrayList;

import app.callback.ActionDispatcher;
import app.ui.dialog.OperatorPickerDialog;

public final class EditHargaProdukClickListener implements View.OnClickListener {
    public final int mode;
    public final EditHargaProdukActivity activity;

    public  EditHargaProdukClickListener(EditHargaProdukActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                final ArrayList operators = activity.operators;
                final ActionDispatcher operatorListener = new ActionDispatcher(15, EditHargaProdukClickListener.this);
                final OperatorPickerDialog operatorPickerDialog = new OperatorPickerDialog();
                operatorPickerDialog.context = activity;
                operatorPickerDialog.operatorListener = operatorListener;
                operatorPickerDialog.operators = operators;
                // Shown through the activity's support fragment manager under a fixed tag, so the
                // fragment can be looked up by that tag.
                operatorPickerDialog.show(activity.getSupportFragmentManager(), "pilih_operator_dialog_fragment");
                break;
        }
    }
}
