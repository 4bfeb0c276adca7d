// Stand-in for R8's renamed FragmentManager.PopBackStackState ("H_2"), the pop operation the app
// builds as new H_2(fragmentManager, name, id, flags) for the manager to enqueue: enqueue(false)
// hands the same pop to the manager (popBackStack by name, or by id when id >= 0).
package androidx.fragment.app;

public class H_2 {
    public final FragmentManager manager;
    public final String name;
    public final int id;
    public final int flags;

    public H_2(FragmentManager manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    /** Enqueues the pop on the manager; it runs with the manager's next pending actions. */
    public void enqueue(boolean allowStateLoss) {
        // allowStateLoss is ignored here: popBackStack always checks whether state was saved.
        if (id >= 0) {
            manager.popBackStack(id, flags);
        } else {
            manager.popBackStack(name, flags);
        }
    }
}
