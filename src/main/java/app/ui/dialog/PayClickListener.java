/*
 * Handles the two action buttons of the payment calculator: action 0 fills in the amount due, and
 * any other action checks the entered cash and submits the payment. The entered text is read
 * either as a single number or as price x quantity. An accepted payment goes to PaymentDialogState
 * through the selected PaymentMethodHolder before the dialog is dismissed.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Toast;

import java.math.BigInteger;

import app.tasks.UiActionTask;

public final class PayClickListener implements View.OnClickListener {

    public final UiActionTask host;
    public final int action;

    public PayClickListener(UiActionTask host, int method) {
        this.action = method;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PaymentCalculator cmp = (PaymentCalculator) host.target;
                if (cmp.cashAmount>0) {
                    // whole amount, so that the input stays parseable as an integer
                    cmp.input = String.valueOf((long) Math.ceil(cmp.cashAmount));
                    cmp.updateDisplay();
                }
                break;
            }
            default: {
                PaymentCalculator cmp = (PaymentCalculator) host.target;
                // An empty input does nothing and shows no message.
                if (cmp.input.length()>0) {
                    BigInteger b1 = new BigInteger("0");
                    try {
                        // Example: 2000x3 gives cash of 6000. A failed parse, such as an input
                        // starting with x, is logged and leaves the cash at 0.
                        String[] pars = cmp.input.split("x");
                        if (pars.length>0) {
                            if (pars.length==1) {
                                b1 = new BigInteger(pars[0]);
                            } else {
                                b1 = (new BigInteger(pars[0])).multiply(new BigInteger(pars[1]));
                            }
                        }
                    } catch (Exception e) {e.printStackTrace();}
                    double current = b1.intValue();
                    // Cash below the amount due shows a toast with both numbers and keeps the
                    // dialog open.
                    if (current<cmp.cashAmount) {
                        String msg = "Uang Tunai tidak cukup: "+b1.intValue()+" < "+cmp.cashAmount;
                        Toast.makeText(cmp.context, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        if (current > 0) {
                            final double cash = current;
                            double returnAmount = 0.0;
                            try {
                                // Change is taken from the raw input, so it is computed only for a
                                // plain number; for a price x quantity input parseInt throws and 0
                                // change is passed.
                                double entered = Integer.parseInt(cmp.input);
                                if (entered>cmp.cashAmount) {
                                    returnAmount = entered-cmp.cashAmount;
                                }
                            } catch (Exception e) {}
                            final PaymentMethodHolder met = cmp.method;
                            // The dispatcher's target must be a PaymentDialogState; it receives
                            // the method's name, the cash and the change, with the last two
                            // arguments null.
                            PaymentDialogState.submitTransaction((PaymentDialogState)met.provider.target,
                            met.paymentMethod.getNama(), cash, returnAmount, null, null);
                            cmp.dialog.dismiss();
                        } else {
                            // Reached when the cash is not positive and not below the amount due,
                            // for example an unparseable input with nothing due.
                            Toast.makeText(cmp.context, "Harga tidak boleh 0", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

}
