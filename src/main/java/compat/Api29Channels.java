package compat;

import android.app.NotificationChannel;

/** Channel settings that exist only from API 29 (Android 10) on; App calls this behind that check. */
public final class Api29Channels {

    /**
     * Calling this below API 29 would fail, because setAllowBubbles does not exist there.
     */
    public static void configure(NotificationChannel channel) {
        channel.setAllowBubbles(true);
    }
}
