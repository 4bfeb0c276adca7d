package app.ui.dialog;

/**
 * The buttons of the saved-number name sheet (UiTaskRunnable 20) by the name that sheet uses:
 * ResellerTargetSaveListener (0 saves the name, other modes close).
 */
public final class RecipientClickListener extends ResellerTargetSaveListener {
    public RecipientClickListener(UiTaskRunnable owner, int mode) {
        // Both arguments pass unchanged to ResellerTargetSaveListener.
        super(owner, mode);
    }
}
