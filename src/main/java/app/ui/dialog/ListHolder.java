package app.ui.dialog;

/**
 * Views and data of a kolektif list sheet (UiTaskRunnable tasks 6, 7, 9, 10 and 11): its context
 * (encoders), the category or list it belongs to (typeRegistry), its items and adapter, and host,
 * the handler that is told when the lists change. ModelRegistry(0) is the holder callers create;
 * ModelRegistry() uses encoders and typeRegistry for its own registries.
 */
public class ListHolder {
    /**
     * typeRegistry is the KategoriMenuModel in task 7 and the KolektifListModel in task 11.
     * encoders is the context.
     */
    public Object typeRegistry;
    public Object encoders;
    public Object context;
    public Object dialog;
    public Object recyclerView;
    public Object titleView;
    public Object addButton;
    public Object filterInput;
    public Object items;
    public Object adapter;
    /**
     * host is the redirect itself in task 6, and a dispatcher whose target is the redirect in task
     * 10.
     */
    public Object host;
}
