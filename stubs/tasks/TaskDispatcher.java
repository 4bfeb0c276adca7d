// Stand-in for the gms Preconditions helper as the measurement code merged into
// app.ui.dialog.UiTaskRunnable calls it, under the name it imports; it forwards to the served
// com.google.android.gms.common.internal.Preconditions.
package tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskDispatcher {
    private TaskDispatcher() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
