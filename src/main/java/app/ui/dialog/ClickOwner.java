package app.ui.dialog;

/**
 * The task id and payload of a UiTaskRunnable, as the list-row callbacks of its sheets read them
 * back through the owner they were given (OmniProdukCallback.owner).
 */
public abstract class ClickOwner {
    public final int taskId;
    public final Object payload;

    public ClickOwner(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
