/*
 * Keeps the two view-model input values in step with the two text fields of a
 * BarcodeInputFragment. Each watcher is bound to one field by kind, and every text change copies
 * that field's whole current text into the view model. The before and after callbacks do nothing.
 */
package app.ui2;

import helpers.EditTextHelper;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {
    /**
     * 0 means the first field; any other value means the second.
     */
    public final int kind;
    public final BarcodeInputFragment fragment;

    public InputTextWatcher(BarcodeInputFragment fragment, int arg) {
        this.kind = arg;
        this.fragment = fragment;
    }

    private void afterFirstInputChanged(Editable s) {
    }

    private void afterSecondInputChanged(Editable s) {
    }

    private void onFirstInputChanged(int start, int before, int count, CharSequence s) {
    }

    private void onSecondInputChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The full field text is re-read on each change rather than applied as a delta, so the
        // view model always holds what the field currently shows.
        switch (this.kind) {
            case 0:
                fragment.viewModel.firstInputValue = EditTextHelper.getText(fragment.firstInput);
                break;
            default:
                fragment.viewModel.secondInputValue = EditTextHelper.getText(fragment.secondInput);
        }
    }
}
