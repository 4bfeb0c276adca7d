package app.callbacks;

import app.ui.dialog.DialogCallback;

/**
 * The callback of a confirm sheet (app.prompts.ConfirmSheet / app.popup.PopupDialog): OK calls
 * onConfirm, cancel onCancel.
 */
public interface PriceChangeCallback extends DialogCallback {
}
