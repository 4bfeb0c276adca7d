package app.prompts;

/**
 * A confirm sheet: its dialog, and the callback told OK (onConfirm) or cancel (onCancel). The
 * app's popups (app.popup.PopupDialog) are built on it.
 */
public class ConfirmSheet {
    public Object dialog;
    public Object callback;
}
