/*
 * Opens the account tab through accountTab, then drives its two actions: prizes through
 * HadiahActivity's list and the commission through the menu2 entry. confirm asserts each
 * confirmation's text before pressing its positive button, and DownlineTest.closeNotice closes the
 * notice that follows. The server's user record is checked after each step: a 500-point prize is
 * refused, a 100-point prize leaves 20 of 120 points, and 15000 of commission brings the balance
 * from 250000 to 265000.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Redeem;

/**
 * The seed user's (081234567890: 120 points, commission 15,000) prizes for points and the
 * commission moved to the balance, both from the account tab.
 */
public class RewardTest extends AppTest {

    static View accountTab(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_akun));
        // The hadiah entry shows that the tab is drawn; the view returned is that of main.homeTab.
        waitFor("the account tab", () -> main.findViewById(R.id.hadiah) != null);
        return main.homeTab.getView();
    }

    /** Presses the positive button of the app's confirmation (a Material alert dialog). */
    static String confirm(String expected) throws InterruptedException {
        // Waits for a showing AlertDialog, so a dialog of another type is not taken for the
        // confirmation.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(expected));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return shown;
    }

    /** Taps the redeem button of a prize row and confirms it. */
    static void redeem(HadiahActivity prizes, int row, String question) throws InterruptedException {
        RecyclerView rows = prizes.findViewById(R.id.hadihamu_recycler);
        // row is a child index of the RecyclerView, so it counts only the rows laid out.
        tap(rows.getChildAt(row).findViewById(R.id.btn_other));
        confirm(question);
    }

    @Test
    public void redeemingAPrizeTakesItsPointsAndTooFewPointsAreRefused() throws Exception {
        MainActivity main = login(NUMBER);
        tap(accountTab(main).findViewById(R.id.hadiah));
        HadiahActivity prizes = next(main, HadiahActivity.class);
        RecyclerView rows = prizes.findViewById(R.id.hadihamu_recycler);
        // Two rows and a cleared loading flag mean the list is complete.
        waitFor("the prizes", () -> !prizes.rewardsAdapter.loading && rows.getChildCount() == 2);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Voucher Pulsa 10.000") && shown.contains("100 Poin") && shown.contains("500 Poin"));

        int redeems = server.store().redeems.size();
        // 500 points asked against 120 held: refused, with points and redeems unchanged.
        redeem(prizes, 1, "Tukar 500 poin dengan Payung Lipat ?");
        DownlineTest.closeNotice("Poin anda tidak cukup");
        assertEquals(120, server.user(NUMBER).poin);
        assertEquals(redeems, server.store().redeems.size());

        redeem(prizes, 0, "Tukar 100 poin dengan Voucher Pulsa 10.000 ?");
        DownlineTest.closeNotice("berhasil ditukar");
        assertTrue(prizes.isFinishing());
        // 120 - 100 leaves 20, and the new redeem sits at the index equal to the list's size
        // before.
        assertEquals(20, server.user(NUMBER).poin);
        Redeem redeem = server.store().redeems.get(redeems);
        assertEquals(Redeem.Kind.HADIAH + " 1 Voucher Pulsa 10.000 100", redeem.kind + " " + redeem.hadiahId + " " + redeem.hadiah + " " + redeem.poin);
    }

    @Test
    public void theCommissionMovesToTheBalanceAndTheTabShowsBothFigures() throws Exception {
        MainActivity main = login(NUMBER);
        View tab = accountTab(main);
        // 250000 in the tab's own price format marks the figures as loaded.
        waitFor("the figures", () -> texts(tab).contains(AppUtils.formatPriceString(main, "250000")));
        tap(tab.findViewById(R.id.menu2));
        confirm("Komisi anda sebesar 15000");
        DownlineTest.closeNotice("telah dipindahkan ke saldo");
        // 250000 + 15000 = 265000, and the commission drops to 0; the tab must then show both.
        assertEquals(265000, server.balance(NUMBER));
        assertEquals(0, server.user(NUMBER).komisi);
        waitFor("the new figures", () -> texts(tab).contains(AppUtils.formatPriceString(main, "265000")) && texts(tab).contains(AppUtils.formatPriceString(main, "0")));

        tap(tab.findViewById(R.id.menu2));
        // A second move with 0 commission only shows a notice and keeps the balance.
        confirm("Komisi anda sebesar 0");
        DownlineTest.closeNotice("Tidak ada komisi");
        assertEquals(265000, server.balance(NUMBER));
    }
}
