package app.listeners;

import androidx.fragment.app.I_2;

import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Callback;

/**
 * Holds listeners in a copy-on-write list so it can be iterated while listeners are added or
 * removed. hostType is 0 for an activity host and 1 for a fragment-manager host.
 */
public final class ListenerRegistry {
    public int hostType;
    public Object host;
    public Callback connection;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public ListenerRegistry(boolean active) {
        this.active = active;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerRegistry(I_2 host) {
        this(false);
        this.hostType = 1;
        this.host = host;
    }

    public ListenerRegistry(KasirManageMethodActivity host) {
        // An activity host starts active, while a fragment-manager host starts inactive.
        this(true);
        this.hostType = 0;
        this.host = host;
    }
}
