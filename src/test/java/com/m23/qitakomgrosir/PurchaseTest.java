/*
 * Drives each purchase screen as a user would: openTile taps a home tile and returns the activity
 * it opens, typeNumber or type fills the destination, and buy taps a product, pays by balance,
 * confirms and enters the PIN through enterPin. dialogWith then waits for the result dialog. Each
 * test checks the shown text against the server's record: the last stored transaction's product
 * code, destination and status, and the user's balance lowered by the product's charge. Every step
 * polls with waitFor, since a screen or dialog may appear later than the tap that causes it.
 */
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
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihProdukActivity;

import app.callback2.OperatorFragment2;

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
        // The tile may not be drawn yet when the home opens, so tapping at once could find
        // nothing; what next gives back is returned as the opened screen.
        waitFor("the tile " + name, () -> find(main.getWindow().getDecorView(), name) != null);
        tap(main.getWindow().getDecorView(), name);
        return next(main, screen);
    }

    static void type(Activity screen, int layout, String text) {
        // The layout id names a TextInputLayout, not the EditText inside it, so the cast fails
        // with ClassCastException for any other view; setText replaces whatever the field held.
        EditText field = ((TextInputLayout) screen.findViewById(layout)).getEditText();
        field.setText(text);
    }

    static void typeNumber(TransaksiElektrikActivity screen, String number) throws InterruptedException {
        // Takes the screen's selectedFragment as the operator fragment; the other overload takes
        // the fragment explicitly for screens of other classes.
        typeNumber(screen, screen.selectedFragment, number);
    }

    /** Types the number once the screen's operators are in, as a user waits for the logos. */
    static void typeNumber(Activity screen, OperatorFragment2 fragment, String number) throws InterruptedException {
        // The check is on null, not on emptiness, so an empty operator list would still let typing
        // go ahead.
        waitFor("the operators", () -> fragment.operators != null);
        type(screen, R.id.tujuan_et, number);
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives the decor view of the latest dialog only while it is showing, so a dismissed
        // dialog counts as none.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the open dialog that shows the text. */
    static View dialogWith(String text) throws InterruptedException {
        // dialog() is read again on return, so the view given back is whichever dialog is latest
        // at that moment.
        waitFor("a dialog with " + text, () -> dialog() != null && texts(dialog()).contains(text));
        return dialog();
    }

    /** Picks the product on the screen, pays with the balance and confirms with the PIN. */
    static void buy(Activity screen, String product, String pin) throws InterruptedException {
        waitFor("the product " + product, () -> find(screen.getWindow().getDecorView(), product) != null);
        tap(screen.getWindow().getDecorView(), product);
        // The payment choice is a dialog of its own; waiting for its card_ticket view, rather than
        // for any dialog, keeps an earlier dialog from being taken for it.
        waitFor("the payment methods", () -> dialog() != null && dialog().findViewById(R.id.card_ticket) != null);
        tap(dialog().findViewById(R.id.card_ticket));
        // click reports whether an OK button was found, so a confirmation without one fails the
        // test here.
        assertTrue(click(dialogWith("Konfirmasi Pembayaran"), "OK"));
        enterPin(pin);
    }

    static void enterPin(String pin) throws InterruptedException {
        waitFor("the PIN", () -> dialog() != null && dialog().findViewById(R.id.cetakBtnRequest) != null);
        // The keypad dialog is held once, so every digit and the submit go to that same dialog.
        View keypad = dialog();
        for (char key : pin.toCharArray()) {
            // Each digit is tapped by its label: a PIN of 1234 makes four taps, on the keys
            // showing 1, 2, 3 and 4.
            tap(keypad, String.valueOf(key));
        }
        tap(keypad.findViewById(R.id.cetakBtnRequest));
    }

    static Transaction lastTransaction() {
        // Locks the server's store so the last element is not read while other code changes the
        // list under the same lock; an empty list gives null.
        synchronized (server.store()) {
            java.util.List<Transaction> all = server.store().transactions;
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** The home's pull to refresh, as the user's swipe starts it. */
    static void pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe);
        // Reads the library's private mListener by reflection and calls onRefresh directly,
        // because setting the refreshing state from code does not call the listener; if the field
        // is renamed, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static String rupiah(long amount) {
        // Groups the digits and turns commas into dots. Under a locale that groups with commas,
        // 1250000 gives 1,250,000 and then 1.250.000, the form the home card is searched for.
        return String.format("%,d", amount).replace(',', '.');
    }

    @Test
    public void pulsaIsBoughtForTheOperatorOfTheNumbersPrefix() throws Exception {
        MainActivity main = login(NUMBER);
        // Read before buying so the expected balance is the start minus the charge, here 5850 for
        // Telkomsel 5.000.
        long saldo = server.balance(NUMBER);
        TransaksiElektrikActivity screen = openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        typeNumber(screen, "081298765432");
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        // the number is Telkomsel's (0812): its products are listed
        buy(screen, "Telkomsel 5.000", "1234");

        View result = dialogWith("Transaksi Berhasil");
        assertTrue(texts(result), texts(result).contains("Telkomsel 5.000 ke 081298765432 SUKSES"));
        // The charge is the server's price of 5850, not the 5000 in the product's name.
        assertEquals(saldo - 5850, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("S5", trx.kodeproduk);
        assertEquals("081298765432", trx.tujuan);
        // Status 1 goes with the Transaksi Berhasil dialog; later tests pair 5 with Sedang
        // Diproses and 2 with Transaksi Gagal.
        assertEquals(1, trx.status);
        assertTrue(click(result, "Batal"));
        // Batal on the result dialog must close the purchase screen.
        waitFor("the screen to close", screen::isFinishing);

        // A refresh makes the home load the balance again; the card is then searched for the
        // balance less 5850, in rupiah's form.
        pullToRefresh(main);
        waitFor("the lower balance on the home card", () -> find(main.getWindow().getDecorView(), rupiah(saldo - 5850)) != null);
    }

    @Test
    public void pulsaTransferListsTheOperatorOfThePrefixAndAPurchaseInProcessIsCheckedAgain() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "Pulsa Transfer", TransaksiElektrikFilterOperatorActivity.class);
        // Waiting for XL first shows that the full operator list is in before the number narrows
        // it.
        waitFor("the operators", () -> find(screen.getWindow().getDecorView(), "XL") != null);
        type(screen, R.id.tujuan_et, "085798765432");
        // Typing 085798765432 narrows the list by its 0857 prefix, so XL has to disappear before
        // Indosat is tapped.
        waitFor("only Indosat (0857)", () -> find(screen.getWindow().getDecorView(), "XL") == null);
        tap(screen.getWindow().getDecorView(), "Indosat");
        buy(screen, "Indosat 25.000", "1234");

        View result = dialogWith("Sedang Diproses");
        Transaction trx = lastTransaction();
        assertEquals("I25", trx.kodeproduk);
        assertEquals("085798765432", trx.tujuan);
        // Status 5 is stored while the supplier has not finished, yet the 25100 is already taken
        // from the balance.
        assertEquals(5, trx.status);
        assertEquals(saldo - 25100, server.balance(NUMBER));
        // "Ya" checks the status again (getTransaksi): the supplier has finished it by now
        assertTrue(click(result, "Ya"));
        View checked = dialogWith("Transaksi Berhasil");
        assertTrue(texts(checked), texts(checked).contains("SN: " + trx.sn));
        // trx is the same stored object read before, so status 1 here means the server changed it
        // in place when the status was checked again.
        assertEquals(1, trx.status);
        clickAny(checked);
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void paketInternetListsEveryProductAndTheNumberNarrowsThemToItsOperator() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "Paket Internet", TransaksiElektrikFilterProdukActivity.class);
        // Before any number is typed, Telkomsel 5.000 shows among every operator's products; the
        // 0817 prefix must remove it.
        waitFor("the products of every operator", () -> find(screen.getWindow().getDecorView(), "Telkomsel 5.000") != null);
        type(screen, R.id.tujuan_et, "081798765432");
        waitFor("only XL's (0817)", () -> find(screen.getWindow().getDecorView(), "Telkomsel 5.000") == null);
        buy(screen, "XL 5.000", "1234");

        View result = dialogWith("Transaksi Berhasil");
        assertEquals("X5", lastTransaction().kodeproduk);
        // XL 5.000 is charged 5950.
        assertEquals(saldo - 5950, server.balance(NUMBER));
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void paketDataFromAPickedOperatorIsSentAgainWhenTheServerAsksToConfirm() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "Paket Data", TransaksiElektrikPilihOperatorActivity.class);
        waitFor("the operators", () -> find(screen.getWindow().getDecorView(), "Telkomsel") != null);
        // Here the operator is picked by a tap, and the number is typed only after its products
        // load.
        tap(screen.getWindow().getDecorView(), "Telkomsel");
        waitFor("Telkomsel's products", () -> find(screen.getWindow().getDecorView(), "Telkomsel 50.000") != null);
        type(screen, R.id.tujuan_et, "081298765432");
        buy(screen, "Telkomsel 50.000", "1234");

        // code 19: nothing is bought until the buyer confirms
        View confirm = dialogWith("perlu dikonfirmasi");
        // Until the buyer confirms, the first transaksi call carried forcetrx 0 and the balance is
        // untouched.
        assertEquals(saldo, server.balance(NUMBER));
        assertEquals("0", server.lastCall("transaksi").str("forcetrx"));
        // After OK the PIN is asked again, and the repeated call carries forcetrx 1, which
        // completes the purchase and charges 49800.
        assertTrue(click(confirm, "OK"));
        enterPin("1234");
        View result = dialogWith("Transaksi Berhasil");
        assertEquals("1", server.lastCall("transaksi").str("forcetrx"));
        assertEquals("S50", lastTransaction().kodeproduk);
        assertEquals(saldo - 49800, server.balance(NUMBER));
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void eMoneyListsTheMenusOperatorsProducts() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "E-Money", TransaksiElektrikPilihProdukActivity.class);
        // The e-money screen lists its products with no operator pick; OVO 20.000 is charged
        // 21000.
        type(screen, R.id.tujuan_et, "081298765432");
        buy(screen, "OVO 20.000", "1234");

        View result = dialogWith("Transaksi Berhasil");
        assertEquals("OVO20", lastTransaction().kodeproduk);
        assertEquals(saldo - 21000, server.balance(NUMBER));
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void digiposListsThePackagesForTheNumber() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "Digipos", TransaksiDigiposActivity.class);
        type(screen, R.id.tujuan_et, "081298765432");
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        buy(screen, "Internet 5GB 30 Hari", "1234");

        View result = dialogWith("Transaksi Berhasil");
        // The package code travels in kodeproduk2, while the stored transaction keeps the general
        // code DGP; 35000 is charged.
        assertEquals("DGP5GB", server.lastCall("transaksi").str("kodeproduk2"));
        assertEquals("DGP", lastTransaction().kodeproduk);
        assertEquals(saldo - 35000, server.balance(NUMBER));
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void pulsaSatuanBuysTheMenusOwnProduct() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        Activity screen = openTile(main, "Pulsa Satuan", NewTransaksiSingleProduk.class);
        waitFor("the product", () -> find(screen.getWindow().getDecorView(), "Telkomsel 5.000") != null);
        type(screen, R.id.tujuan_et, "081298765432");
        // No product list here: the submit button buys the screen's one product, so buy's steps
        // after the product tap are repeated by hand.
        tap(screen.findViewById(R.id.submitButton));
        waitFor("the payment methods", () -> dialog() != null && dialog().findViewById(R.id.card_ticket) != null);
        tap(dialog().findViewById(R.id.card_ticket));
        assertTrue(click(dialogWith("Konfirmasi Pembayaran"), "OK"));
        enterPin("1234");

        View result = dialogWith("Transaksi Berhasil");
        assertEquals("S5", lastTransaction().kodeproduk);
        assertEquals(saldo - 5850, server.balance(NUMBER));
        assertTrue(click(result, "Batal"));
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void aPurchaseTheSupplierRefusesIsShownFailedAndRefunded() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        NewTransaksiPrefixFilter screen = openTile(main, "Cek Operator", NewTransaksiPrefixFilter.class);
        // The fragment is passed explicitly because the one-argument helper takes only
        // TransaksiElektrikActivity.
        typeNumber(screen, screen.selectedFragment, "081798765432");
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        buy(screen, "XL 25.000", "1234");

        View result = dialogWith("Transaksi Gagal");
        assertTrue(texts(result), texts(result).contains("GAGAL"));
        Transaction trx = lastTransaction();
        assertEquals("X25", trx.kodeproduk);
        assertEquals(2, trx.status);
        // Status 2 marks the refusal, and the balance equals the starting one, so nothing stays
        // charged.
        assertEquals(saldo, server.balance(NUMBER));
    }

    @Test
    public void isiCepatSendsTheNominalWithTheNumber() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        NewTransaksiPrefixInput screen = openTile(main, "Isi Cepat", NewTransaksiPrefixInput.class);
        typeNumber(screen, screen.selectedFragment, "081798765432");
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        waitFor("XL's products", () -> find(screen.getWindow().getDecorView(), "XL 10.000") != null);
        // The nominal goes in its own field before the product tap; it is sent joined to the
        // number.
        type(screen, R.id.nominal_et, "25000");
        buy(screen, "XL 10.000", "1234");

        // no result dialog here (confirmEnabled false): the screen closes once it is bought
        waitFor("the screen to close", screen::isFinishing);
        // Sent as nominal@number, 25000@081798765432, while the charge of 10950 is XL 10.000's.
        assertEquals("25000@081798765432", lastTransaction().tujuan);
        assertEquals("X10", lastTransaction().kodeproduk);
        assertEquals(saldo - 10950, server.balance(NUMBER));
    }

    @Test
    public void theCodesOwnChecksStopAnUnknownPrefixAndAShortNumber() throws Exception {
        MainActivity main = login(NUMBER);
        TransaksiElektrikActivity pulsa = openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        // No operator owns the prefix 0870, so the screen stops with Operator Tidak Ada.
        typeNumber(pulsa, "087012345678");
        tap(pulsa.findViewById(R.id.submit_pembayaran_btn));
        clickAny(dialogWith("Operator Tidak Ada"));
        // The pulsa screen is finished by hand so the home is back for the next tile.
        pulsa.finish();

        // Counted now to show that the short number sends no transaksi call.
        int sent = server.count("transaksi");
        Activity screen = openTile(main, "Pilih Operator", NewTransaksiPilihOperator.class);
        waitFor("the operators", () -> find(screen.getWindow().getDecorView(), "XL") != null);
        tap(screen.getWindow().getDecorView(), "XL");
        waitFor("XL's products", () -> find(screen.getWindow().getDecorView(), "XL 10.000") != null);
        type(screen, R.id.tujuan_et, "081");
        type(screen, R.id.nominal_et, "25000");
        tap(screen.getWindow().getDecorView(), "XL 10.000");
        // The three digits of 081 are below the four the field needs, so its TextInputLayout shows
        // the error; String.valueOf turns a null error into the text null, which never matches.
        waitFor("the field's error", () -> "Tujuan Minimal 4 Digit".equals(String.valueOf(((TextInputLayout) screen.findViewById(R.id.tujuan_et)).getError())));
        assertEquals(sent, server.count("transaksi"));
        // with the whole number the same screen buys
        type(screen, R.id.tujuan_et, "081798765432");
        buy(screen, "XL 10.000", "1234");
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("25000@081798765432", lastTransaction().tujuan);
    }

    @Test
    public void aWrongPinAndTooLittleBalanceGetTheServersErrorAndChangeNothing() throws Exception {
        // A user other than NUMBER, so both errors are checked against this account's own balance.
        String number = "085711112222";
        MainActivity main = login(number);
        long saldo = server.balance(number);
        // Counts every stored transaction, so the check at the end proves that neither attempt
        // stored one.
        int bought = server.store().transactions.size();
        TransaksiElektrikActivity screen = openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        typeNumber(screen, screen.selectedFragment, "081298765432");
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
        // The PIN 1111 is refused by the server, with the message checked below.
        buy(screen, "Telkomsel 10.000", "1111");
        View wrong = dialogWith("Transaksi Gagal");
        assertTrue(texts(wrong), texts(wrong).contains("PIN yang anda masukkan salah"));
        clickAny(wrong);

        // The same screen stays open after the first failure; Telkomsel 100.000 is refused for too
        // little balance.
        buy(screen, "Telkomsel 100.000", "4321");
        View poor = dialogWith("Saldo anda tidak cukup");
        assertTrue(texts(poor), texts(poor).contains("Transaksi Gagal"));
        assertEquals(saldo, server.balance(number));
        assertEquals(bought, server.store().transactions.size());
    }
}
