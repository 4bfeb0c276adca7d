/*
 * Declares a single no-argument callback that implementers run when an action happens.
 */
package app.ui.dialog;

public interface ActionCallback2 {
    void onAction();
}
