package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.data.CallbackDispatcher;
import app.context.ContextTask;
import app.dispatch.TaskDispatcher;
import app.filter.DialogState;
import app.helper.EditTextHelper;
import app.popup.PopupDialog;
import app.tasks.UiActionTask;

/**
 * Handles the filter dialog buttons: 0 opens a context task, 1 applies the entered filter, and any
 * other value resets all filters.
 */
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
                new ContextTask((Context) ((DialogState) this.holder.target).context, new CallbackDispatcher(4, this));
                return;
            case 1:
                DialogState state1 = (DialogState) this.holder.target;
                ((MaterialButton) state1.confirmButton).setEnabled(false);
                ((TaskDispatcher) state1.dispatcher).submitFilter((String) state1.fieldA, (String) state1.fieldB, EditTextHelper.getTextValue((TextInputLayout) state1.keywordLayout), ((Spinner) state1.statusSpinner).getSelectedItem().toString(), EditTextHelper.getTextValue((TextInputLayout) state1.dateLayout));
                ((PopupDialog) state1.dialog).dismiss();
                break;
            default:
                // Resets every filter to its default value.
                DialogState state = (DialogState) this.holder.target;
                ((PopupDialog) state.dialog).dismiss();
                ((TaskDispatcher) state.dispatcher).submitFilter("", "", "", "Semua Status", "");
        }
    }

}
