package app.listeners;

import android.view.View;

/**
 * The ActionHandler the product edit screen hands to the PIN dialog (0 delete the product, 1 save
 * it): the kind and listener work exactly as in ActionHandler.
 */
public final class ActivityHolder extends ActionHandler {
    /**
     * Listener and kind go to ActionHandler unchanged: 0 deletes, 1 saves.
     */
    public ActivityHolder(View.OnClickListener listener, int kind) {
        super(listener, kind);
    }
}
