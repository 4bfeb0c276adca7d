package app.listeners;

import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;

/**
 * A listener of the product edit screen that keeps that screen (KasirEditProdukClickListener);
 * the PIN and response handlers reach the activity through it.
 */
public abstract class ScreenContext {
    /**
     * Final, so every handler reached through this listener sees the same activity.
     */
    public final KasirEditProdukActivity activity;

    protected ScreenContext(KasirEditProdukActivity activity) {
        this.activity = activity;
    }
}
