package app.listeners;

import com.google.android.gms.internal.measurement.g1_2;

/**
 * Every mode does the same thing: it enables the save button again. The owner's k field must be an
 * EditDownlineClickListener.
 */
public final class ReenableButtonRunnable implements Runnable {
    public final int mode;
    public final g1_2 owner;

    public ReenableButtonRunnable(g1_2 owner, int mode) {
        this.mode = mode; this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            default:
                ((EditDownlineClickListener)owner.k).activity.saveButton.setEnabled(true);
                break;
            case 0:
                ((EditDownlineClickListener)owner.k).activity.saveButton.setEnabled(true);
                break;
        }
    }
}
