package app.ui.dialog;

/**
 * The buttons of the confirm sheet (UiTaskRunnable 23) by the name that sheet uses:
 * PriceDialogListener (0 confirms, other modes cancel).
 */
public final class ConfirmClickListener extends PriceDialogListener {
    public ConfirmClickListener(UiTaskRunnable owner, int mode) {
        // Both arguments pass unchanged to PriceDialogListener.
        super(owner, mode);
    }
}
