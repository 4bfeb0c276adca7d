package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The three notification channels of the app, whose ids the push service posts to: "Login" for
 * account notices, "Transaksi" for transaction results and "Semua" for everything else (promos).
 */
public final class NotificationChannels {

    /**
     * Importance is fixed once a channel exists on a device, so changing it here does not change a
     * channel that was already created.
     */
    public static NotificationChannel createPrimaryChannel() {
        return new NotificationChannel("Login", "Login", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel("Transaksi", "Transaksi", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createTertiaryChannel() {
        // Default importance lets promos make a sound without popping up, unlike the two
        // high-importance channels.
        return new NotificationChannel("Semua", "Semua", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Only the Transaksi channel gets a description.
     */
    public static void setUpSecondaryChannel(NotificationChannel channel) {
        channel.setDescription("Status transaksi");
    }

    /** Lights and vibration, the same on every channel. */
    public static void applySharedSettings(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.enableVibration(true);
    }
}
