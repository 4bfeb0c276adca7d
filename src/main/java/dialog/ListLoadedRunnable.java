package dialog;

import app.adapter.MultiViewAdapter;
import app.callback2.LoginRedirect;
import app.callback2.OperatorHostFragment;
import app.callback2.TransaksiClickListener;
import app.history.UiUpdateTask;
import app.ui.dialog.ModelRegistry;
import app.ui.dialog.UiTaskRunnable;

import java.util.ArrayList;

import transaksi.CallbackDispatcher;

/**
 * Runs on the UI thread after a kolektif list was saved and the lists were loaded again (posted by
 * transaksi.CallbackDispatcher.onListLoaded, kind 0): the open kolektif lists sheet (a
 * ModelRegistry reached through the TransaksiClickListener that opened the form) and the list
 * picker of the kolektif screen show the new lists.
 */
public final class ListLoadedRunnable implements Runnable {
    /**
     * Must be a transaksi.CallbackDispatcher whose target is the TransaksiClickListener that
     * opened the form; run() casts it without checking.
     */
    public final Object target;
    public final int kind;
    public final ArrayList list;

    public ListLoadedRunnable(Object target, int kind, ArrayList list) {
        this.target = target;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        TransaksiClickListener opener = (TransaksiClickListener) ((CallbackDispatcher) this.target).target;
        ModelRegistry registry = (ModelRegistry) ((UiTaskRunnable) opener.target).payload;
        // The holder keeps this very list, not a copy.
        registry.items = this.list;
        MultiViewAdapter adapter = (MultiViewAdapter) registry.adapter;
        // No adapter means the sheet's list was never built, so only the holder's list changes.
        if (adapter != null) {
            // Separate copies, as when the sheet was built, so filtering never changes the holder's
            // list.
            adapter.items = new ArrayList<>(this.list);
            adapter.sourceItems = new ArrayList<>(this.list);
            adapter.notifyDataSetChanged();
        }
        // The screen's list picker shows the saved lists too (as after a delete, UiTaskRunnable 6).
        OperatorHostFragment host = (OperatorHostFragment) ((LoginRedirect) registry.host).link.fragment;
        // The screen shares the same list object as the holder.
        host.kolektifList = this.list;
        new UiUpdateTask(host, 8, this.list).run();
    }
}
