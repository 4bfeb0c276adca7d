/*
 * Turns incoming push messages into UI updates or system notifications. A message with data but no
 * notification payload goes to the activity stored on App, where it runs on that activity's UI
 * thread as a UiUpdateTask with code 21, but only when such an activity is set. A message with a
 * notification payload is built into a Notification, and the "tipe" data value sets its id, label
 * and tap action before ScreenContext.notify posts it. Any exception during this is swallowed, so
 * a bad message yields nothing rather than a crash.
 */
package com.m23.qitakomgrosir.network;

import core.NotificationBuilder;
import core.ScreenContext;

import com.google.firebase.messaging.RemoteMessage;

import app.history.UiUpdateTask;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.models.common.App;

import java.util.Random;

public class FirebaseCloudMessagingService extends FirebaseMessagingService {

    /**
     * Hands straight to c, which is public and so can also be called directly with a
     * RemoteMessage.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        c(remoteMessage);
    }

    public final void c(RemoteMessage remoteMessage) {
        try {
            // Data-only messages are never shown as notifications, and with no stored activity
            // they are dropped.
            if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() == null && ((App) getApplicationContext()).activity != null) {
                ((App) getApplicationContext()).activity.runOnUiThread(new UiUpdateTask(this, 21, remoteMessage));
            }
            if(remoteMessage.getNotification() != null) {
                ScreenContext notificationManagerCompat = new ScreenContext(this);
                Notification notification = null;
                // The id stays 0 only when no branch builds a notification, and then nothing is
                // posted.
                int notificationId = 0;
                if(remoteMessage.getData().size() > 0) {
                    // A missing "tipe" makes this switch on null throw NullPointerException, which
                    // the outer catch absorbs; an unknown value leaves notification null.
                    switch (remoteMessage.getData().get("tipe")) {
                        case "notif": {
                            // Fixed id 1, so each new "notif" message replaces the previous one.
                            notificationId = 1;
                            NotificationBuilder builder = new NotificationBuilder(FirebaseCloudMessagingService.this, "Login");
                            builder.notification.icon = R.drawable.icon_wifi;
                            builder.title = NotificationBuilder.toText(remoteMessage.getNotification().getTitle());
                            builder.text = NotificationBuilder.toText(remoteMessage.getNotification().getBody());
                            builder.priority = 1;
                            builder.category = "msg";
                            notification = builder.build();
                            break;
                        } case "transaksi": {
                            try {
                                // A numeric idtrx such as "123" becomes id 123, so updates to one
                                // transaction replace each other; a missing or non-numeric value
                                // falls back to a random id from 0 to 999.
                                notificationId = Integer.parseInt(remoteMessage.getData().get("idtrx"));
                            } catch (Exception ex) {
                                notificationId = new Random().nextInt(1000);
                            }
                            Intent notificationIntent = new Intent(getApplicationContext(), TransaksiDetailActivity.class);
                            notificationIntent.putExtra("idtrx", remoteMessage.getData().get("idtrx"));
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Using the notification id as request code keeps PendingIntents for
                            // different transactions apart, and FLAG_CANCEL_CURRENT replaces an
                            // earlier one with the same code so a tap carries the latest idtrx.
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationBuilder builder = new NotificationBuilder(FirebaseCloudMessagingService.this, "Transaksi");
                            // -1 is Notification.DEFAULT_ALL, turning on default sound, vibration
                            // and lights.
                            builder.notification.defaults = -1;
                            builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                            builder.notification.icon = R.drawable.icon_wifi;
                            builder.title = NotificationBuilder.toText(remoteMessage.getNotification().getTitle());
                            builder.text = NotificationBuilder.toText(remoteMessage.getNotification().getBody());
                            // 2 and 1 match Notification.PRIORITY_MAX and PRIORITY_HIGH, so
                            // transaction alerts rank above the other kinds.
                            builder.priority = 2;
                            builder.category = "msg";
                            builder.contentIntent = pendingIntent;
                            // 1 matches Notification.VISIBILITY_PUBLIC, showing full content on
                            // the lock screen.
                            builder.visibility = 1;
                            notification = builder.build();
                            break;
                        }
                    }
                }else{
                    Random r = new Random();
                    // Random ids let several plain messages stack, though two that draw the same
                    // number replace each other.
                    notificationId = r.nextInt(1000);
                    NotificationBuilder builder = new NotificationBuilder(FirebaseCloudMessagingService.this, "Semua");
                    builder.notification.icon = R.drawable.icon_wifi;
                    builder.title = NotificationBuilder.toText(remoteMessage.getNotification().getTitle());
                    builder.text = NotificationBuilder.toText(remoteMessage.getNotification().getBody());
                    builder.priority = 1;
                    builder.category = "promo";
                    Notification noti = builder.build();
                    notification = noti;
                }
                if(notification != null) notificationManagerCompat.notify(notificationId, notification);
            }
        } catch (Exception ex) {
            // errors while showing a notification are ignored
        }
    }
}
