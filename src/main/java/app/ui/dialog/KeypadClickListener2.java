/*
 * Maps each calculator keypad button, by its index, to one input edit: appending a digit group
 * through PaymentCalculator.appendDigits or deleting the last character. Indexes follow the button
 * grid rather than the digit value: 0 to 2 give 7 to 9, 3 gives 0, 4 gives 00, 5 gives 000, 6 is
 * backspace, 7 to 11 give 1 to 5, and any other index gives 6.
 */
package app.ui.dialog;

import android.view.View;

public final class KeypadClickListener2 implements View.OnClickListener {

    public final PaymentCalculator calculator;
    /**
     * Index fixed when the listener is built; it selects which branch of onClick runs.
     */
    public final int key;

    public KeypadClickListener2(PaymentCalculator cal, int method) {
        this.key = method;
        this.calculator = cal;
    }

    @Override
    public void onClick(View v) {
        switch (key) {
            case 0: {
                PaymentCalculator.appendDigits(calculator, "7");
                break;
            }
            case 1: {
                PaymentCalculator.appendDigits(calculator, "8");
                break;
            }
            case 2: {
                PaymentCalculator.appendDigits(calculator, "9");
                break;
            }
            case 3: {
                // appendDigits drops 0, 00 and 000 while the input is empty, so an amount never
                // starts with zero.
                PaymentCalculator.appendDigits(calculator, "0");
                break;
            }
            case 4: {
                PaymentCalculator.appendDigits(calculator, "00");
                break;
            }
            case 5: {
                PaymentCalculator.appendDigits(calculator, "000");
                break;
            }
            case 6: {
                // backspace
                PaymentCalculator cal = calculator;
                // An empty input is left untouched; otherwise the last character is removed and
                // the amount and change are redrawn.
                if (cal.input.length()>0) {
                    char ch = cal.input.charAt(cal.input.length()-1);
                    cal.input = cal.input.substring(0, cal.input.length()-1);
                    cal.updateDisplay();
                }
                break;
            }
            case 7: {
                PaymentCalculator.appendDigits(calculator, "1");
                break;
            }
            case 8: {
                PaymentCalculator.appendDigits(calculator, "2");
                break;
            }
            case 9: {
                PaymentCalculator.appendDigits(calculator, "3");
                break;
            }
            case 10: {
                PaymentCalculator.appendDigits(calculator, "4");
                break;
            }
            case 11: {
                PaymentCalculator.appendDigits(calculator, "5");
                break;
            }
            // Index 12, and any index not matched above, types 6.
            default: {
                PaymentCalculator.appendDigits(calculator, "6");
            }
        }
    }

}
