/*
 * Inserts a space after each group of four characters while a card number is typed, and drops one
 * character when deleting back to a group boundary. It keeps the last seen length to tell typing
 * from deleting, and editText must be set before the first edit.
 */
package com.m23.qitakomgrosir.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

public final class CardNumberTextWatcher implements TextWatcher {

    public TextInputEditText editText;
    public int previousLength;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        int textLength = s.length();
        // Typing to length 4 gives "1234 "; deleting from "1234 " to "1234" trims it to "123".
        if (previousLength <= textLength) {
            if (textLength == 4 || textLength == 9 || textLength == 14) {
                reformatText(s, true);
            }
        } else {
            if (textLength == 4 || textLength == 9 || textLength == 14) {
                reformatText(s, false);
            }
        }

        // Read from editText after reformatText, since setText re-enters this watcher and the
        // nested call sets previousLength before this line overwrites it with the final length.
        previousLength = String.valueOf(editText.getText()).length();
    }

    public void reformatText(String s, boolean isAdd) {
        StringBuilder formatted = new StringBuilder(s);
        if (isAdd) {
            formatted.append(" ");
        } else {
            formatted.setLength(formatted.length() - 1);
        }
        editText.setText(formatted.toString());
        editText.setSelection(formatted.length());
    }
}
