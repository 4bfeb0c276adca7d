/*
 * Builds RemoteMessage objects with message, feeds them straight to the app's
 * FirebaseCloudMessagingService, and reads back what it posted through Robolectric's notification
 * manager shadow. Messages with a notification part are checked for channel, title and text, and
 * for transactions also for the tap intent that opens the detail. A data-only message with an
 * image must open a popup over the main screen and post nothing. firebaseIssues puts a token where
 * Firebase keeps it and calls onNewToken, so the login and the next start can be checked for
 * sending it.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.Splash;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.network.FirebaseCloudMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

/**
 * Push messages as Firebase hands them to the app's messaging service: the notification of each
 * kind on its channel, the tap on a transaction's, the image popup over the open main screen.
 */
public class PushTest extends AppTest {

    /** A message as Firebase reads it off the wire: a notification part (or none) and data. */
    static RemoteMessage message(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        if (title != null) {
            // A gcm.n.e of 1 is the flag that makes RemoteMessage report a notification part; with
            // a null title the message is data only.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        // data is read in key, value pairs, so "tipe", "notif" puts tipe=notif; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    static FirebaseCloudMessagingService service() {
        // Each call creates a new service, but all of them post to the application's one manager,
        // so notifications add up across calls.
        return Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
    }

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    static void assertShown(Notification notification, String channel, String title, String body) {
        assertNotNull(notification);
        assertEquals(channel, notification.getChannelId());
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, notification.extras.getString(Notification.EXTRA_TEXT));
        // the channel the app made at its start, under its name
        assertEquals(channel, manager().getNotificationChannel(channel).getName().toString());
    }

    @Test
    public void eachKindOfMessageIsShownOnItsChannel() {
        FirebaseCloudMessagingService service = service();
        service.onMessageReceived(message("Login baru", "Akun anda masuk di perangkat lain", "tipe", "notif"));
        // A notif message is posted under id 1 on the Login channel.
        assertShown(notifications().getNotification(1), "Login", "Login baru", "Akun anda masuk di perangkat lain");

        service.onMessageReceived(message("Promo", "Diskon pulsa hari ini"));
        // A message without tipe still posts, two in all; its id is not fixed here, so the loop
        // keeps the last one on the Semua channel.
        assertEquals(2, notifications().size());
        Notification promo = null;
        for (Notification each : notifications().getAllNotifications()) {
            promo = "Semua".equals(each.getChannelId()) ? each : promo;
        }
        assertShown(promo, "Semua", "Promo", "Diskon pulsa hari ini");
        assertEquals(Notification.CATEGORY_PROMO, promo.category);

        // a kind the app does not know shows nothing
        service.onMessageReceived(message("Lain", "Tidak dikenal", "tipe", "lain"));
        assertEquals(2, notifications().size());
    }

    @Test
    public void aTransactionsNotificationOpensItsDetail() throws Exception {
        MainActivity main = login(NUMBER);
        // a purchase of the user's history that the server tells about
        String idtrx = null;
        synchronized (server.store()) {
            for (standin.Transaction trx : server.store().transactions) {
                // Keeps the id of the last stored transaction to 081311112222; with none, idtrx
                // stays null and parseInt below throws.
                idtrx = trx.tujuan.equals("081311112222") ? trx.id : idtrx;
            }
        }
        service().onMessageReceived(message("Transaksi Sukses", "Telkomsel 10.000 ke 081311112222 SUKSES", "tipe", "transaksi", "idtrx", idtrx));
        // A transaction's notification uses the transaction id as its notification id.
        Notification shown = notifications().getNotification(Integer.parseInt(idtrx));
        assertShown(shown, "Transaksi", "Transaksi Sukses", "Telkomsel 10.000 ke 081311112222 SUKSES");

        // The shadow exposes the intent inside the PendingIntent, which must target
        // TransaksiDetailActivity with the same idtrx extra.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TransaksiDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(idtrx, tap.getStringExtra("idtrx"));
        // Starting the detail from that intent must make it ask getTransaksiDetail for this id.
        TransaksiDetailActivity detail = Robolectric.buildActivity(TransaksiDetailActivity.class, tap).setup().get();
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("081311112222"));
        screenshot(detail, "push-detail");
        assertEquals(idtrx, server.lastCall("getTransaksiDetail").data.get("idtransaksi").getAsString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Telkomsel 10.000"));
    }

    @Test
    public void aDataMessageShowsItsImageOverTheOpenMainScreen() throws Exception {
        MainActivity main = login(NUMBER);
        // With a null title this is data only: the image URL and title arrive as data, and nothing
        // is posted, as the count of 0 below confirms.
        service().onMessageReceived(message(null, null, "imgurl", server.url() + "img/popup/promo.png", "title", "Promo"));
        waitFor("the popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.imageView) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(0, notifications().size());
        // OK on the popup must dismiss it.
        tap(popup.findViewById(R.id.button_OK));
        waitFor("the popup to close", () -> !popup.isShowing());
    }

    /**
     * What Firebase does when Google Play services issue this device a new token: it keeps the
     * token in its own store, then hands it to the app's messaging service.
     */
    static void firebaseIssues(String token) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Reaches Firebase's token store and metadata by reflection through their field and method
        // names, so a library that renames them fails here.
        Object store = ReflectionHelpers.getStaticField(FirebaseMessaging.class, "store");
        Object metadata = ReflectionHelpers.getField(messaging, "metadata");
        String version = ReflectionHelpers.callInstanceMethod(metadata, "getAppVersionCode");
        String sender = ReflectionHelpers.callStaticMethod(metadata.getClass(), "getDefaultSenderId",
                ClassParameter.from(FirebaseApp.class, FirebaseApp.getInstance()));
        ReflectionHelpers.callInstanceMethod(store, "saveToken", ClassParameter.from(String.class, ""),
                ClassParameter.from(String.class, sender), ClassParameter.from(String.class, token), ClassParameter.from(String.class, version));
        // Then the service is told of the token, as Firebase would do after saving it.
        service().onNewToken(token);
    }

    @Test
    public void theTokenGoesToTheServerWithTheLoginAndANewOneWithTheNextStart() throws Exception {
        firebaseIssues("token-pertama");
        login(NUMBER);
        // The first token rides on the loginOtp request and also sits on the session that getUser
        // sees.
        assertEquals("token-pertama", server.lastCall("loginOtp").data.get("firebasetoken").getAsString());
        assertEquals("token-pertama", server.lastCall("getUser").session.firebaseToken);

        firebaseIssues("token-baru");
        // Counted before Splash starts, so the wait is for a new getUser call, which must carry
        // token-baru.
        int asked = server.count("getUser");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor("the user", () -> server.count("getUser") > asked);
        assertEquals("token-baru", server.lastCall("getUser").data.get("firebasetoken").getAsString());
        assertEquals("token-baru", server.lastCall("getUser").session.firebaseToken);
        // Splash must still go on to MainActivity after sending the token.
        next(splash, MainActivity.class);
    }
}
