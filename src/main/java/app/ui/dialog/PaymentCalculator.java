/*
 * Holds the state of the cash payment keypad: the typed text, the amount due and the views that
 * show them. Button listeners change input directly or through appendDigits and then call
 * updateDisplay, which redraws the formatted amount and the change owed. On submit, the listeners
 * read cashAmount and method.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.sheets.SheetDialog;

public final class PaymentCalculator {

    public SheetDialog dialog;
    public Context context;
    public TextView displayView, changeView;
    /**
     * Typed cash as digits, optionally as price x quantity; it must not be null, because the
     * listeners read its length and append to it.
     */
    public String input;
    public double cashAmount;
    public PaymentMethodHolder method;

    public MaterialButton keypadButton1, keypadButton2, keypadButton3, keypadButton4, keypadButton5, keypadButton6,
            keypadButton7, keypadButton8, keypadButton9, keypadButton10, keypadButton11, keypadButton12,
            keypadButton13, keypadButton14, keypadButton15, keypadButton16, keypadButton17;

    public static void appendDigits(PaymentCalculator cal, String str) {
        // Any group containing a zero is refused while the input is empty, so typing 0 then 5
        // gives 5.
        if (str.contains("0") && cal.input.length() == 0) {
            // no leading zeros
        } else {
            cal.input += str;
            cal.updateDisplay();
        }
    }

    public void updateDisplay() {
        // Example: 5000x shows the formatted 5000 followed by x, and 5000x3 shows both numbers; an
        // input of only x characters splits to nothing and is shown raw.
        String[] pars = input.split("x");
        if (pars.length > 0) {
            String display = "";
            if (pars.length == 1) {
                display = "Rp. " + AppUtils.formatNumberString(pars[0]);
                display += input.endsWith("x") ? " x" : "";
            } else {
                display = "Rp. " + AppUtils.formatNumberString(pars[0]) +
                        " x " + AppUtils.formatNumberString(pars[1]);
            }
            displayView.setText(display);
        } else {
            displayView.setText(input);
        }
        double returnAmount = 0.0;
        try {
            // Change comes only from a plain number: 20000 against 17500 due gives 2500, while any
            // x makes parseInt throw and leaves no change shown.
            int current = Integer.parseInt(input);
            if (current > cashAmount) {
                returnAmount = current - cashAmount;
            }
        } catch (Exception e) {
        }
        // The change text is cleared when the input does not exceed the amount due.
        if (returnAmount > 0.0) {
            changeView.setText("Kembali: " + AppUtils.formatNumberString(String.valueOf(returnAmount)));
        } else {
            changeView.setText("");
        }
    }

}
