/*
 * Robolectric tests of the app start against the test server: the login with a phone number and
 * the OTP the server sent, a wrong OTP, and deleting an account. Each test reaches its screen
 * through shared helpers, then checks both what the screen shows and the server's own record.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as a user goes through it, against the stand-in server: the launcher, the login with a
 * phone number and the OTP the server sends, and the main screen with the home tab.
 */
public class AppStartTest extends AppTest {

    /**
     * A fixed tall screen size, so the home screenshot has the same size on every run.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h960dp")
    public void startLogsInWithTheOtpAndShowsTheHomeMenusAndBanners() throws Exception {
        LoginActivity login = openOtpStep();
        typeOtp(login, server.lastOtp());
        MainActivity main = next(login, MainActivity.class);

        RecyclerView menus = main.findViewById(R.id.category);
        waitFor("the home menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        // The banners are checked by the getBanners request reaching the server, not by what the
        // screen shows.
        waitFor("the banners", () -> server.count("getBanners") > 0);
        assertTrue(server.count("getMenu") > 0);
        // An always-true wait lets pending UI work run before the screenshot.
        waitFor("the home to settle", () -> true);
        screenshot(main, "start-home");
    }

    @Test
    public void aWrongOtpShowsTheErrorAndTheTriesLeft() throws Exception {
        LoginActivity login = openOtpStep();
        String right = server.lastOtp();
        // Uses whichever of the two fixed codes differs from the one the server sent.
        typeOtp(login, right.equals("11111") ? "22222" : "11111");
        // the loading dialog shows first, while the code is checked
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Otp Salah"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Otp Salah") && shown.contains("Tersisa 2 Kali Lagi"));
        // The server's count of tries left must agree with the two that the dialog shows.
        assertEquals(2, server.otpTriesLeft(NUMBER));
    }

    @Test
    public void deletingTheAccountEndsTheSessionAndOpensTheLogin() throws Exception {
        // A number of its own, since this test removes its account from the server.
        String number = "085711112222";
        MainActivity main = login(number);
        com.m23.qitakomgrosir.models.common.App app = (com.m23.qitakomgrosir.models.common.App) main.getApplication();
        // as the account menu opens it
        Intent open = new Intent(main, com.m23.qitakomgrosir.activity.HapusAkunActivity.class).putExtra("user", app.user);
        Activity screen = Robolectric.buildActivity(com.m23.qitakomgrosir.activity.HapusAkunActivity.class, open).setup().get();
        tap(screen.findViewById(R.id.button_delete));
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Pressing OK in the confirmation dialog sends the deletion.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        waitFor("the account deletion", () -> server.user(number) == null);
        waitFor("the success dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.success_title)));
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Closing the success dialog must lead to the login screen.
        next(screen, LoginActivity.class);
    }

}
