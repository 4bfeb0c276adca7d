/*
 * Tests CardNumberTextWatcher on a themed TextInputEditText: digits typed one at a time are
 * grouped in fours with spaces, and removing a separator also removes the digit before it.
 */
package com.m23.qitakomgrosir.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardNumberTextWatcherTest {

    private TextInputEditText field() {
        TextInputEditText editText = new TextInputEditText(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        CardNumberTextWatcher watcher = new CardNumberTextWatcher();
        // The watcher edits the field through this reference, so it is set before the listener is
        // added.
        watcher.editText = editText;
        editText.addTextChangedListener(watcher);
        return editText;
    }

    @Test
    public void typingGroupsTheNumberInFours() {
        TextInputEditText editText = field();
        // Appending one character at a time runs the watcher after each keystroke, as typing
        // would.
        for (char c : "1234567890123456".toCharArray()) {
            editText.append(String.valueOf(c));
        }
        assertEquals("1234 5678 9012 3456", editText.getText().toString());
    }

    @Test
    public void backspaceOverTheSeparatorAlsoDropsTheDigitBeforeIt() {
        TextInputEditText editText = field();
        for (char c : "12345".toCharArray()) {
            editText.append(String.valueOf(c));
        }
        assertEquals("1234 5", editText.getText().toString());
        // Removing the 5 leaves the trailing separator. Removing that separator then also takes
        // the 4, leaving 123.
        editText.getText().delete(5, 6);
        assertEquals("1234 ", editText.getText().toString());
        editText.getText().delete(4, 5);
        assertEquals("123", editText.getText().toString());
    }
}
