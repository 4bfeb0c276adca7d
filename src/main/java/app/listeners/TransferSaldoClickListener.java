/*
 * Handles the balance transfer screen's buttons: closing, filling preset amounts, and submitting.
 * Submitting checks for an empty amount, hides the keyboard, and pushes a PinEntryFragment over
 * the whole content area as a back-stack entry.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.m23.qitakomgrosir.activity.TransferSaldoActivity;

import java.util.ArrayList;

import app.otp.PinEntryFragment;

import androidx.fragment.app.FragmentTransaction;

public final class TransferSaldoClickListener implements View.OnClickListener {
    public final int mode;
    public final TransferSaldoActivity activity;

    public TransferSaldoClickListener(TransferSaldoActivity transferSaldoActivity, int i) {
        this.mode = i;
        this.activity = transferSaldoActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TransferSaldoActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                int i = TransferSaldoActivity.DEFAULT_TRANSFER_TYPE;
                ArrayList arrayList = new ArrayList();
                // Only a non-null, empty amount counts as an error. A null amount passes
                // validation and the PIN step still opens.
                if (activity.getAmount() != null && activity.getAmount().length() < 1) {
                    activity.amountInput.setError("Nominal Tidak Boleh Kosong");
                    arrayList.add("Nominal Tidak Boleh Kosong");
                }
                if (arrayList.size() == 0) {
                    // The keyboard is hidden through the focused view's window so it does not stay
                    // over the PIN screen. With nothing focused, this step is skipped.
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    PinEntryFragment pinEntryFragment = new PinEntryFragment();
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding the fragment to android.R.id.content places it over the activity's
                    // whole layout without replacing any existing fragment.
                    transaction.add(android.R.id.content, pinEntryFragment, (String) null);
                    // The back-stack entry named "pin" lets Back remove the PIN fragment and
                    // return to the form.
                    transaction.addToBackStack("pin");
                    transaction.commit();
                    return;
                }
                return;
            // Modes 2 to 6 set 50000, 100000, 200000, 500000 and 1000000. Mode 7 and any other
            // value set 3000000.
            case 2:
                activity.amountInput.getEditText().setText("50000");
                return;
            case 3:
                activity.amountInput.getEditText().setText("100000");
                return;
            case 4:
                activity.amountInput.getEditText().setText("200000");
                return;
            case 5:
                activity.amountInput.getEditText().setText("500000");
                return;
            case 6:
                activity.amountInput.getEditText().setText("1000000");
                return;
            default:
                activity.amountInput.getEditText().setText("3000000");
                return;
        }
    }
}
