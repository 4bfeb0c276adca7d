/*
 * Callback with no arguments, stored by the POS constructor of RekeningFormState.
 */
package app.ui.dialog;

public interface RekeningSavedListener {
    void onRekeningSaved();
}
