/*
 * Handles taps on a price keypad, with kind choosing the key. Digit keys append text through
 * PriceKeypad.appendDigits. Kind 4 deletes the last character and kind 5 appends an "x" multiply
 * marker. The keypad's locked flag and keypadButton15 change together: appending "x" locks the
 * keypad and disables the button, and deleting a trailing "x" unlocks it and enables the button
 * again. Every change to input is followed by updateDisplay.
 */
package app.ui.dialog;

import android.view.View;

import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.Objects;

public final class KeypadClickListener implements View.OnClickListener {
    public final PriceKeypad holder;
    public final int kind;

    public KeypadClickListener(PriceKeypad holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is 9, 1 is 0, 2 is 00 and 3 is 000. Kinds 6 to 12 are 1 to 7, and any other kind
        // is 8. Kinds 4 and 5 are backspace and multiply.
        switch(this.kind) {
            case 0:
                PriceKeypad.appendDigits(this.holder, "9");
                return;
            case 1:
                PriceKeypad.appendDigits(this.holder, "0");
                return;
            case 2:
                PriceKeypad.appendDigits(this.holder, "00");
                return;
            case 3:
                PriceKeypad.appendDigits(this.holder, "000");
                return;
            case 4:
                // Backspace; removing a trailing "x" unlocks the multiply key again.
                PriceKeypad keypad = this.holder;
                // Backspace on empty input does nothing. For example, "12x" becomes "12", and the
                // button changes colour and is enabled again.
                if (keypad.input.length() > 0) {
                    if (keypad.input.charAt(keypad.input.length() - 1) == 'x') {
                        keypad.locked = false;
                        keypad.keypadButton15.setBackgroundColor(keypad.context.getColor(2131099650));
                        keypad.keypadButton15.setEnabled(true);
                    }

                    String text = keypad.input;
                    keypad.input = text.substring(0, text.length() - 1);
                    keypad.updateDisplay();
                }
                break;
            case 5:
                // Appends the multiply marker unless the current total is zero.
                PriceKeypad current = this.holder;
                // Skipped while the keypad is locked, on empty input, or when the input already
                // ends in "x".
                if (!current.locked && current.input.length() > 0 && !current.input.endsWith("x")) {
                    long total;
                    String formatted;
                    // If the total fails to compute, formatted stays empty, which is not "0", so
                    // the marker is still appended.
                    try {
                        total = current.computeTotal();
                        formatted = AppUtils.formatNumber(total);
                    } catch (Exception e) {
                        e.printStackTrace();
                        formatted = "";
                    }

                    // The check is on formatNumber's text, so only a total that formats as exactly
                    // "0" blocks the marker. For example, "12" with a nonzero total becomes "12x".
                    if (!Objects.equals(formatted, "0")) {
                        current.locked = true;
                        current.keypadButton15.setBackgroundColor(current.context.getColor(2131099649));
                        current.keypadButton15.setEnabled(false);
                        StringBuilder builder = new StringBuilder();
                        builder.append(current.input);
                        builder.append("x");
                        current.input = builder.toString();
                        current.updateDisplay();
                    }
                }
                break;
            case 6:
                PriceKeypad.appendDigits(this.holder, "1");
                return;
            case 7:
                PriceKeypad.appendDigits(this.holder, "2");
                return;
            case 8:
                PriceKeypad.appendDigits(this.holder, "3");
                return;
            case 9:
                PriceKeypad.appendDigits(this.holder, "4");
                return;
            case 10:
                PriceKeypad.appendDigits(this.holder, "5");
                return;
            case 11:
                PriceKeypad.appendDigits(this.holder, "6");
                return;
            case 12:
                PriceKeypad.appendDigits(this.holder, "7");
                return;
            default:
                PriceKeypad.appendDigits(this.holder, "8");
        }
    }
}
