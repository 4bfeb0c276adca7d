package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.WebviewActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The home tab: the user card, running text, banners and menu sections; its tiles, the sub-menu
 * grid and the web menu; the popup, pull to refresh and the update prompt; the bottom navigation.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest extends AppTest {

    /** The smallest clickable view that shows the text as one of its lines. */
    static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() && ("\n" + texts(view)).contains("\n" + text + "\n") ? view : null;
    }

    /** Taps the tile that shows the name and returns the screen it starts. */
    static Intent tap(Activity screen, String name) throws InterruptedException {
        waitFor(name, () -> find(screen.getWindow().getDecorView(), name) != null);
        find(screen.getWindow().getDecorView(), name).performClick();
        waitFor("the screen of " + name, () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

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
        SubMenuActivity subMenu = Robolectric.buildActivity(SubMenuActivity.class, more).setup().get();
        assertEquals(TransaksiPpobPilihOperatorActivity.class.getName(), tap(subMenu, "Internet & TV").getComponent().getClassName());

        Intent web = tap(subMenu, "Bantuan");
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        String address = ((KategoriMenuModel) web.getParcelableExtra("menu")).getWeburl();
        assertEquals(server.url() + "bantuan.html", address);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals(address, shadowOf(page.webView).getLastLoadedUrl());
        try (InputStream in = new URL(address).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Pusat Bantuan"));
        }
    }
}
