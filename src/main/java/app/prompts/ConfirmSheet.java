package app.prompts;

import app.holder.ContextHolder;

/**
 * A confirm sheet: its dialog, and the callback told OK (onConfirm) or cancel (onCancel). The
 * app's popups (app.popup.PopupDialog) are built on it.
 */
public class ConfirmSheet extends ContextHolder {
    public Object dialog;
    public Object callback;
}
