/*
 * Creates the app's notification channels when the process starts, and carries public fields for a
 * pending count, the current MainActivity and the user. On Android O and later, onCreate builds
 * three channels and runs each through the same chain of setup helpers, with one more step on Q
 * and later. All three get the same alert1 sound with notification usage before they are
 * registered with NotificationManager.
 */
package com.m23.qitakomgrosir.models.common;

import setup.ChannelSetup;

import compat.Api29Channels;

import channels.NotificationChannels;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.models.objects.UserModel;

public class App extends Application {
    public int pendingCount = 0;
    public MainActivity activity;
    public UserModel user;

    @Override
    public final void onCreate() {
        super.onCreate();
        new Handler(Looper.getMainLooper());

        // SETTINGAN SOUND NOTIFIKASI
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The sound points at the raw resource alert1 inside this package. The same URI and
            // audio attributes are shared by all three channels.
            Uri sound1 = Uri.parse("android.resource://" + getPackageName() + "/raw/alert1");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel channel = NotificationChannels.createPrimaryChannel();
            ChannelSetup.setUpPrimaryChannel(channel);
            // This step needs API 29, so it sits behind a second version check inside the O block.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Api29Channels.configure(channel);
            }
            ChannelSetup.applyCommonSettings(channel);
            NotificationChannels.applySharedSettings(channel);
            // Set after the helper calls, so this sound and usage are the last values put on the
            // channel.
            channel.setSound(sound1, audioAttributes);

            NotificationChannel channel1 = NotificationChannels.createSecondaryChannel();
            NotificationChannels.setUpSecondaryChannel(channel1);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Api29Channels.configure(channel1);
            }
            ChannelSetup.applyCommonSettings(channel1);
            NotificationChannels.applySharedSettings(channel1);
            channel1.setSound(sound1, audioAttributes);

            NotificationChannel channel2 = NotificationChannels.createTertiaryChannel();
            ChannelSetup.setUpTertiaryChannel(channel2);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Api29Channels.configure(channel2);
            }
            ChannelSetup.applyCommonSettings(channel2);
            NotificationChannels.applySharedSettings(channel2);
            channel2.setSound(sound1, audioAttributes);


            // Registration runs on every start. Android keeps user-changed settings when a channel
            // with an existing id is created again.
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            manager.createNotificationChannel(channel1);
            manager.createNotificationChannel(channel2);
        }
    }

}
