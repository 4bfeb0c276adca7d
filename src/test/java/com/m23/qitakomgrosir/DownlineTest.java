package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The downlines of the seed user (081234567890, QG0001): the list and its search, the row's
 * options, and balance transfers to a downline (QG0002 Berkah Cell, 085711112222).
 */
public class DownlineTest extends AppTest {

    static final String DOWNLINE = "085711112222";

    /** Opens the account tab of the main screen and taps its downline card. */
    static DownlineListActivity openDownlines(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_akun);
        waitFor("the account tab", () -> main.findViewById(R.id.downline) != null);
        main.findViewById(R.id.downline).performClick();
        DownlineListActivity list = next(main, DownlineListActivity.class);
        waitFor("the downlines", () -> !list.adapter.loading && rows(list).getChildCount() == list.adapter.getItemCount());
        return list;
    }

    static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerViewDownline);
    }

    @Test
    public void theListShowsTheDownlinesAndTheSearchFiltersThemByNameOrId() throws Exception {
        MainActivity main = login(NUMBER);
        DownlineListActivity list = openDownlines(main);
        assertEquals(server.store().downlinesOf("QG0001").size(), list.adapter.getItemCount());
        String shown = texts(rows(list));
        assertTrue(shown, shown.contains("Berkah Cell") && shown.contains("QG0002"));

        EditText search = list.searchLayout.getEditText();
        search.setText("maju");
        waitFor("no row", () -> rows(list).getChildCount() == 0);
        search.setText("qg0002");
        waitFor("the row found by id", () -> rows(list).getChildCount() == 1);
        search.setText("berkah");
        waitFor("the row found by name", () -> rows(list).getChildCount() == 1);
        assertTrue(texts(rows(list)).contains("Berkah Cell"));
    }

    /** Taps the first row and picks an option of the "Opsi Downline" dialog. */
    static void chooseOption(DownlineListActivity list, int option) throws InterruptedException {
        rows(list).getChildAt(0).performClick();
        waitFor("the options", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    /** Waits for the app's notice, checks its words and presses its button. */
    static String closeNotice(String expected) throws InterruptedException {
        waitFor("the notice " + expected, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(expected));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(clickAny(dialog.getWindow().getDecorView()));
        waitFor("the notice to close", () -> !dialog.isShowing());
        return shown;
    }

    @Test
    public void deactivatingADownlineGreysItsRowAndEditingItsMarkupShowsInTheNextList() throws Exception {
        MainActivity main = login(NUMBER);
        DownlineListActivity list = openDownlines(main);
        chooseOption(list, 2);
        closeNotice("dinonaktifkan");
        assertEquals(0, server.user(DOWNLINE).aktif);
        waitFor("the list again", () -> server.count("getDownline") >= 3 && !((com.m23.qitakomgrosir.models.objects.UserModel) list.adapter.items.get(0)).getAktif());
        waitFor("the grey row", () -> ((com.google.android.material.card.MaterialCardView) rows(list).getChildAt(0)).getCardBackgroundColor().getDefaultColor() == list.getColor(R.color.grey_60));

        chooseOption(list, 0);
        com.m23.qitakomgrosir.activity.EditDownlineActivity edit = next(list, com.m23.qitakomgrosir.activity.EditDownlineActivity.class);
        assertEquals("Berkah Cell", edit.namaLayout.getEditText().getText().toString());
        edit.markupLayout.getEditText().setText("");
        edit.saveButton.performClick();
        assertEquals("Markup minimal 1 digit", String.valueOf(edit.markupLayout.getError()));
        edit.markupLayout.getEditText().setText("275");
        edit.saveButton.performClick();
        closeNotice("disimpan");
        assertTrue(edit.isFinishing());
        assertEquals(275, server.user(DOWNLINE).markup);
        DownlineListActivity again = openDownlines(main);
        assertTrue(texts(rows(again)), texts(rows(again)).contains("275"));
    }
}
