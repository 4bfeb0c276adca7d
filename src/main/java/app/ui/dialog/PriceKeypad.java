/*
 * Holds the state of a price entry keypad whose input is a price, optionally followed by x and a
 * quantity. appendDigits and the button listeners change input and then call updateDisplay.
 * updateDisplay shows the formatted price and quantity in priceView and the price times quantity
 * in changeView. computeTotal and parseMultiplier read the same text.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.callback.ActionDispatcher;
import app.pricing.PricingModel;
import app.sheets.SheetDialog;

import java.math.BigInteger;

public final class PriceKeypad {
    public SheetDialog dialog;
    public Context context;
    public ActionDispatcher callback;
    public PricingModel pricing;
    public String input;

    public TextInputLayout inputLayout;
    public TextView priceView, changeView;
    public boolean locked = false;
    /** Whether the entered line is printed as it is added; the cashier opens the keypad with it off. */
    public boolean printing;

    public MaterialButton keypadButton1,keypadButton2,keypadButton3,keypadButton4,keypadButton5,
            keypadButton6,keypadButton7,keypadButton8,keypadButton9,keypadButton10,keypadButton11,
            keypadButton12,keypadButton13,keypadButton14,keypadButton15;

    // Quantity after the "x" in the input, or 1 when there is none.
    public static int parseMultiplier(PriceKeypad cal) {
        try {
            // Example: 5000x3 gives 3, while 5000 and 5000x give 1 because split drops the
            // trailing empty part; a non-numeric quantity is logged and gives 1.
            String[] pars = cal.input.split("x");
            if (pars.length>1) {
                return Integer.parseInt(pars[1]);
            }
        } catch (Exception e) {e.printStackTrace();}
        return 1;
    }

    // Price times quantity, 0 when the input cannot be parsed.
    public int computeTotal() {
        try {
            // Example: 5000x3 gives 15000 and 5000x gives 5000; an empty input or a leading x
            // makes BigInteger throw. Products past the int range wrap, because intValue keeps
            // only the low 32 bits.
            BigInteger b1 = new BigInteger("0");
            String[] pars = input.split("x");
            if (pars.length>0) {
                if (pars.length==1) {
                    b1 = new BigInteger(pars[0]);
                } else {
                    b1 = (new BigInteger(pars[0])).multiply(new BigInteger(pars[1]));
                }
            }
            return b1.intValue();
        } catch (Exception e) {e.printStackTrace();}
        return 0;
    }

    public static void appendDigits(PriceKeypad cal, String str) {
        // Any group containing a zero is refused on empty input, so the price cannot start with 0.
        if (str.contains("0") && cal.input.length()==0) {
            // no leading zeros
        } else {
            cal.input += str;
            cal.updateDisplay();
        }
    }

    public void updateDisplay() {
        String[] pars = input.split("x");
        if (pars.length>0) {
            String display = "";
            if (pars.length==1) {
                display = "Rp. "+ AppUtils.formatNumberString(pars[0]);
                display += input.endsWith("x") ? " x" : "";
            } else {
                display = "Rp. "+AppUtils.formatNumberString(pars[0])+
                        " x "+AppUtils.formatNumberString(pars[1]);
            }
            priceView.setText(display);
        } else {
            priceView.setText(input);
        }
        // changeView shows the line total here rather than change; a formatting failure is logged
        // and clears it.
        String total;
        try {
            total = AppUtils.formatNumber(computeTotal());
        } catch (Exception e) {
            e.printStackTrace();
            total = "";
        }
        changeView.setText(total);
    }

}
