// Stand-in for androidx.core CallbackWithHandler's failure runnable (package-private): tells the font
// request callback that the request failed with the status.
package tasks;

import E4.D_2;

public final class StatusRunnable implements Runnable {
    public final int status;
    public final int kind;
    public final D_2 callback;

    public StatusRunnable(int status, int kind, D_2 callback) {
        this.status = status;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.j.onTypefaceRequestFailed(status);
    }
}
