package confirm;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.scan.KolektifDialogState;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.UiTaskRunnable;

/**
 * The payment summary sheet: the items of a payment (e.g. the top-up and the admin fee) with their
 * total, and confirm / cancel buttons that go to the callback. The sheet itself is built by
 * UiTaskRunnable 14 from the state held here.
 */
public final class PaymentSummaryDialog {
    public final KolektifDialogState state;

    public PaymentSummaryDialog(Context context, ArrayList items, DialogCallback callback) {
        // The sheet later reads the items and the callback from this state, not from the
        // constructor arguments.
        this.state = new KolektifDialogState(false, context, null, null, null);
        this.state.data = items;
        this.state.callback = callback;
    }

    /** Shows the sheet on the UI thread; nothing is shown once the activity is destroyed. */
    public void show() {
        // The context must be an Activity, or this cast throws a ClassCastException.
        Activity activity = (Activity) this.state.context;
        if (!activity.isDestroyed()) {
            activity.runOnUiThread(new UiTaskRunnable(14, this.state));
        }
    }
}
