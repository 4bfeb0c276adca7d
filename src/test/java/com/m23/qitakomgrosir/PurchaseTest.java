package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Transaction;

/**
 * Purchases of pulsa, data, vouchers and e-money, each from its home tile, against the stand-in
 * server: the number, the operator, the product, the payment by balance, the PIN and the result.
 */
@Config(qualifiers = "w400dp-h960dp")
public class PurchaseTest extends AppTest {

    /** Taps the home tile that shows the name and returns the screen it opens. */
    static <T extends Activity> T openTile(MainActivity main, String name, Class<T> screen) throws InterruptedException {
        waitFor("the tile " + name, () -> find(main.getWindow().getDecorView(), name) != null);
        tap(main.getWindow().getDecorView(), name);
        return next(main, screen);
    }

    /** Clicks the clickable view around the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity screen, int layout, String text) {
        EditText field = ((TextInputLayout) screen.findViewById(layout)).getEditText();
        field.setText(text);
    }

    /** Types the number once the screen's operators are in, as a user waits for the logos. */
    static void typeNumber(TransaksiElektrikActivity screen, String number) throws InterruptedException {
        waitFor("the operators", () -> screen.selectedFragment.operators != null);
        type(screen, R.id.tujuan_et, number);
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the open dialog that shows the text. */
    static View dialogWith(String text) throws InterruptedException {
        waitFor("a dialog with " + text, () -> dialog() != null && texts(dialog()).contains(text));
        return dialog();
    }

    /** Picks the product on the screen, pays with the balance and confirms with the PIN. */
    static void buy(Activity screen, String product, String pin) throws InterruptedException {
        waitFor("the product " + product, () -> find(screen.getWindow().getDecorView(), product) != null);
        tap(screen.getWindow().getDecorView(), product);
        waitFor("the payment methods", () -> dialog() != null && dialog().findViewById(R.id.card_ticket) != null);
        dialog().findViewById(R.id.card_ticket).performClick();
        assertTrue(click(dialogWith("Konfirmasi Pembayaran"), "OK"));
        enterPin(pin);
    }

    static void enterPin(String pin) throws InterruptedException {
        waitFor("the PIN", () -> dialog() != null && dialog().findViewById(R.id.cetakBtnRequest) != null);
        View keypad = dialog();
        for (char key : pin.toCharArray()) {
            tap(keypad, String.valueOf(key));
        }
        keypad.findViewById(R.id.cetakBtnRequest).performClick();
    }

    static Transaction lastTransaction() {
        synchronized (server.store()) {
            java.util.List<Transaction> all = server.store().transactions;
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** The home's pull to refresh, as the user's swipe starts it. */
    static void pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void pulsaIsBoughtForTheOperatorOfTheNumbersPrefix() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiElektrikActivity screen = openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        typeNumber(screen, "081298765432");
        screen.findViewById(R.id.submit_pembayaran_btn).performClick();
        // the number is Telkomsel's (0812): its products are listed
        buy(screen, "Telkomsel 5.000", "1234");

        View result = dialogWith("Transaksi Berhasil");
        assertTrue(texts(result), texts(result).contains("Telkomsel 5.000 ke 081298765432 SUKSES"));
        assertEquals(saldo - 5850, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("S5", trx.kodeproduk);
        assertEquals("081298765432", trx.tujuan);
        assertEquals(1, trx.status);
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);

        pullToRefresh(main);
        waitFor("the lower balance on the home card", () -> find(main.getWindow().getDecorView(), "244.150") != null);
    }
}
