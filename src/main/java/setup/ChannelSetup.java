/*
 * Static helpers that configure a NotificationChannel: a description for the primary or the
 * tertiary channel, and settings that any channel can share.
 */
package setup;

import android.app.Notification;
import android.app.NotificationChannel;

/** Descriptions and lock-screen visibility of the notification channels (see channels.NotificationChannels). */
public final class ChannelSetup {

    public static void setUpPrimaryChannel(NotificationChannel channel) {
        channel.setDescription("Pemberitahuan akun dan login");
    }

    public static void setUpTertiaryChannel(NotificationChannel channel) {
        channel.setDescription("Info dan promo");
    }

    public static void applyCommonSettings(NotificationChannel channel) {
        // Public visibility shows the whole notification on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(true);
    }
}
