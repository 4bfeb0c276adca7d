/*
 * Robolectric tests that drive four package-purchase screens end to end against the test server
 * held by the base class. Each test logs in, opens a tile from the main screen, types a
 * destination number, waits for the listed packages, presses a row's buy button and pays from
 * balance with a PIN. Helpers imported from the bill and purchase tests supply typing, dialog
 * lookup, balance payment and the last recorded transaction. enterNumber and buyButtonOf here wrap
 * the number step and the row lookup. Assertions compare the balance before and after, the product
 * code of the last transaction and the server's call counts.
 */
package com.m23.qitakomgrosir;

import static com.m23.qitakomgrosir.BillTest.chooseBalance;
import static com.m23.qitakomgrosir.BillTest.payWithBalance;
import static com.m23.qitakomgrosir.BillTest.shows;
import static com.m23.qitakomgrosir.PurchaseTest.dialogWith;
import static com.m23.qitakomgrosir.PurchaseTest.lastTransaction;
import static com.m23.qitakomgrosir.PurchaseTest.openTile;
import static com.m23.qitakomgrosir.PurchaseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Transaction;

/**
 * The special product screens (Omni, Rita, Sidompul, Simple) against the stand-in server: the
 * number, the packages the server lists for its network, the purchase and the result.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class SpecialProductTest extends AppTest {

    /** Types the destination number and goes on to the products. */
    static void enterNumber(Activity screen, String number) {
        // Submitting right after typing means the product request that follows is made for exactly
        // this number, so callers pick the network by the number they pass.
        type(screen, R.id.tujuan_et, number);
        tap(screen.findViewById(R.id.submit_pembayaran_btn));
    }

    /** Presses the buy button of the row that shows the package. */
    static void buyButtonOf(Activity screen, String text, int button) throws InterruptedException {
        // The package list arrives asynchronously, so this waits until some view shows the text;
        // before then find returns null and the walk below could not start.
        waitFor(text, () -> find(screen.getWindow().getDecorView(), text) != null);
        View row = find(screen.getWindow().getDecorView(), text);
        // Walks up from the text view through its parents until one contains the requested button,
        // so the tapped button belongs to the same row as the package text rather than to another
        // row.
        while (row.findViewById(button) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(button));
    }

    @Test
    public void anOmniPackageIsReservedCheckedAndBought() throws Exception {
        MainActivity main = login(NUMBER);
        // The balance is read before buying so the later assertion can check that exactly the
        // package price, 45000, was deducted.
        long saldo = server.balance(NUMBER);
        TransaksiOmniActivity screen = openTile(main, "Omni", TransaksiOmniActivity.class);
        enterNumber(screen, "081298765432");
        buyButtonOf(screen, "Omni Internet 10GB", R.id.btnBeli);
        chooseBalance();
        // the server reserves the package under a payment code, and the check shows it
        waitFor("the check", () -> shows(screen, "Total: Rp 45.000"));
        // Confirming the check leads to the PIN step, where payWithBalance enters 1234.
        tap(screen.findViewById(R.id.primary_button));
        payWithBalance("1234");
        // The print button only exists on the receipt, so its presence marks a finished payment
        // before the success text is checked.
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "Paket Omni ke 081298765432 SUKSES"));
        assertEquals(saldo - 45000, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("OMNI", trx.kodeproduk);
        assertEquals(45000, trx.harga);
    }

    @Test
    public void anOmniReservationThatCannotReachTheServerClosesItsProgressAndSaysSo() throws Exception {
        MainActivity main = login(NUMBER);
        TransaksiOmniActivity screen = openTile(main, "Omni", TransaksiOmniActivity.class);
        enterNumber(screen, "081298765432");
        buyButtonOf(screen, "Omni Internet 10GB", R.id.btnBeli);
        // Waiting for the payment-method dialog before stopping the server makes the reservation
        // sent by chooseBalance the request that fails to connect, not the product listing.
        waitFor("the payment methods", () -> PurchaseTest.dialog() != null && PurchaseTest.dialog().findViewById(R.id.card_ticket) != null);
        // The port is kept so the finally block restarts the server on the same address for later
        // tests, even when an assertion here fails.
        int port = server.port();
        server.stop();
        try {
            chooseBalance();
            dialogWith("Gagal menghubungi server");
            // Every dialog shown during the test is checked: any one still showing must not hold
            // the sending progress text, which shows the failure closed it.
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                assertTrue(!shown.isShowing() || !texts(shown.getWindow().getDecorView()).contains("Mengirim Transaksi"));
            }
        } finally {
            server.start(port);
        }
    }

    @Test
    public void aNumberOfAnotherNetworkGetsNoOmniPackages() throws Exception {
        MainActivity main = login(NUMBER);
        TransaksiOmniActivity screen = openTile(main, "Omni", TransaksiOmniActivity.class);
        // The reservation count is taken before the number is entered; an unchanged count at the
        // end shows a refused number triggers no getOmniKode call.
        int reserved = server.count("getOmniKode");
        enterNumber(screen, "081711112222");
        View refused = dialogWith("Gagal Mengambil Produk");
        assertTrue(texts(refused), texts(refused).contains("Tidak ada produk untuk nomor 081711112222"));
        assertEquals(reserved, server.count("getOmniKode"));
    }

    @Test
    public void aRitaPackageIsBoughtUnderTheMenusOwnCode() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiRitaActivity screen = openTile(main, "Rita Paket", TransaksiRitaActivity.class);
        enterNumber(screen, "081387654321");
        // the "Terbaik" row, then every other section with its packages
        waitFor("the Terbaik row", () -> find(screen.getWindow().getDecorView(), "Rita 3GB 7 Hari") != null);
        waitFor("the sections", () -> find(screen.getWindow().getDecorView(), "Rita 15GB 30 Hari") != null);
        assertTrue(find(screen.getWindow().getDecorView(), "Rita 1GB 1 Hari") != null);
        // the filter card narrows the list to the second section, Bulanan
        tap(screen.findViewById(R.id.cardFilter));
        tap(dialogWith("Filter"), "Bulanan");
        // Closing the filter dialog lets the following lookups search the screen's list instead of
        // the dialog.
        ShadowDialog.getLatestDialog().cancel();
        // The one-day package disappearing shows that the other sections were filtered out.
        waitFor("the narrowed list", () -> find(screen.getWindow().getDecorView(), "Rita 1GB 1 Hari") == null);
        buyButtonOf(screen, "Rita 15GB 30 Hari", R.id.buttonView);
        payWithBalance("1234");
        View result = dialogWith("Transaksi Berhasil");
        assertTrue(texts(result), texts(result).contains("Rita Paket ke 081387654321 SUKSES"));
        // 65000 is the price of the 15GB package, so the balance must drop by exactly that amount.
        assertEquals(saldo - 65000, server.balance(NUMBER));
        assertEquals("RTA", lastTransaction().kodeproduk);
    }

    @Test
    public void aSidompulPackageIsBoughtWithItsDetail() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiSidompulActivity screen = openTile(main, "Sidompul Paket", TransaksiSidompulActivity.class);
        enterNumber(screen, "081711112222");
        // the filter leaves CUANKU alone, and its row's button buys that package
        waitFor("the list", () -> find(screen.getWindow().getDecorView(), "XL Harian 2GB") != null);
        // two checked categories show each of their packages once
        tap(screen.findViewById(R.id.cardFilter));
        tap(dialogWith("Filter"), "Harian");
        tap(dialogWith("Filter"), "CUANKU");
        ShadowDialog.getLatestDialog().cancel();
        waitFor("the two categories", () -> find(screen.getWindow().getDecorView(), "XL Mingguan 5GB") == null);
        String shown = texts(screen.getWindow().getDecorView());
        // Equal first and last positions mean the text occurs no more than once in the combined
        // screen text, even with two categories checked.
        assertEquals(shown, shown.indexOf("XL Harian 2GB"), shown.lastIndexOf("XL Harian 2GB"));
        // Unchecking Harian leaves CUANKU as the only category, so the Harian package must
        // disappear.
        tap(screen.findViewById(R.id.cardFilter));
        tap(dialogWith("Filter"), "Harian");
        ShadowDialog.getLatestDialog().cancel();
        waitFor("the narrowed list", () -> find(screen.getWindow().getDecorView(), "XL Harian 2GB") == null);
        // its highlighted header reads on the white list
        TextView header = (TextView) seen(find(screen.getWindow().getDecorView(), "CUANKU"));
        // A luminance below 0.5 means a dark text color, which keeps the header readable on the
        // white list.
        assertTrue(android.graphics.Color.luminance(header.getCurrentTextColor()) < 0.5f);
        buyButtonOf(screen, "Cuanku 10GB", R.id.tombol);
        // a package row shows its own buy button only, not the other row holder's
        assertTrue(screen.findViewById(R.id.buttonView) == null || !screen.findViewById(R.id.buttonView).isShown());
        payWithBalance("1234");
        View result = dialogWith("Transaksi Berhasil");
        assertTrue(texts(result), texts(result).contains("Sidompul Paket ke 081711112222 SUKSES"));
        assertEquals(saldo - 40000, server.balance(NUMBER));
        // Exactly one detail request confirms the package detail was fetched once for this
        // purchase.
        assertEquals(1, server.count("getSidompulProdukDetail"));
        // a CUANKU package is bought under the menu's own code
        assertEquals("SDP", lastTransaction().kodeproduk);
    }

    @Test
    public void aSimplePackageIsBoughtUnderItsOwnCode() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiSimpleActivity screen = openTile(main, "Simple", TransaksiSimpleActivity.class);
        enterNumber(screen, "085611112222");
        // the category filter leaves Harian alone, and its row's button buys that package
        waitFor("the list", () -> find(screen.getWindow().getDecorView(), "Freedom 5GB") != null);
        tap(screen.findViewById(R.id.cardFilter));
        tap(dialogWith("Pilih Kategori"), "Harian");
        ShadowDialog.getLatestDialog().cancel();
        waitFor("the narrowed list", () -> find(screen.getWindow().getDecorView(), "Freedom 5GB") == null);
        buyButtonOf(screen, "Freedom Harian 1GB", R.id.tombol);
        payWithBalance("1234");
        View result = dialogWith("Transaksi Berhasil");
        assertTrue(texts(result), texts(result).contains("Freedom Harian 1GB ke 085611112222 SUKSES"));
        // 5000 is the price of the one-day package, so the balance must drop by exactly that
        // amount.
        assertEquals(saldo - 5000, server.balance(NUMBER));
        // The recorded code is SM1, the package's own code, as the test name says.
        assertEquals("SM1", lastTransaction().kodeproduk);
    }
}
