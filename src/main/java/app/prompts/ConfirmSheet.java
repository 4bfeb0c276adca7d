package app.prompts;

import app.holder.DialogHolder;

/**
 * A confirm sheet: its dialog, and the callback told OK (onConfirm) or cancel (onCancel). The
 * app's popups (app.popup.PopupDialog) are built on it.
 */
public class ConfirmSheet extends DialogHolder {
    /**
     * Typed Object, so any callback fits and each reader casts it to its own type.
     */
    public Object callback;
}
