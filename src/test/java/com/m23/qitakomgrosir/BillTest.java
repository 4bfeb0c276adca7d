/*
 * Drives the bill and PLN screens end to end against the test server, checking both what the
 * screen shows and what the server recorded. Small helpers wrap each step: open reaches a screen
 * through a grid tile, inquire sends a customer number, and chooseBalance and payWithBalance go
 * through the payment method picker, the summary and the PIN. Each test logs in, reads the server
 * balance once, and states every later balance relative to it. Product choice, the PIN and the
 * last transaction come from PurchaseTest's helpers, and the method picker comes from TopupTest.
 */
package com.m23.qitakomgrosir;

import static com.m23.qitakomgrosir.PurchaseTest.buy;
import static com.m23.qitakomgrosir.PurchaseTest.dialog;
import static com.m23.qitakomgrosir.PurchaseTest.dialogWith;
import static com.m23.qitakomgrosir.PurchaseTest.enterPin;
import static com.m23.qitakomgrosir.PurchaseTest.lastTransaction;
import static com.m23.qitakomgrosir.PurchaseTest.openTile;
import static com.m23.qitakomgrosir.PurchaseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapter.FragmentTabAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPlnActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import standin.Payment;
import standin.Transaction;

/**
 * Bills and PLN, each from its home tile, against the stand-in server: the customer number, the
 * inquiry, the bill, the payment and the receipt.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class BillTest extends AppTest {

    /** Types the customer number into the screen's number step and sends the inquiry. */
    static void inquire(Activity screen, String number) {
        // The decor view holds the whole screen, so the same id lookups work here and for a single
        // tab's view.
        inquire(screen.getWindow().getDecorView(), number);
    }

    /**
     * Any view that holds both inputLayout and submitButton will do. Passing a tab's own view
     * limits findViewById to that tab's subtree.
     */
    static void inquire(View step, String number) {
        ((TextInputLayout) step.findViewById(R.id.inputLayout)).getEditText().setText(number);
        // tap goes through seen, so this fails if the submit button is not visible to the user.
        tap(step.findViewById(R.id.submitButton));
    }

    /** Taps the grid tile that shows the name and returns the screen it opens. */
    static <T extends Activity> T open(Activity grid, String name, Class<T> screen) throws InterruptedException {
        // find matches a shown TextView's whole text, not a part of it, so the name must equal the
        // tile's label exactly.
        waitFor("the tile " + name, () -> find(grid.getWindow().getDecorView(), name) != null);
        // This climbs from the label to its nearest clickable ancestor and taps that.
        tap(grid.getWindow().getDecorView(), name);
        // next fails unless the started intent names this screen's class.
        return next(grid, screen);
    }

    /**
     * This is a substring search over every TextView's text, shown or hidden, joined by newlines,
     * so text split across two views never matches.
     */
    static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** Pays from the balance in the payment method picker, confirms the summary and types the PIN. */
    static void payWithBalance(String pin) throws InterruptedException {
        chooseBalance();
        enterPin(pin);
    }

    /** Picks the balance in the payment method picker and confirms the summary. */
    static void chooseBalance() throws InterruptedException {
        // dialog() can be null until the picker opens, so both the dialog and its card_ticket card
        // are checked before either is used.
        waitFor("the payment methods", () -> dialog() != null && dialog().findViewById(R.id.card_ticket) != null);
        tap(dialog().findViewById(R.id.card_ticket));
        // click needs a clickable TextView whose text is exactly "OK". If the summary dialog has
        // none, the assertion fails.
        assertTrue(click(dialogWith("Konfirmasi Pembayaran"), "OK"));
    }

    @Test
    public void aBillIsInquiredThenPaidWithThePin() throws Exception {
        MainActivity main = login(NUMBER);
        // This is the baseline for every balance check, so the seed balance can change without
        // breaking the test.
        long saldo = server.balance(NUMBER);
        TransaksiElektrikInqueryActivity screen = openTile(main, "BPJS", TransaksiElektrikInqueryActivity.class);
        inquire(screen, "8888801234567890");
        waitFor("the bill", () -> shows(screen, "ANDI WIJAYA"));
        assertTrue(shows(screen, "Total: Rp 37.500"));
        // The inquiry alone charges nothing.
        assertEquals(saldo, server.balance(NUMBER));

        buy(screen, "BPJS Kesehatan", "1234");
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "BPJS Kesehatan ke 8888801234567890 SUKSES"));
        // The charge equals the 37.500 total that the inquiry showed.
        assertEquals(saldo - 37500, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("BPJS", trx.kodeproduk);
        assertEquals(37500, trx.harga);
        // secondary_button closes the receipt, and with it the whole screen.
        tap(screen.findViewById(R.id.secondary_button));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void plnTokenForAMeterAndTheBillAreBoughtFromTheirTabs() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiPlnActivity screen = openTile(main, "Token PLN", TransaksiPlnActivity.class);
        // Tab 0 is the token tab and tab 1 is the bill tab. Each fragment's view is read from the
        // adapter.
        FragmentTabAdapter tabs = (FragmentTabAdapter) screen.viewPager.getAdapter();

        // the token tab: the meter is checked, then its tokens are listed
        View token = tabs.getItem(0).getView();
        inquire(token, "14123456789");
        waitFor("the meter", () -> texts(token).contains("SITI AMINAH"));
        buy(screen, "Token PLN 20.000", "1234");
        waitFor("the token's receipt", () -> token.findViewById(R.id.print_button) != null);
        assertTrue(texts(token), texts(token).contains("Token PLN 20.000 ke 14123456789 SUKSES"));
        // The token costs the balance 20500.
        assertEquals(saldo - 20500, server.balance(NUMBER));
        assertEquals("PLN20", lastTransaction().kodeproduk);

        // the bill tab: the bill is shown, confirmed and paid
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.tab_text_2));
        View bill = tabs.getItem(1).getView();
        // seen runs computeScroll up the parent chain, so the pager's scroll settles before the
        // bill tab is used.
        seen(bill);
        inquire(bill, "532110001234");
        waitFor("the bill", () -> texts(bill).contains("BUDI SANTOSO"));
        assertTrue(texts(bill).contains("Total: Rp 50.500"));
        // primary_button confirms the bill; payWithBalance then waits for the method picker.
        tap(bill.findViewById(R.id.primary_button));
        payWithBalance("1234");
        waitFor("the bill's receipt", () -> bill.findViewById(R.id.print_button) != null);
        assertTrue(texts(bill), texts(bill).contains("PLN Pascabayar ke 532110001234 SUKSES"));
        // Both purchases are taken from the same starting balance.
        assertEquals(saldo - 20500 - 50500, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("PLNPASCA", trx.kodeproduk);
        assertEquals(50500, trx.harga);

        // the receipt's print button hands the transaction to the print screen
        tap(bill.findViewById(R.id.print_button));
        // getNextStartedActivity only returns the intent; the print screen itself is never built.
        Intent print = shadowOf(screen).getNextStartedActivity();
        assertEquals(CetakActivity.class.getName(), print.getComponent().getClassName());
        // The transaction id travels under the "idclient" extra.
        assertEquals(trx.id, print.getStringExtra("idclient"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTokenPaidThroughAMethodOpensItsPaymentDetailAndIsBoughtOncePaid() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiPlnActivity screen = openTile(main, "Token PLN", TransaksiPlnActivity.class);
        View token = ((FragmentTabAdapter) screen.viewPager.getAdapter()).getItem(0).getView();
        inquire(token, "14123456789");
        waitFor("the tokens", () -> find(token, "Token PLN 50.000") != null);
        tap(token, "Token PLN 50.000");
        // The picker fragment, its view and the BCA row may each appear later, so all three are
        // checked.
        waitFor("the payment methods", () -> TopupTest.picker(screen) != null && TopupTest.picker(screen).getView() != null
                && texts(TopupTest.picker(screen).getView()).contains("BCA Virtual Account"));
        assertTrue(TopupTest.clickRow(TopupTest.picker(screen).getView(), "BCA Virtual Account"));
        assertTrue(click(dialogWith("Konfirmasi Pembayaran"), "OK"));
        enterPin("1234");

        // Choosing a method other than the balance leads to a payment detail screen instead of a
        // receipt.
        PaymentDetailActivity detail = next(screen, PaymentDetailActivity.class);
        waitFor("the payment", () -> texts(detail.binding.getRoot()).contains("54.500"));
        assertTrue(texts(detail.binding.getRoot()).contains("Token PLN 50.000"));
        assertTrue(screen.isFinishing());
        // Nothing has been charged to the balance yet.
        assertEquals(saldo, server.balance(NUMBER));
        Payment payment;
        // Holding the store's lock makes the lookup and the payment one step for any other code
        // that locks the store.
        synchronized (server.store()) {
            // The payment id arrives as a string extra and is parsed into the map key.
            payment = server.store().deposits.payments.get(Integer.valueOf(detail.getIntent().getStringExtra("paymentid")));
            assertEquals(50500, payment.amount);
            server.store().deposits.pay(payment);
        }
        // Once the deposit is paid, the last transaction is the token, and the payment points at
        // it.
        Transaction trx = lastTransaction();
        assertEquals("PLN50", trx.kodeproduk);
        assertEquals(trx.id, payment.idtransaksi);
        // The balance is still untouched, because the method paid the deposit.
        assertEquals(saldo, server.balance(NUMBER));
    }

    @Test
    public void anEmptyOrUnknownCustomerNumberIsRefused() throws Exception {
        MainActivity main = login(NUMBER);
        TransaksiElektrikInqueryActivity screen = openTile(main, "BPJS", TransaksiElektrikInqueryActivity.class);
        // The transaksi call count is read before the two attempts.
        int sent = server.count("transaksi");
        inquire(screen, "");
        // An empty number is refused on the field itself.
        assertEquals("Nomor minimal 4 Digit", String.valueOf(((TextInputLayout) screen.findViewById(R.id.inputLayout)).getError()));

        inquire(screen, "8888809999999999");
        View refused = dialogWith("Transaksi Gagal");
        assertTrue(texts(refused), texts(refused).contains("ID Pelanggan 8888809999999999 tidak ditemukan"));
        // Exactly one more call means only the unknown number reached the server; the empty one
        // never did.
        assertEquals(sent + 1, server.count("transaksi"));
        // After the refusal the screen stays on the number step.
        assertTrue(screen.findViewById(R.id.submitButton).isShown());
    }
}
