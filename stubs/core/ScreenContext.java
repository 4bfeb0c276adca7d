// Stand-in for androidx.core.app.NotificationManagerCompat as R8 inlined it into
// FirebaseCloudMessagingService: posts notifications through the real NotificationManagerCompat.
package core;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class ScreenContext {
    private final NotificationManagerCompat manager;

    public ScreenContext(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
