package picker;

import android.app.Activity;
import android.content.Context;

import app.ui.dialog.TwoStringListener;
import app.ui.dialog.UiTaskRunnable;

/**
 * Date range picker of the history filter (UiTaskRunnable task 16): it is shown at once on the
 * activity's UI thread, and the chosen start and end dates go to listener.
 */
public final class DatePickerHolder {
    public final Object context;
    public final Object listener;
    public Object picker;

    public DatePickerHolder(Context context, TwoStringListener listener) {
        this.context = context;
        this.listener = listener;
        // A null context or a destroyed activity opens no picker; the holder then only keeps
        // context and listener.
        if (context != null) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                // runOnUiThread runs task 16 at once when already on the UI thread, otherwise
                // posts it.
                activity.runOnUiThread(new UiTaskRunnable(16, this));
            }
        }
    }
}
