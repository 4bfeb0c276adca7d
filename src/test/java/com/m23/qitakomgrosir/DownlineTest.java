/*
 * Exercises the downline screens reached from the account tab: the list and its search, the row
 * options (0 edits, 1 transfers, 2 deactivates), balance transfers confirmed by PIN, and
 * registering a new downline. The results are checked against the server's store. openDownlines is
 * the common entry point; it returns only after both the first load and the reload on resume have
 * been answered. chooseOption and closeNotice act on whatever ShadowDialog reports as the latest
 * dialog, so each step waits for its own dialog to show, or to close, before the next one. Call
 * counts and store sizes are read before an action and compared after it.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;
import com.m23.qitakomgrosir.activity.TransferSaldoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.otp.PinEntryFragment;
import app.otp.RegisterDownlineFragment;
import standin.Transfer;

/**
 * The downlines of the seed user (081234567890, QG0001): the list and its search, the row's
 * options, and balance transfers to a downline (QG0002 Berkah Cell, 085711112222).
 */
public class DownlineTest extends AppTest {

    /**
     * The tests treat the first row as this downline, since chooseOption always taps row 0.
     */
    static final String DOWNLINE = "085711112222";

    /** Opens the account tab of the main screen and taps its downline card. */
    static DownlineListActivity openDownlines(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_akun));
        waitFor("the account tab", () -> main.findViewById(R.id.downline) != null);
        // The mark is taken before the tap, so waitForReplies covers both the first load and the
        // reload on resume.
        int mark = requestMark(main);
        tap(main.findViewById(R.id.downline));
        DownlineListActivity list = next(main, DownlineListActivity.class);
        // The list is ready once loading is done and every item has a bound row view. The counts
        // can only be equal if every row fits on the screen.
        waitFor("the downlines", () -> !list.adapter.loading && rows(list).getChildCount() == list.adapter.getItemCount());
        // the list loads again on resume: the search starts once that reply is in too
        waitForReplies(list, mark);
        return list;
    }

    static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerViewDownline);
    }

    @Test
    public void theListShowsTheDownlinesAndTheSearchFiltersThemByNameOrId() throws Exception {
        MainActivity main = login(NUMBER);
        DownlineListActivity list = openDownlines(main);
        // The row count must equal the store's count of downlines under QG0001.
        assertEquals(server.store().downlinesOf("QG0001").size(), list.adapter.getItemCount());
        String shown = texts(rows(list));
        assertTrue(shown, shown.contains("Berkah Cell") && shown.contains("QG0002"));

        EditText search = list.searchLayout.getEditText();
        // A name with no match leaves no rows. "qg0002" finds the row by its id and "berkah" finds
        // it by name, so matching ignores case.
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
        // The row is tapped directly because it is a RecyclerView child, not an AdapterView item.
        tap(rows(list).getChildAt(0));
        // Only a showing androidx AlertDialog counts, so an older notice that is still the latest
        // dialog is not taken for the options.
        waitFor("the options", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // tapItem scrolls the option list to the position and clicks it through the AdapterView,
        // because list rows take no click of their own.
        tapItem(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), option);
    }

    /** Waits for the app's notice, checks its words and presses its button. */
    static String closeNotice(String expected) throws InterruptedException {
        // Waiting for the expected words on the latest dialog keeps an earlier notice from being
        // mistaken for this one.
        waitFor("the notice " + expected, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(expected));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        // clickAny taps the first shown Button in the window; the assertion fails if there is
        // none.
        assertTrue(clickAny(dialog.getWindow().getDecorView()));
        // Waiting for the dialog to close keeps the next latest-dialog check from finding this one
        // again.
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
        // After the notice the list reloads, and its first item is now inactive.
        waitFor("the list again", () -> !((com.m23.qitakomgrosir.models.objects.UserModel) list.adapter.items.get(0)).getAktif());
        // The row counts as grey once its card background equals grey_60.
        waitFor("the grey row", () -> ((com.google.android.material.card.MaterialCardView) rows(list).getChildAt(0)).getCardBackgroundColor().getDefaultColor() == list.getColor(R.color.grey_60));

        chooseOption(list, 0);
        com.m23.qitakomgrosir.activity.EditDownlineActivity edit = next(list, com.m23.qitakomgrosir.activity.EditDownlineActivity.class);
        assertEquals("Berkah Cell", edit.namaLayout.getEditText().getText().toString());
        // An empty markup is refused on the form before anything is saved.
        edit.markupLayout.getEditText().setText("");
        tap(edit.saveButton);
        assertEquals("Markup minimal 1 digit", String.valueOf(edit.markupLayout.getError()));
        edit.markupLayout.getEditText().setText("275");
        tap(edit.saveButton);
        closeNotice("disimpan");
        assertTrue(edit.isFinishing());
        assertEquals(275, server.user(DOWNLINE).markup);
        // A fresh list shows the new markup of 275.
        DownlineListActivity again = openDownlines(main);
        assertTrue(texts(rows(again)), texts(rows(again)).contains("275"));
    }

    /** Opens the transfer screen from the first row's options. */
    static TransferSaldoActivity openTransfer(DownlineListActivity list) throws InterruptedException {
        chooseOption(list, 1);
        return next(list, TransferSaldoActivity.class);
    }

    /** Types the PIN on the keypad of the PIN screen over the transfer and confirms it. */
    static void typePin(TransferSaldoActivity transfer, String pin) throws InterruptedException {
        // The PIN screen is a fragment put into the transfer activity's content view.
        waitFor("the PIN screen", () -> transfer.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PinEntryFragment);
        PinEntryFragment screen = (PinEntryFragment) transfer.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (char digit : pin.toCharArray()) {
            // Each digit must match the text of a clickable key exactly; otherwise click returns
            // false and the assertion fails.
            assertTrue("no key " + digit, click(screen.keypadList, String.valueOf(digit)));
        }
        tap(screen.confirmButton);
    }

    @Test
    public void aTransferMovesTheBalanceToTheDownlineAndTheSameOneAgainGoesOnlyWhenConfirmed() throws Exception {
        MainActivity main = login(NUMBER);
        long upline = server.balance(NUMBER);
        long downline = server.balance(DOWNLINE);
        TransferSaldoActivity transfer = openTransfer(openDownlines(main));
        assertEquals("QG0002", transfer.idLabel.getText().toString());
        // texts ends every TextView's text with a newline, hence the trailing "\n".
        assertEquals("100.000\n", texts(transfer.findViewById(R.id.cardAmount2)));
        tap(transfer.findViewById(R.id.cardAmount2));
        // getAmount gives plain digits, without the thousands separator shown on the card.
        assertEquals("100000", transfer.getAmount());
        tap(transfer.transferButton);
        typePin(transfer, "1234");
        closeNotice("berhasil");
        assertTrue(transfer.isFinishing());
        assertEquals(upline - 100000, server.balance(NUMBER));
        assertEquals(downline + 100000, server.balance(DOWNLINE));
        // The newest transfer is the last in the store's list; the first transfer is not forced.
        Transfer done = server.store().transfers.get(server.store().transfers.size() - 1);
        assertEquals("QG0001 QG0002 100000 false", done.from + " " + done.to + " " + done.jumlah + " " + done.forced);

        int sent = server.count("transferSaldo");
        transfer = openTransfer(openDownlines(main));
        tap(transfer.findViewById(R.id.cardAmount2));
        tap(transfer.transferButton);
        typePin(transfer, "1234");
        // Sending the same transfer again soon brings a confirmation notice, and pressing its
        // button confirms it.
        String asked = closeNotice("baru saja dilakukan");
        assertTrue(asked, asked.contains(transfer.getString(R.string.transfer_confirm_title)));
        // Two calls after the mark: the first second attempt that was questioned, then the
        // confirmed resend.
        waitFor("the transfer sent again", () -> server.count("transferSaldo") == sent + 2);
        closeNotice("berhasil");
        // The confirmed resend carries force_transfer=1.
        assertEquals("1", server.lastCall("transferSaldo").str("force_transfer"));
        // Both transfers of 100000 are counted from the same starting balances.
        assertEquals(upline - 200000, server.balance(NUMBER));
        assertEquals(downline + 200000, server.balance(DOWNLINE));
        assertTrue(server.store().transfers.get(server.store().transfers.size() - 1).forced);
    }

    @Test
    public void aWrongPinTooLittleBalanceOrNoAmountMovesNothing() throws Exception {
        MainActivity main = login(NUMBER);
        long upline = server.balance(NUMBER);
        long downline = server.balance(DOWNLINE);
        int transfers = server.store().transfers.size();
        TransferSaldoActivity transfer = openTransfer(openDownlines(main));
        tap(transfer.transferButton);
        // With no amount, the field shows an error and no PIN fragment is opened.
        assertEquals("Nominal Tidak Boleh Kosong", String.valueOf(transfer.amountInput.getError()));
        assertEquals(null, transfer.getSupportFragmentManager().findFragmentById(android.R.id.content));

        tap(transfer.findViewById(R.id.cardAmount1));
        tap(transfer.transferButton);
        // A wrong PIN must end in a "PIN salah" notice.
        typePin(transfer, "9999");
        closeNotice("PIN salah");

        tap(transfer.findViewById(R.id.cardAmount6));
        // cardAmount6 sets 3000000, which the test expects the balance cannot cover.
        assertEquals("3000000", transfer.getAmount());
        tap(transfer.transferButton);
        typePin(transfer, "1234");
        closeNotice("Saldo anda tidak cukup");
        // Neither balance moved, and no transfer was stored.
        assertEquals(upline, server.balance(NUMBER));
        assertEquals(downline, server.balance(DOWNLINE));
        assertEquals(transfers, server.store().transfers.size());
    }

    /** Fills the registration form; the region pickers keep their first entries. */
    static void fill(RegisterDownlineFragment form, String nama, String alamat, String markup, String nomor) {
        form.nameLayout.getEditText().setText(nama);
        form.addressLayout.getEditText().setText(alamat);
        form.markupLayout.getEditText().setText(markup);
        form.phoneLayout.getEditText().setText(nomor);
    }

    @Test
    public void registeringADownlinePutsItUnderTheUserWithTheChosenRegion() throws Exception {
        MainActivity main = login(NUMBER);
        DownlineListActivity list = openDownlines(main);
        tap(list.downlineButton);
        RegisterDownlineActivity register = next(list, RegisterDownlineActivity.class);
        RegisterDownlineFragment form = (RegisterDownlineFragment) register.getSupportFragmentManager().findFragmentById(R.id.container);
        // The spinners fill later, so the test waits until the district picker has entries before
        // reading them.
        waitFor("the region pickers", () -> form.districtSpinner.getAdapter() != null && form.districtSpinner.getAdapter().getCount() > 0);
        assertEquals("Jawa Barat / Kota Bandung / Coblong", form.provinceSpinner.getSelectedItem() + " / " + form.citySpinner.getSelectedItem() + " / " + form.districtSpinner.getSelectedItem());

        fill(form, "Sinar Cell", "Jl. Dago No. 5, Bandung", "150", "081355556666");
        tap(form.submitButton);
        closeNotice("berhasil didaftarkan");
        assertTrue(register.isFinishing());
        standin.User added = server.user("081355556666");
        // Region fields are stored as codes, not the names shown in the pickers.
        assertEquals("QG0001 Sinar Cell 150 32 3273 327301", added.upline + " " + added.nama + " " + added.markup + " " + added.provinsi + " " + added.kota + " " + added.distrik);
        String shown = texts(rows(openDownlines(main)));
        // The server's new idreseller appears in the reopened list.
        assertTrue(shown, shown.contains("Sinar Cell") && shown.contains(added.idreseller));
    }

    @Test
    public void aShortFieldIsRefusedByTheFormAndARegisteredNumberByTheServer() throws Exception {
        MainActivity main = login(NUMBER);
        DownlineListActivity list = openDownlines(main);
        tap(list.downlineButton);
        RegisterDownlineActivity register = next(list, RegisterDownlineActivity.class);
        RegisterDownlineFragment form = (RegisterDownlineFragment) register.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor("the region pickers", () -> form.districtSpinner.getAdapter() != null && form.districtSpinner.getAdapter().getCount() > 0);
        int users = server.store().users.size();

        fill(form, "", "Jl. Dago No. 5", "", "0813");
        tap(form.submitButton);
        assertEquals("Nama minimal 4 karakter", String.valueOf(form.nameLayout.getError()));
        assertEquals("Nomor minimal 10 digit", String.valueOf(form.phoneLayout.getError()));
        // A condition that is already true still idles the main looper for 100 ms, which gives a
        // request time to be sent before the count is checked.
        waitFor("a moment", () -> true);
        // A form with invalid fields must send nothing.
        assertEquals(0, server.count("registerDownline"));

        fill(form, "Berkah Lagi", "Jl. Dago No. 5", "", DOWNLINE);
        tap(form.submitButton);
        // An already-registered number passes the form check but is refused by the server.
        closeNotice("sudah terdaftar");
        assertEquals(users, server.store().users.size());
        // The existing downline keeps its upline, and no user was added.
        assertEquals("QG0001", server.user(DOWNLINE).upline);
    }
}
