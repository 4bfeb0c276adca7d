/*
 * Drives the logged-in home screen under Robolectric against the test server and checks what it
 * shows and which screens its taps start. Every test calls home(), which logs in and waits until
 * the menu sections have items. From there, tap(screen, name) finds a clickable view by its text,
 * taps it and takes the started intent off the activity's shadow. Tests that change the server's
 * store (popup, running text, update settings) make the change while holding the store's lock and
 * put the old values back in a finally block.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.activity.WebviewActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.otp.HomeFragment;
import app.otp.MainHomeFragment;
import app.otp.ProductListFragment;
import app.otp.TabsFragment;

/**
 * The home tab: the user card, running text, banners and menu sections; its tiles, the sub-menu
 * grid and the web menu; the popup, pull to refresh and the update prompt; the bottom navigation.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest extends AppTest {

    /** The smallest clickable view that shows the text as one of its lines. */
    static View find(View view, String text) {
        // Searches depth first and asks the children before the view itself, so a clickable
        // ancestor is returned only when no clickable descendant carries the line.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The pattern needs the text with a line break on each side. Prefixing one to texts() lets
        // its first line match too, and the break after the text keeps a longer line that merely
        // begins with it from matching.
        return view.isClickable() && ("\n" + texts(view)).contains("\n" + text + "\n") ? view : null;
    }

    /** Taps the tile that shows the name and returns the screen it starts. */
    static Intent tap(Activity screen, String name) throws InterruptedException {
        // The tile may not be laid out yet, so it is looked for until it appears; tap() then
        // searches again from the decor view.
        waitFor(name, () -> find(screen.getWindow().getDecorView(), name) != null);
        tap(find(screen.getWindow().getDecorView(), name));
        // peek leaves the started intent in place, so the wait does not consume it. The get on the
        // next line removes it, so a later call sees only screens started after this tap.
        waitFor("the screen of " + name, () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Logs the seed number in and returns the main screen once the home's section list
     * (R.id.category) has an adapter with at least one item; the tile and menu checks rely on this
     * wait.
     */
    static MainActivity home() throws InterruptedException {
        MainActivity main = login(NUMBER);
        RecyclerView sections = main.findViewById(R.id.category);
        waitFor("the home menus", () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void homeTilesOpenTheirScreensTheSubMenuAndTheWebPage() throws Exception {
        MainActivity main = home();
        assertEquals(TransaksiElektrikActivity.class.getName(), tap(main, "Pulsa").getComponent().getClassName());

        Intent more = tap(main, "Lainnya");
        assertEquals(SubMenuActivity.class.getName(), more.getComponent().getClassName());
        // The sub-menu screen is built from the very intent the tile started, so it reads the same
        // extras the app passed; its tiles are then tapped through the same helper on this
        // activity.
        SubMenuActivity subMenu = Robolectric.buildActivity(SubMenuActivity.class, more).setup().get();
        assertEquals(TransaksiPpobPilihOperatorActivity.class.getName(), tap(subMenu, "Internet & TV").getComponent().getClassName());
        // opened without its menu, each screen only closes
        assertTrue(Robolectric.buildActivity(SubMenuActivity.class, new Intent()).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WebviewActivity.class, new Intent()).setup().get().isFinishing());

        Intent web = tap(subMenu, "Bantuan");
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The web tile passes its menu entry as a Parcelable extra under "menu", and its web URL
        // points at the test server, so the page can be fetched for real below.
        String address = ((KategoriMenuModel) web.getParcelableExtra("menu")).getWeburl();
        assertEquals(server.url() + "bantuan.html", address);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals(address, shadowOf(page.webView).getLastLoadedUrl());
        // Reads the served page over HTTP, which shows the address resolves to the help page and
        // was not merely handed to the WebView.
        try (InputStream in = new URL(address).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Pusat Bantuan"));
        }
    }

    @Test
    public void theHomeTabShowsTheUserCardRunningTextBannersAndMenusAndTheCardTopsUp() throws Exception {
        MainActivity main = home();
        MainHomeFragment home = main.homeFragment;
        waitFor("the user card", () -> texts(home.userCard).contains("Toko Maju Jaya"));
        String card = texts(home.userCard);
        // The card text is the assertion message, so a failure shows what the card held.
        assertTrue(card, card.contains("QG0001") && card.contains("250.000") && card.contains("120"));
        assertTrue(home.userCard.isShown());
        assertFalse(home.loginCard.isShown());
        // The expected text is read from the server's store, so it follows whatever the store
        // holds at that moment.
        waitFor("the running text", () -> server.store().runningText.contentEquals(home.runningTextView.getText()));
        waitFor("the banners", () -> home.viewPager.getAdapter() != null && home.viewPager.getAdapter().getItemCount() == 3);
        String menus = texts(home.recyclerView);
        assertTrue(menus, menus.contains("Pulsa & Data") && menus.contains("Tagihan & Token") && menus.contains("Token PLN"));

        assertEquals(main.getString(R.string.str_topup), home.topupButton.getText().toString());
        tap(home.topupButton);
        // The next started activity is read without waiting, so the top-up screen must be started
        // during the tap itself.
        assertEquals(TopupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePopupTheServerNamesShowsOnTheHome() throws Exception {
        // The popup path is set before home(), so it is in place when the home asks the server for
        // it (getPopup).
        server.setPopup("img/popup/promo.png");
        try {
            MainActivity main = home();
            // The popup is told apart from other dialogs as the latest showing one that has an
            // imageView.
            waitFor("the popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.imageView) != null);
            Dialog popup = ShadowDialog.getLatestDialog();
            tap(popup.findViewById(R.id.button_OK));
            waitFor("the popup to close", () -> !popup.isShowing());
            // The reply the server sent to getPopup carries the full image URL on the test server.
            assertTrue(server.lastCall("getPopup").reply.toString().contains(server.url() + "img/popup/promo.png"));
        } finally {
            // Runs even when an assertion failed, leaving the server with an empty popup path for
            // the tests that follow.
            server.setPopup("");
        }
    }

    /**
     * Pulls the home's content down past the refresh point and lets it go, then draws the screen
     * for a while as a display would, each frame at its time (the spinner's animation runs as it is
     * drawn, and its end starts the refresh).
     */
    static void pull(Activity screen, SwipeRefreshLayout swipe) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Worked numbers: down at y=50, then 29 moves from y=60 to y=1180 in steps of 40, each
        // stamped y milliseconds after the down, then up at y=1200 at 1300 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 60; y <= 1200; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        View window = screen.getWindow().getDecorView();
        // An offscreen bitmap the size of the window receives each draw.
        Canvas display = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // View.draw reads the drawing time from the attach info for its animations. Setting it to
        // the current uptime before each frame lets the spinner animation move on.
        Object frames = ReflectionHelpers.getField(window, "mAttachInfo");
        // 40 frames, each followed by 20 ms of main-looper time, give 800 ms in all.
        for (int frame = 0; frame < 40; frame++) {
            ReflectionHelpers.setField(frames, "mDrawingTime", android.os.SystemClock.uptimeMillis());
            window.draw(display);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void pullingToRefreshReloadsTheHomeAndAnEndedSessionShowsTheLoginCard() throws Exception {
        MainActivity main = home();
        MainHomeFragment home = main.homeFragment;
        waitFor("the running text", () -> server.store().runningText.contentEquals(home.runningTextView.getText()));
        // Call counts taken before the pull; the refresh must raise both.
        int users = server.count("getUser");
        int menus = server.count("getMenu");
        String before = server.store().runningText;
        server.setRunningText("Promo akhir pekan: cashback token PLN");
        // With the session ended in the store, the refreshed user request finds no session, and
        // the home swaps the user card for the login card.
        synchronized (server.store()) {
            server.store().endSessions(NUMBER); // signed out from another device
        }
        try {
            pull(main, home.refreshLayout);
            waitFor("the new running text", () -> "Promo akhir pekan: cashback token PLN".contentEquals(home.runningTextView.getText()));
            // Both the user and the menu are requested again, not just the running text.
            assertTrue(server.count("getUser") > users && server.count("getMenu") > menus);
            waitFor("the login card", () -> home.loginCard.isShown());
            assertFalse(home.userCard.isShown());
            tap(home.loginButton);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.setRunningText(before);
        }
    }

    @Test
    public void aNewerVersionInTheSettingsPromptsTheUpdate() throws Exception {
        // The settings object is changed in place before home(), so this login's settings read
        // finds the custom update type, version 2 and the download link.
        JsonObject settings = server.store().settings;
        synchronized (server.store()) {
            settings.addProperty("jenis_update", "custom");
            settings.addProperty("versi_update", "2");
            settings.addProperty("link_update", server.url() + "unduh/app.apk");
        }
        try {
            MainActivity main = home();
            // The update prompt is recognised as the showing dialog that has a button_Batal.
            waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.button_Batal) != null);
            // OK leaves the app for the link: an ACTION_VIEW intent whose data is the download
            // URL.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_OK));
            waitFor("the download page", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.url() + "unduh/app.apk", download.getDataString());
        } finally {
            synchronized (server.store()) {
                // Puts the three update settings back to the listed values, whether or not the
                // test passed, again under the store's lock.
                settings.addProperty("jenis_update", "tidak_ada");
                settings.addProperty("versi_update", "1");
                settings.addProperty("link_update", "");
            }
        }
    }

    @Test
    public void theBottomNavigationSwitchesBetweenTheFourTabs() throws Exception {
        MainActivity main = home();
        // The two arrays pair by index: history shows TabsFragment, inbox ProductListFragment,
        // account HomeFragment and home MainHomeFragment. Ending on home leaves the screen as it
        // started.
        int[] items = {R.id.navigation_history, R.id.navigation_inbox, R.id.navigation_akun, R.id.navigation_home};
        Class<?>[] tabs = {TabsFragment.class, ProductListFragment.class, HomeFragment.class, MainHomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            tap(main.findViewById(items[i]));
            waitFor("the tab", () -> true);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // The fragment in frame_container must be exactly that class, not a subclass, its view
            // must be on screen, and the tapped item must be the selected one.
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.getView().isShown());
            assertEquals(items[i], main.bottomNavigation.getSelectedItemId());
        }
    }
}
