/*
 * Wraps one UiTaskRunnable in a final field for later access.
 */
package app.ui.dialog;

public final class DialogHolder {
    public final UiTaskRunnable holder;

    public DialogHolder(UiTaskRunnable holder) {
        this.holder = holder;
    }
}
