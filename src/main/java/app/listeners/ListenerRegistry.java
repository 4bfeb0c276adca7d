package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Callback;

/**
 * Holds listeners in a copy-on-write list so it can be iterated while listeners are added or
 * removed. hostType is 0 for an activity host and 1 for a fragment-manager host.
 * It is the back-press callback of that host.
 */
public final class ListenerRegistry extends OnBackPressedCallback {
    public int hostType;
    public Object host;
    public Callback connection;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public ListenerRegistry(boolean active) {
        super(active);
        this.active = active;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerRegistry(FragmentManager host) {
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

    @Override
    public void handleOnBackPressed() {
        switch (this.hostType) {
            case 1:
                // A fragment manager goes back one entry of its own back stack.
                ((FragmentManager) this.host).popBackStack();
                return;
            default:
                // Back on the payment-method screen closes it.
                ((KasirManageMethodActivity) this.host).finish();
                return;
        }
    }
}
