/*
 * Re-enables the save button on the EditDownlineActivity reached through the SubmitCallback's
 * owner, which must be an EditDownlineClickListener; both mode branches do the same.
 */
package app.listeners;

import app.callback.SubmitCallback;

public final class ReenableButtonRunnable implements Runnable {
    public final int mode;
    public final SubmitCallback owner;

    public ReenableButtonRunnable(SubmitCallback owner, int mode) {
        this.mode = mode; this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            default:
                ((EditDownlineClickListener)owner.owner).activity.saveButton.setEnabled(true);
                break;
            case 0:
                ((EditDownlineClickListener)owner.owner).activity.saveButton.setEnabled(true);
                break;
        }
    }
}
