/*
 * Handles the top-up screen's buttons: closing, filling the amount field with preset values, and
 * submitting. Submitting checks that an amount was entered and then shows a
 * PaymentMethodPickerDialog. The dialog reports the choice to a MultiCallbackHandler that wraps
 * this listener.
 */
package app.listeners;

import android.view.View;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.TopupActivity;

import java.util.ArrayList;

import app.ui.dialog.PaymentMethodPickerDialog;

public final class TopupClickListener implements View.OnClickListener {
    public final int mode;
    public final TopupActivity activity;

    public TopupClickListener(TopupActivity topupActivity, int i) {
        this.mode = i;
        this.activity = topupActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TopupActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            // Validation errors are collected in a list, and the dialog opens only when the list
            // is empty. The only current check is for an empty amount.
            case 1:
                int i = TopupActivity.DEFAULT_TOPUP_TYPE;
                ArrayList arrayList = new ArrayList();
                // The check runs only when the input has an EditText. Without one, validation
                // passes and the dialog still opens.
                if (activity.amountInput.getEditText() != null && activity.getNominal().length() < 1) {
                    activity.amountInput.setError(activity.getString(R.string.alert_empty_amount));
                    arrayList.add(activity.getString(R.string.alert_empty_amount));
                }
                if (arrayList.size() == 0) {
                    MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(18, this);
                    PaymentMethodPickerDialog paymentMethodPickerDialog = new PaymentMethodPickerDialog();
                    paymentMethodPickerDialog.label = null;
                    paymentMethodPickerDialog.context = activity;
                    // The picker's fields are filled directly before show(), and its label is left
                    // null.
                    paymentMethodPickerDialog.listener = multiCallbackHandler;
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.getFragmentFactory();
                    androidx.fragment.app.FragmentActivity host = activity;
                    if (host != null) {
                        host.getClassLoader();
                    }
                    new ArrayList();
                    // The tag identifies the dialog within the activity's fragment manager.
                    paymentMethodPickerDialog.show(fragmentManager, "payment_method_dialog_fragment");
                    return;
                }
                return;
            // Modes 2 to 6 write the presets 50000, 100000, 200000, 500000 and 1000000 into the
            // amount field. Mode 7 and any other unlisted value write 3000000.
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
