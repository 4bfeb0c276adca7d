package app.ui.dialog;

/**
 * Views and data of a kolektif list sheet (UiTaskRunnable tasks 6, 7, 9, 10 and 11): the category
 * or list it belongs to (parent), its items and adapter, and host, the handler that is told when
 * the lists change. ModelRegistry(0) is the holder callers create.
 */
public class ListHolder {
    public Object context;
    public Object dialog;
    public Object recyclerView;
    public Object titleView;
    public Object addButton;
    public Object filterInput;
    public Object parent;
    public Object items;
    public Object adapter;
    public Object host;
}
