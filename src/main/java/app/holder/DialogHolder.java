package app.holder;

/**
 * Something shown in a dialog for a context: the dialog, which its close button dismisses
 * (TransaksiClickListener 15 on the image popup).
 */
public class DialogHolder extends ContextHolder {
    /**
     * Kept so that the close button can dismiss the dialog it belongs to.
     */
    public Object dialog;
}
