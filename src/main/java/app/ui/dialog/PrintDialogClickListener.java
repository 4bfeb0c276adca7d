/*
 * Handles the buttons of a print screen's input dialog held in an AlertDialogHelper. Kind 0
 * applies the typed value to CetakActivity through the container's ReceiptActionHandler, and other
 * kinds only close the dialog. The selected tab decides the meaning of the value: tab 0 sets the
 * total, and any other tab sets the discount and recalculates. Without an AppContainer nothing is
 * applied, but the dialog is still dismissed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.activity.CetakActivity;

import app.alert.AlertDialogHelper;
import core.AppContainer;
import app.listeners.ReceiptActionHandler;
import app.tasks.UiActionTask;

public final class PrintDialogClickListener implements View.OnClickListener {
    public final UiActionTask holder;
    public final int kind;

    public PrintDialogClickListener(UiActionTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                UiActionTask task = this.holder;
                AlertDialogHelper helper1 = (AlertDialogHelper) task.target;
                if ((AppContainer) helper1.appContainer != null) {
                    AlertDialogHelper helper2;
                    AppContainer container;
                    // On tab 0, empty input leaves the activity untouched.
                    if (((TabLayout) helper1.view6).getSelectedTabPosition() == 0) {
                        helper2 = (AlertDialogHelper) task.target;
                        container = (AppContainer) helper2.appContainer;
                        String input = ((TextInputEditText) helper2.view5).getText().toString();
                        container.getClass();
                        if (input != null && !input.equals("")) {
                            CetakActivity activity = ((ReceiptActionHandler) container.handler).activity;
                            activity.unusedFlag = true;
                            activity.total = input;
                            activity.refreshView();
                        }
                    } else {
                        helper2 = (AlertDialogHelper) task.target;
                        container = (AppContainer) helper2.appContainer;
                        String discountInput = ((TextInputEditText) helper2.view5).getText().toString();
                        ReceiptActionHandler ah = (ReceiptActionHandler) container.handler;
                        CetakActivity activity1 = ah.activity;
                        CetakActivity activity2 = ah.activity;
                        // An emptied field sets the discount to "0" rather than keeping the old
                        // value.
                        if (discountInput != null && !discountInput.equals("")) {
                            activity1.discount = discountInput;
                        } else {
                            activity1.discount = "0";
                        }

                        // recalculateTotal runs before refreshView, so the refreshed view uses the
                        // new discount.
                        activity2.recalculateTotal();
                        activity2.refreshView();
                    }
                }

                ((Dialog) ((AlertDialogHelper) task.target).dialog).dismiss();
                return;
            default:
                UiActionTask task2 = this.holder;
                AppContainer cont = (AppContainer) ((AlertDialogHelper) task2.target).appContainer;
                // Only a null check on the container; this path makes no change beyond dismissing.
                if (cont != null) {
                    cont.getClass();
                }

                ((Dialog) ((AlertDialogHelper) task2.target).dialog).dismiss();
        }
    }
}
