package com.m23.qitakomgrosir;

import static com.m23.qitakomgrosir.PurchaseTest.buy;
import static com.m23.qitakomgrosir.PurchaseTest.find;
import static com.m23.qitakomgrosir.PurchaseTest.lastTransaction;
import static com.m23.qitakomgrosir.PurchaseTest.openTile;
import static com.m23.qitakomgrosir.PurchaseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import standin.Transaction;

/**
 * Bills, PLN, PPOB and the special product screens, each from its home tile, against the
 * stand-in server: the customer number, the inquiry, the bill, the payment and the result.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class BillTest extends AppTest {

    /** Types the customer number into the screen's number step and sends the inquiry. */
    static void inquire(Activity screen, String number) {
        type(screen, R.id.inputLayout, number);
        screen.findViewById(R.id.submitButton).performClick();
    }

    static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aBillIsInquiredThenPaidWithThePin() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiElektrikInqueryActivity screen = openTile(main, "BPJS", TransaksiElektrikInqueryActivity.class);
        inquire(screen, "8888801234567890");
        waitFor("the bill", () -> shows(screen, "ANDI WIJAYA"));
        assertTrue(shows(screen, "Total: Rp 107.500"));
        assertEquals(saldo, server.balance(NUMBER));

        buy(screen, "BPJS Kesehatan", "1234");
        // the receipt
        waitFor("the receipt", () -> screen.findViewById(R.id.print_button) != null);
        assertTrue(shows(screen, "BPJS Kesehatan ke 8888801234567890 SUKSES"));
        assertEquals(saldo - 107500, server.balance(NUMBER));
        Transaction trx = lastTransaction();
        assertEquals("BPJS", trx.kodeproduk);
        assertEquals(107500, trx.harga);
        screen.findViewById(R.id.secondary_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
