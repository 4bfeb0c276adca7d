package callbacks;

import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogResultCallback;
import app.ui.dialog.DismissCallback;

/**
 * Every answer of the app's alert dialogs in one callback (OmniProdukCallback): confirm / cancel of
 * a two-button dialog, its dismissal, and onProceed() for the positive button of a result dialog
 * (the negative one does nothing unless overridden).
 */
public interface ErrorListener extends DialogCallback, DismissCallback, DialogResultCallback {
    void onProceed();

    @Override
    default void onPositive() {
        onProceed();
    }

    @Override
    default void onNegative() {
    }
}
