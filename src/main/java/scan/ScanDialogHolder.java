package scan;

/**
 * Views and data of a kolektif sheet built by UiTaskRunnable (tasks 8 and 14). KolektifDialogState
 * is the holder callers create.
 */
public class ScanDialogHolder {
    /**
     * Every field is an Object; each task casts it back to the type it put there.
     */
    public Object context;
    public Object dialog;
    public Object titleView;
    public Object inputOrTotal;
    public Object okButton;
    public Object cancelButton;
    public Object recyclerView;
    public Object data;
    public boolean editMode;
}
