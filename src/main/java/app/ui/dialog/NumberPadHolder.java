package app.ui.dialog;

/**
 * Views and data of the saved destination numbers sheets built by UiTaskRunnable (tasks 17 to 20);
 * SearchState is the holder callers create.
 */
public class NumberPadHolder {
    public Object context;
    public Object dialog;
    public Object listener;
    public Object category;
    /**
     * The fields named with "Or" change meaning by task: list and adapter in task 19, inputs and
     * model in task 20.
     */
    public Object nameInputOrItems;
    public Object numberInputOrList;
    public Object okButtonOrTitle;
    public Object cancelButtonOrClose;
    public Object modelOrAdapter;
}
