/*
 * Routes a click either to KolektifTransaksiAdapter.toggleSelection or, in the way the
 * android:onClick layout attribute works, to a public method named by action that takes a View and
 * lives on the view's context. The five-argument constructor takes mode from its int argument. The
 * two-argument constructor fixes mode 2, the reflective path. In that path payload and target
 * start empty. The first click fills them with the found Method and the Context that owns it, so
 * later clicks skip the search.
 */
package app.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActionClickListener implements View.OnClickListener {
    public final String action;
    /**
     * In modes 0 and 1 this is the adapter. In mode 2 it is the Context whose method is invoked,
     * set once the lookup succeeds.
     */
    public Object target;
    public final Object anchor;
    /**
     * In modes 0 and 1 this is the row's model. In mode 2 it caches the Method and stays null
     * until a click resolves it.
     */
    public Object payload;
    public final int mode;

    public ActionClickListener(KolektifTransaksiAdapter kolektifTransaksiAdapter, KolektifTransaksiHolder kolektifTransaksiHolder, KolektifTransaksiModel kolektifTransaksiModel, String str, int i) {
        this.mode = i;
        this.target = kolektifTransaksiAdapter;
        this.anchor = kolektifTransaksiHolder;
        this.payload = kolektifTransaksiModel;
        this.action = str;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String action = this.action;
        Object anchor = this.anchor;
        // Modes 0 and 1 both pass the row's status as action, so toggleSelection only changes
        // anything for a row whose status is "Sukses".
        switch (mode) {
            case 0:
                KolektifTransaksiAdapter.toggleSelection((KolektifTransaksiAdapter) target, (KolektifTransaksiHolder) anchor, (KolektifTransaksiModel) payload, action);
                return;
            case 1:
                KolektifTransaksiAdapter.toggleSelection((KolektifTransaksiAdapter) target, (KolektifTransaksiHolder) anchor, (KolektifTransaksiModel) payload, action);
                return;
            default:
                View view2 = (View) anchor;
                // Looks the handler up on the view's context chain once, then reuses it
                resolve:
                if (((Method) payload) == null) {
                    // Starts at the view's own context and moves to each ContextWrapper's base
                    // until one has a public method action(View); getMethod also finds inherited
                    // public methods, and restricted contexts are skipped.
                    Context context = view2.getContext();
                    while (context != null) {
                        try {
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod(action, View.class);
                                if (method != null) {
                                    payload = method;
                                    target = context;
                                    break resolve;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // Ignore
                        }
                        // A context that is not a ContextWrapper ends the walk, and the code falls
                        // through to the exception below.
                        context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;

                    }
                    int id = view2.getId();
                    // The id's resource name goes into the message only when the view has an id;
                    // for NO_ID the part is left empty.
                    String resourceEntryName = id == View.NO_ID ? "" : " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                    throw new IllegalStateException("Could not find method " + action
                            + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                            + String.valueOf(view2.getClass()) + resourceEntryName);
                }
                // An exception thrown by the invoked method arrives as InvocationTargetException
                // and is rethrown as IllegalStateException with it as the cause.
                try {
                    ((Method) payload).invoke(((Context) target), view);
                    return;
                } catch (IllegalAccessException e2) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e2);
                } catch (InvocationTargetException e3) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e3);
                }
        }
    }

    public ActionClickListener(View view, String str) {
        this.mode = 2;
        this.anchor = view;
        this.action = str;
    }
}
