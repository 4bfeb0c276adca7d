package app.holder;

/** Something shown for a context: the app's popups (app.popup.PopupDialog) keep theirs here. */
public class ContextHolder {
    /**
     * Untyped, so readers cast it to what they need; null until the popup sets it.
     */
    public Object context;
}
