/*
 * Drives three bill-payment flows through the app's screens under Robolectric, then checks the
 * app's result against the server's records. Each test logs in and reads the account balance
 * first. It then reaches a bill screen by a different route: a home tile, a biller search, or an
 * operator list inside the Lainnya submenu. The server looks up a customer number, the test taps
 * the primary button and pays from the balance with PIN 1234. Once the print button appears, the
 * test checks the success line, that the balance fell by exactly the bill total, and the last
 * transaction's code or destination.
 */
package com.m23.qitakomgrosir;

import static com.m23.qitakomgrosir.BillTest.inquire;
import static com.m23.qitakomgrosir.BillTest.open;
import static com.m23.qitakomgrosir.BillTest.payWithBalance;
import static com.m23.qitakomgrosir.BillTest.shows;
import static com.m23.qitakomgrosir.PurchaseTest.lastTransaction;
import static com.m23.qitakomgrosir.PurchaseTest.openTile;
import static com.m23.qitakomgrosir.PurchaseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The PPOB screens against the stand-in server: the biller (by its tile, searched, or picked
 * among the operators), the customer number, the bill, its confirmation and payment.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class PpobTest extends AppTest {

    @Test
    public void aPpobBillIsInquiredConfirmedAndPaid() throws Exception {
        MainActivity main = login(NUMBER);
        // Read before anything is paid, so the balance check at the end isolates this one bill,
        // e.g. a shown total of Rp 44.500 must leave saldo - 44500.
        long saldo = server.balance(NUMBER);
        TransaksiPpobActivity screen = openTile(main, "PPOB", TransaksiPpobActivity.class);
        inquire(screen, "0101234567");
        waitFor("the bill", () -> shows(screen, "RINA MARLINA"));
        assertTrue(shows(screen, "Total: Rp 44.500"));
        // The primary button accepts the bill that is shown, which leads to the payment step where
        // payWithBalance enters PIN 1234.
        tap(screen.findViewById(R.id.primary_button));
        payWithBalance("1234");
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "PDAM Kota Bandung ke 0101234567 SUKSES"));
        // The deduction equals the displayed total with its thousands dot removed.
        assertEquals(saldo - 44500, server.balance(NUMBER));
        assertEquals("PDAM", lastTransaction().kodeproduk);
        assertEquals("0101234567", lastTransaction().tujuan);
    }

    @Test
    public void aSearchedBillersBillIsPaid() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiPpobCariProdukActivity screen = openTile(main, "Cari Tagihan", TransaksiPpobCariProdukActivity.class);
        // The biller list arrives asynchronously, so the entry is found by its text before it is
        // tapped.
        waitFor("the billers", () -> find(screen.getWindow().getDecorView(), "PDAM Kota Bandung") != null);
        tap(screen.getWindow().getDecorView(), "PDAM Kota Bandung");
        // submitButton appearing shows that the same activity has moved from the biller list to
        // the customer-number step, where inquire can type the number.
        waitFor("the number step", () -> screen.findViewById(R.id.submitButton) != null);
        inquire(screen, "0101234568");
        waitFor("the bill", () -> shows(screen, "YOGI PRATAMA"));
        tap(screen.findViewById(R.id.primary_button));
        payWithBalance("1234");
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "PDAM Kota Bandung ke 0101234568 SUKSES"));
        // Here only the deduction pins the amount; no total line is asserted for this biller.
        assertEquals(saldo - 30000, server.balance(NUMBER));
        assertEquals("0101234568", lastTransaction().tujuan);
    }

    @Test
    public void anInternetOrTvBillIsPaidFromTheOperatorsList() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        SubMenuActivity more = openTile(main, "Lainnya", SubMenuActivity.class);
        TransaksiPpobPilihOperatorActivity screen = open(more, "Internet & TV", TransaksiPpobPilihOperatorActivity.class);
        waitFor("the operators", () -> find(screen.getWindow().getDecorView(), "TV Berbayar") != null);
        tap(screen.getWindow().getDecorView(), "TV Berbayar");
        // On this route the number goes straight into tujuan_et rather than through inquire, and
        // the products for that number load before the bill product can be picked.
        waitFor("the number step", () -> screen.findViewById(R.id.tujuan_et) != null);
        type(screen, R.id.tujuan_et, "7770012345");
        waitFor("the products", () -> find(screen.getWindow().getDecorView(), "Tagihan TV Berbayar") != null);
        tap(screen.getWindow().getDecorView(), "Tagihan TV Berbayar");
        waitFor("the bill", () -> shows(screen, "AGUS SALIM"));
        tap(screen.findViewById(R.id.primary_button));
        payWithBalance("1234");
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "Tagihan TV Berbayar ke 7770012345 SUKSES"));
        assertEquals(saldo - 57500, server.balance(NUMBER));
        assertEquals("TV", lastTransaction().kodeproduk);
    }
}
