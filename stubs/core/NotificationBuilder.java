// Stand-in for androidx.core.app.NotificationCompat.Builder as R8 inlined it into
// FirebaseCloudMessagingService: the caller fills the builder's fields (the small icon, defaults and
// flags on the template notification) and build() makes the notification with the real
// NotificationCompat.Builder of androidx.core.
package core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    /** NotificationCompat's limit for title and text. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Template: icon, defaults and flags are taken from it. */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public int priority;
    public String category;
    public PendingIntent contentIntent;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts title and text to NotificationCompat's maximum length. */
    public static CharSequence toText(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public Notification build() {
        // Only the template's icon, defaults and flags carry over; NotificationCompat.Builder
        // builds from its whole template, sound and when included.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setCategory(category)
                .setContentIntent(contentIntent)
                .setVisibility(visibility);
        if (notification.defaults != 0) {
            builder.setDefaults(notification.defaults);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
