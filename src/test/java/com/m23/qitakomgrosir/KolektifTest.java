/*
 * Robolectric UI tests that drive the collective purchase screens from a logged-in MainActivity:
 * managing a reseller's number lists, buying or inquiring bills for ticked numbers, nominal
 * purchases, saved destination numbers and voucher purchases from typed, scanned or ranged codes.
 * Each test first notes a baseline (balance, stored transactions or request counts), then acts
 * through taps and typed text, and finally compares the shared server's store against that
 * baseline. Server replies arrive asynchronously, so every lookup goes through waitFor polling on
 * helpers that find dialogs and RecyclerView rows by their visible text, searching the newest
 * dialog first.
 */
package com.m23.qitakomgrosir;

import static com.m23.qitakomgrosir.PurchaseTest.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;

import app.callback2.TransaksiSelectionFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Kolektif;

/**
 * Collective purchases: the number lists a reseller keeps, buying for the numbers of a list, the
 * voucher mass purchase and the saved destination numbers, each from its home tile.
 */
@Config(qualifiers = "w400dp-h960dp")
public class KolektifTest extends AppTest {

    /**
     * Reads the number lists of NUMBER for a menu id while holding the store's lock, so the read
     * sees a consistent store while requests may be updating it; the tests pass "25", where index
     * 0 is the list already present and index 1 the one a test adds.
     */
    static List<Kolektif.NumberList> lists(String menuid) {
        synchronized (server.store()) {
            return server.store().kolektif.listsOf(NUMBER, menuid);
        }
    }

    /**
     * Sets the text straight on the EditText inside the TextInputLayout of that id, searched from
     * the given root; a view of another type there fails with a ClassCastException.
     */
    static void type(View dialog, int layout, String text) {
        ((TextInputLayout) dialog.findViewById(layout)).getEditText().setText(text);
    }

    /** The open dialog, the latest first, that shows the text (or holds the view of the id). */
    static View shown(String text, int id) {
        // Walks from the last shown dialog back to the first, so when dialogs are stacked the
        // topmost match wins.
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so only those still showing are searched.
            View root = dialogs.get(i).isShowing() ? dialogs.get(i).getWindow().getDecorView() : null;
            // A null text means a search by id; otherwise the id is ignored, and callers pass 0.
            if (root != null && (text == null ? root.findViewById(id) != null : texts(root).contains(text))) {
                return root;
            }
        }
        // Null lets a waitFor condition keep polling.
        return null;
    }

    static View dialogWith(String text) throws InterruptedException {
        // The polled result isn't kept, so the dialog is looked up again once the wait succeeds.
        waitFor("a dialog with " + text, () -> shown(text, 0) != null);
        return shown(text, 0);
    }

    static View dialogOf(int id) throws InterruptedException {
        // Same wait-then-look-up pattern as dialogWith, keyed on a view id instead of text.
        waitFor("a dialog with view " + id, () -> shown(null, id) != null);
        return shown(null, id);
    }

    @Test
    public void listsAndTheirNumbersAreKeptOnTheServer() throws Exception {
        MainActivity main = login(NUMBER);
        // Baseline for the list refreshes asserted at the end, since the picker shows one entry
        // both before and after.
        int asked = server.count("getKolektifList");
        NewTransaksiKolektif screen = openTile(main, "Transaksi Kolektif", NewTransaksiKolektif.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        // The picker starts with the single existing list.
        waitFor("the lists", () -> spinner.getCount() == 1);

        // a new list
        tap(screen.findViewById(R.id.btnAdd));
        // The add button sits in the same dialog as the list rows, so it is reached through the
        // row's root view.
        tap(rowWith("Pelanggan Kantor").getRootView().findViewById(R.id.imageButton_Tambah));
        View form = dialogOf(R.id.textInputLayout_Nama);
        type(form, R.id.textInputLayout_Nama, "Pelanggan Baru");
        tap(form.findViewById(R.id.button_OK));
        // renamed from its row's edit button
        tap(rowWith("Pelanggan Baru").findViewById(R.id.edit));
        // Before the rename form opens, the server already holds the new list at index 1 under its
        // first name.
        assertEquals("Pelanggan Baru", lists("25").get(1).nama);
        form = dialogOf(R.id.textInputLayout_Nama);
        type(form, R.id.textInputLayout_Nama, "Pelanggan Sekolah");
        tap(form.findViewById(R.id.button_OK));

        // its numbers: one added, edited and deleted
        tap(rowWith("Pelanggan Sekolah").findViewById(R.id.delete));
        // The rename has reached the server; the tap above opens the numbers dialog of that list,
        // where the add button is found.
        assertEquals("Pelanggan Sekolah", lists("25").get(1).nama);
        // The picker labels a list with its name and its count of numbers, 0 for the new one.
        assertEquals("Pelanggan Sekolah (0)", spinner.getItemAtPosition(1).toString());
        tap(dialogWith("Nomor").findViewById(R.id.imageButton_Tambah));
        form = dialogOf(R.id.textInputLayout_NoHP);
        type(form, R.id.textInputLayout_Nama, "Fajar");
        type(form, R.id.textInputLayout_NoHP, "081255550001");
        tap(form.findViewById(R.id.button_OK));
        tap(rowWith("081255550001").findViewById(R.id.edit));
        form = dialogOf(R.id.textInputLayout_NoHP);
        type(form, R.id.textInputLayout_NoHP, "081255550002");
        tap(form.findViewById(R.id.button_OK));
        View numbers = rowWith("081255550002");
        // Editing only the number keeps the name given when it was added.
        assertEquals("Fajar", lists("25").get(1).numbers.get(0).nama);
        tap(numbers.findViewById(R.id.nomor));
        // Tapping the row's nomor view asks for a "Yakin" confirmation before the delete.
        assertTrue(click(dialogWith("Yakin"), "Ya"));
        // Both the server's list and the dialog row must drop the number.
        waitFor("the number gone", () -> lists("25").get(1).numbers.isEmpty() && row("081255550002") == null);

        // the list deleted from its row, after the confirmation
        back(numbers.getRootView());
        tap(screen.findViewById(R.id.btnAdd));
        tap(rowWith("Pelanggan Sekolah").findViewById(R.id.nomor));
        assertTrue(click(dialogWith("Yakin Ingin Menghapus List Pelanggan Sekolah"), "Ya"));
        waitFor("the list gone", () -> lists("25").size() == 1 && row("Pelanggan Sekolah") == null);
        // At least two more list fetches must have happened, so the picker's single entry comes
        // from a fresh reply.
        waitFor("the list picker without it", () -> server.count("getKolektifList") >= asked + 2 && spinner.getCount() == 1);
        // The remaining list still holds its three numbers.
        assertEquals("Pelanggan Kantor (3)", spinner.getSelectedItem().toString());
        screenshot(screen, "kolektif-lists");
    }

    @Test
    public void anEmptyListNameOrNumberIsRefused() throws Exception {
        MainActivity main = login(NUMBER);
        // One baseline sums both kinds of add request, because the two refusals below send one of
        // each.
        int added = server.count("addKolektifList") + server.count("addKolektifListNomor");
        NewTransaksiKolektif screen = openTile(main, "Transaksi Kolektif", NewTransaksiKolektif.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        waitFor("the lists", () -> spinner.getCount() == 1);

        // a list without a name
        tap(screen.findViewById(R.id.btnAdd));
        tap(rowWith("Pelanggan Kantor").getRootView().findViewById(R.id.imageButton_Tambah));
        View form = dialogOf(R.id.textInputLayout_Nama);
        tap(form.findViewById(R.id.button_OK));
        // One add request is sent and the form closes, yet the server still has only one list.
        waitFor("the list refused", () -> server.count("addKolektifList") + server.count("addKolektifListNomor") == added + 1
                && shown(null, R.id.textInputLayout_Nama) == null);
        assertEquals(1, lists("25").size());

        // a number without its number: the server's refusal is shown
        tap(rowWith("Pelanggan Kantor").findViewById(R.id.delete));
        tap(dialogWith("Nomor").findViewById(R.id.imageButton_Tambah));
        form = dialogOf(R.id.textInputLayout_NoHP);
        type(form, R.id.textInputLayout_Nama, "Tanpa Nomor");
        tap(form.findViewById(R.id.button_OK));
        // The server's refusal text comes back in a dialog, and the request count has gone up by
        // two in all.
        dialogWith("Nomor wajib diisi");
        assertEquals(added + 2, server.count("addKolektifList") + server.count("addKolektifListNomor"));
        // The existing list's three numbers are untouched.
        assertEquals(3, lists("25").get(0).numbers.size());
    }

    @Test
    public void theTickedNumbersOfAListAreBoughtOneByOne() throws Exception {
        MainActivity main = login(NUMBER);
        // Baselines for the balance, the stored transactions and the transaksi requests, compared
        // after the purchases.
        long saldo = server.balance(NUMBER);
        int bought = server.store().transactions.size();
        int sent = server.count("transaksi");
        NewTransaksiKolektif screen = openTile(main, "Transaksi Kolektif", NewTransaksiKolektif.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        waitFor("the lists", () -> spinner.getCount() == 1);
        View root = screen.getWindow().getDecorView();
        // Products load asynchronously, so the screen is polled until the product shows.
        waitFor("the products", () -> PurchaseTest.find(root, "Telkomsel 5.000") != null);
        PurchaseTest.tap(root, "Telkomsel 5.000");

        // the list's numbers: two ticked
        waitFor("the numbers", () -> rowIn(root, "081211110003") != null);
        // Rows are ticked by name; the results below show these are the numbers ending 0001 and
        // 0003.
        tap(rowIn(root, "Andi"));
        tap(rowIn(root, "Citra"));
        tap(screen.findViewById(R.id.btnLanjutkan));
        // The confirmation dialog names the product, then the PIN is entered.
        assertTrue(click(dialogWith("Lanjutkan transaksi produk Telkomsel 5.000"), "OK"));
        PurchaseTest.enterPin("1234");

        // one purchase per number, each result on the list
        waitFor("both results", () -> rowIn(root, "081211110001") != null && rowIn(root, "081211110003") != null
                && texts(root).contains("2/2"));
        screenshot(screen, "kolektif-results");
        // The row's texts are the assertion message, shown when the check fails.
        assertTrue(texts(rowIn(root, "081211110001")), texts(rowIn(root, "081211110001")).contains("SUKSES"));
        // Each Telkomsel 5.000 costs 5850, so two cost 11700.
        assertEquals(saldo - 2 * 5850, server.balance(NUMBER));
        assertEquals(bought + 2, server.store().transactions.size());
        // The last transaction is for the number ending 0003, the last ticked one.
        assertEquals("081211110003", PurchaseTest.lastTransaction().tujuan);
        // One transaksi request is sent per ticked number.
        assertEquals(sent + 2, server.count("transaksi"));
    }

    @Test
    public void aWrongPinBuysNothingForTheList() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        int bought = server.store().transactions.size();
        NewTransaksiKolektif screen = openTile(main, "Transaksi Kolektif", NewTransaksiKolektif.class);
        View root = screen.getWindow().getDecorView();
        waitFor("the products", () -> PurchaseTest.find(root, "Telkomsel 5.000") != null);
        PurchaseTest.tap(root, "Telkomsel 5.000");
        waitFor("the numbers", () -> rowIn(root, "081211110002") != null);
        tap(rowIn(root, "Budi"));
        tap(screen.findViewById(R.id.btnLanjutkan));
        assertTrue(click(dialogWith("Lanjutkan transaksi produk Telkomsel 5.000"), "OK"));
        // 9999 is not the PIN accepted in the other tests.
        PurchaseTest.enterPin("9999");

        // the number's row tells of the refusal; nothing is debited or recorded
        waitFor("the refusal", () -> screen.fragment != null && rowIn(root, "081211110002") != null
                && texts(root).contains("1/1"));
        assertTrue(texts(rowIn(root, "081211110002")), texts(rowIn(root, "081211110002")).contains("PIN yang anda masukkan salah"));
        assertTrue(texts(rowIn(root, "081211110002")), texts(rowIn(root, "081211110002")).contains("Gagal"));
        // The refusal leaves the balance and the stored transactions unchanged.
        assertEquals(saldo, server.balance(NUMBER));
        assertEquals(bought, server.store().transactions.size());
    }

    @Test
    public void theBillsOfAListAreInquiredAndTheCheckedOnesPaid() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        NewTransaksiKolektif screen = openTile(main, "Transaksi Kolektif", NewTransaksiKolektif.class);
        View root = screen.getWindow().getDecorView();
        // Telkomsel Halo is billed: confirming with the PIN runs an inquiry per number instead of
        // a purchase.
        waitFor("the products", () -> PurchaseTest.find(root, "Telkomsel Halo") != null);
        PurchaseTest.tap(root, "Telkomsel Halo");

        // all three numbers inquired: two have an open bill
        waitFor("the numbers", () -> rowIn(root, "081211110003") != null);
        tap(rowIn(root, "Andi"));
        tap(rowIn(root, "Budi"));
        tap(rowIn(root, "Citra"));
        tap(screen.findViewById(R.id.btnLanjutkan));
        assertTrue(click(dialogWith("Lanjutkan transaksi produk Telkomsel Halo"), "OK"));
        PurchaseTest.enterPin("1234");
        // All three inquiries finish without any debit.
        waitFor("the inquiries", () -> screen.fragment != null && texts(root).contains("3/3"));
        assertEquals(saldo, server.balance(NUMBER));
        // The number ending 0002 has no open bill, so its inquiry row shows Gagal.
        assertTrue(texts(rowIn(root, "081211110002")), texts(rowIn(root, "081211110002")).contains("Gagal"));

        // a failed row can't be checked; the successful ones, searched, are checked with their
        // running total and paid together
        tap(rowIn(root, "081211110002"));
        // The filter text "sukses" hides the failed row and keeps the successful ones.
        screen.fragment.filterLayout.getEditText().setText("sukses");
        waitFor("the successful rows", () -> rowIn(root, "081211110002") == null && rowIn(root, "081211110003") != null);
        tap(rowIn(root, "081211110001"));
        tap(rowIn(root, "081211110003"));
        // The two open bills add up to 110.000, the same 110000 later taken from the balance.
        waitFor("the total", () -> screen.fragment.totalText.getText().toString().contains("110.000"));
        // a checked row the search then hides is paid all the same
        screen.fragment.filterLayout.getEditText().setText("081211110003");
        waitFor("the narrowed rows", () -> rowIn(root, "081211110001") == null);
        tap(screen.fragment.btnBayar);
        pay("1234");
        // The bayar flag is cleared once payment ends, with "2/2" counting the two paid bills.
        waitFor("both paid", () -> !screen.fragment.bayar && texts(root).contains("2/2")
                && rowIn(root, "081211110003") != null);
        screenshot(screen, "kolektif-bills-paid");
        // Both bills are debited, proving the hidden checked row was paid too.
        assertEquals(saldo - 110000, server.balance(NUMBER));
        assertEquals("081211110003", PurchaseTest.lastTransaction().tujuan);
        assertEquals("HALO", PurchaseTest.lastTransaction().kodeproduk);
    }

    @Test
    public void aNominalIsBoughtForTheNumber() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        NewTransaksiNominalActivity screen = openTile(main, "Nominal Kolektif", NewTransaksiNominalActivity.class);
        PurchaseTest.type(screen, R.id.tujuan_et, "081298765432");
        PurchaseTest.type(screen, R.id.nominal_et, "25000");
        // The typed nominal is 25000, while the product bought is Telkomsel 10.000.
        PurchaseTest.buy(screen, "Telkomsel 10.000", "1234");

        // the nominal goes before the number; once bought the screen closes
        waitFor("the screen to close", screen::isFinishing);
        // Telkomsel 10.000 costs 10850.
        assertEquals(saldo - 10850, server.balance(NUMBER));
        // The destination is stored as nominal, "@", then number.
        assertEquals("25000@081298765432", PurchaseTest.lastTransaction().tujuan);
        // The stored transaction has status 1.
        assertEquals(1, PurchaseTest.lastTransaction().status);
    }

    @Test
    public void aNominalIsBoughtFromTheKolektifTile() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        // The "Kolektif" tile opens a different nominal screen that reports its result in a dialog
        // instead of closing.
        TransaksiElektrikNominalActivity screen = openTile(main, "Kolektif", TransaksiElektrikNominalActivity.class);
        PurchaseTest.type(screen, R.id.tujuan_et, "081298765432");
        PurchaseTest.type(screen, R.id.nominal_et, "50000");
        PurchaseTest.buy(screen, "Telkomsel 5.000", "1234");

        View result = PurchaseTest.dialogWith("Transaksi Berhasil");
        // The result line shows the product, the nominal@number destination and SUKSES.
        assertTrue(texts(result), texts(result).contains("Telkomsel 5.000 ke 50000@081298765432 SUKSES"));
        // Telkomsel 5.000 costs 5850.
        assertEquals(saldo - 5850, server.balance(NUMBER));
        assertEquals("50000@081298765432", PurchaseTest.lastTransaction().tujuan);
    }

    @Test
    public void aSavedNumberFillsTheFieldAndADeletedOneIsGone() throws Exception {
        MainActivity main = login(NUMBER);
        // Baseline for the delete requests awaited below.
        int deleted = server.count("deleteResellerNomorTujuan");
        NewTransaksiNominalActivity screen = openTile(main, "Nominal Kolektif", NewTransaksiNominalActivity.class);
        // The view with id clearButton opens the sheet of saved destination numbers.
        View saved = screen.findViewById(R.id.clearButton);
        waitFor("the saved-number button", saved::isShown);

        // picked from the sheet into the destination field
        tap(saved);
        tap(rowWith("081244440001"));
        TextInputLayout tujuan = screen.findViewById(R.id.tujuan_et);
        assertEquals("081244440001", tujuan.getEditText().getText().toString());
        // Picking a number fills the field and closes the sheet, so no row shows it any more.
        assertEquals(null, row("081244440001"));

        // deleted after the confirmation of a long press
        tap(saved);
        // A long press, not a tap, asks to delete the saved number.
        longTap(rowWith("081244440002"));
        assertTrue(click(dialogWith("Yakin Ingin Menghapus Nomor Kakak"), "Ya"));
        // Waits for both the row's removal and the delete request reaching the server.
        waitFor("the number gone", () -> row("081244440002") == null && server.count("deleteResellerNomorTujuan") > deleted);
        synchronized (server.store()) {
            // One saved number remains under menu "24", read under the store's lock.
            assertEquals(1, server.store().kolektif.savedOf(NUMBER, "24").size());
        }

        // the next list has it no more
        back(rowWith("081244440001").getRootView());
        // A new screen reloads the saved numbers, showing the delete was kept on the server and
        // not only on screen.
        screen.finish();
        NewTransaksiNominalActivity again = openTile(main, "Nominal Kolektif", NewTransaksiNominalActivity.class);
        waitFor("the saved-number button", () -> again.findViewById(R.id.clearButton).isShown());
        tap(again.findViewById(R.id.clearButton));
        rowWith("081244440001");
        // The reloaded sheet shows the kept number but not the deleted one.
        assertEquals(null, row("081244440002"));
    }

    @Test
    public void vouchersAreBoughtForEachTypedOrScannedCode() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiVoucherActivity screen = openTile(main, "Voucher Game", TransaksiVoucherActivity.class);
        View root = screen.getWindow().getDecorView();
        waitFor("the products", () -> PurchaseTest.find(root, "Mobile Legends 86 Diamond") != null);
        // no number was given: the number's card and its line stay hidden
        assertTrue(PurchaseTest.find(root, "null") == null);
        PurchaseTest.tap(root, "Mobile Legends 86 Diamond");

        // the code rows: one typed, one added and scanned
        waitFor("the first code row", () -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() == 1);
        RecyclerView codes = screen.findViewById(R.id.recycler_view);
        codeRow(codes, 0).getEditText().setText("1234567890");
        tap(screen.findViewById(R.id.button_submit));
        waitFor("the second code row", () -> codes.getChildCount() == 2);
        // The field's end icon starts the scanner for result, which scan then answers.
        tap(codeRow(codes, 1).findViewById(com.google.android.material.R.id.text_input_end_icon));
        scan(screen, "998877665");
        waitFor("the scanned code", () -> codeRow(codes, 1).getEditText().getText().toString().equals("998877665"));

        tap(screen.findViewById(R.id.actionButton));
        // Payment uses the balance and the PIN, through the pay helper.
        pay("1234");
        waitFor("both results", () -> rowIn(root, "1234567890") != null && rowIn(root, "998877665") != null);
        screenshot(screen, "voucher-results");
        assertTrue(texts(rowIn(root, "998877665")), texts(rowIn(root, "998877665")).contains("SUKSES"));
        // Each Mobile Legends 86 Diamond costs 20500, so two cost 41000.
        assertEquals(saldo - 2 * 20500, server.balance(NUMBER));
        // The scanned code, the second row, is the last transaction's destination, under product
        // code ML86.
        assertEquals("998877665", PurchaseTest.lastTransaction().tujuan);
        assertEquals("ML86", PurchaseTest.lastTransaction().kodeproduk);
    }

    @Test
    public void aRangeOfVoucherCodesIsBoughtForASearchedOperator() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiVoucherActivity screen = openTile(main, "Voucher Fisik", TransaksiVoucherActivity.class);
        View root = screen.getWindow().getDecorView();
        // Voucher Fisik first lists operators; picking one loads its products.
        waitFor("the operators", () -> rowIn(root, "Telkomsel") != null);
        tap(rowIn(root, "Telkomsel"));
        waitFor("the products", () -> PurchaseTest.find(root, "Telkomsel 5.000") != null);
        PurchaseTest.tap(root, "Telkomsel 5.000");

        // the range tab: the first code typed, the last scanned
        waitFor("the range tab", () -> screen.findViewById(R.id.second_field) != null);
        // Tab index 1 holds the range fields.
        tap(((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).view);
        type(root, R.id.first_field, "081200000001");
        tap(screen.findViewById(R.id.second_field).findViewById(com.google.android.material.R.id.text_input_end_icon));
        // Scanning fills the last code of the range from the scanner's result.
        scan(screen, "081200000003");
        tap(screen.findViewById(R.id.actionButton));
        pay("1234");
        // Codes 081200000001 to 081200000003 make three purchases, so the middle code gets a row
        // too.
        waitFor("the three results", () -> texts(root).contains("3/3") && rowIn(root, "081200000002") != null);
        assertTrue(texts(rowIn(root, "081200000002")), texts(rowIn(root, "081200000002")).contains("SUKSES"));
        // Three Telkomsel 5.000 cost 3 × 5850 = 17550.
        assertEquals(saldo - 3 * 5850, server.balance(NUMBER));
        // The last code of the range is bought last.
        assertEquals("081200000003", PurchaseTest.lastTransaction().tujuan);
    }

    @Test
    public void voucherBillsAreInquiredAndTheCheckedOnesPaid() throws Exception {
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        TransaksiVoucherActivity screen = openTile(main, "Voucher Fisik", TransaksiVoucherActivity.class);
        View root = screen.getWindow().getDecorView();
        waitFor("the operators", () -> rowIn(root, "Telkomsel") != null);
        tap(rowIn(root, "Telkomsel"));
        waitFor("the products", () -> PurchaseTest.find(root, "Telkomsel Halo") != null);
        PurchaseTest.tap(root, "Telkomsel Halo");

        // three numbers inquired, with nothing debited
        waitFor("the first code row", () -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() == 1);
        RecyclerView codes = screen.findViewById(R.id.recycler_view);
        // Rows after the first are added with the submit button, then filled: the codes are
        // 081277770001, 081277770002 and 081277770003.
        for (int row = 0; row < 3; row++) {
            if (row > 0) {
                tap(screen.findViewById(R.id.button_submit));
                // The row count is copied to an effectively final local so the lambda can use it.
                int rows = row + 1;
                waitFor("the next code row", () -> codes.getChildCount() == rows);
            }
            codeRow(codes, row).getEditText().setText("08127777000" + (row + 1));
        }
        // each row shows in full, without a scroll
        for (int row = 0; row < 3; row++) {
            android.graphics.Rect shown = new android.graphics.Rect();
            // A row is fully on screen when its visible rectangle is as tall as the row.
            assertTrue(codes.getChildAt(row).getGlobalVisibleRect(shown) && shown.height() == codes.getChildAt(row).getHeight());
        }
        tap(screen.findViewById(R.id.actionButton));
        waitFor("the inquiries", () -> texts(root).contains("3/3") && rowIn(root, "081277770003") != null);
        // The inquiries alone debit nothing.
        assertEquals(saldo, server.balance(NUMBER));

        // both checked at once, with their total, and paid together
        TransaksiSelectionFragment inquiries = (TransaksiSelectionFragment) screen.currentFragment;
        tap(inquiries.btnCheckAll);
        // The bills checked by the check-all button add up to 45.000.
        waitFor("the total", () -> inquiries.totalText.getText().toString().contains("45.000"));
        tap(inquiries.btnBayar);
        pay("1234");
        // The selection fragment is set and the last number shows SUKSES with "3/3" on the
        // counter.
        waitFor("all paid", () -> screen.selectionFragment != null && rowIn(root, "081277770003") != null
                && texts(rowIn(root, "081277770003")).contains("SUKSES") && texts(root).contains("3/3"));
        // The balance drops by exactly the 45000 total.
        assertEquals(saldo - 45000, server.balance(NUMBER));
        assertEquals("081277770003", PurchaseTest.lastTransaction().tujuan);
        assertEquals("HALO", PurchaseTest.lastTransaction().kodeproduk);
    }

    /** Hands back the code the scanner read, as its activity result. */
    static void scan(TransaksiVoucherActivity screen, String code) {
        // Takes the next activity started for result, so it must follow the tap that opens the
        // scanner; it fails if no activity was started.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        // Answers that activity with RESULT_OK and the code under the SCAN_RESULT extra.
        shadowOf(screen).receiveResult(scan.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Pays with the balance and confirms with the PIN. */
    static void pay(String pin) throws InterruptedException {
        // The payment method dialog loads asynchronously; the card_ticket view is the balance
        // choice.
        waitFor("the payment methods", () -> PurchaseTest.dialog() != null && PurchaseTest.dialog().findViewById(R.id.card_ticket) != null);
        tap(PurchaseTest.dialog().findViewById(R.id.card_ticket));
        // The confirmation dialog's OK leads to the PIN entry.
        assertTrue(click(PurchaseTest.dialogWith("Konfirmasi Pembayaran"), "OK"));
        PurchaseTest.enterPin(pin);
    }

    static TextInputLayout codeRow(RecyclerView codes, int index) {
        // The index is a child position among laid-out rows, not an adapter position, so it holds
        // only while every row is laid out.
        return codes.getChildAt(index).findViewById(R.id.text_input_layout_id);
    }

    /** The back key on the open dialog of the view. */
    static void back(View dialog) {
        // The dialog is matched by its decor view, so callers pass a root view obtained through
        // getRootView.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.getWindow().getDecorView() == dialog) {
                shown.onBackPressed();
            }
        }
    }

    /** The row of an open list (of the latest dialog first) that shows the text, or null. */
    static View row(String text) {
        // Searches newest first like shown, but returns the matching row instead of the dialog's
        // root.
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Only dialogs still showing are searched.
            View found = dialogs.get(i).isShowing() ? rowIn(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order, returning the first match.
     */
    static View rowIn(View view, String text) {
        if (view == null) {
            return null;
        }
        // A direct child of any RecyclerView counts as a row: it is matched on its texts and never
        // searched deeper.
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            return texts(view).contains(text) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no row under this view shows the text.
        return null;
    }

    static View rowWith(String text) throws InterruptedException {
        // Waits for the row, then looks it up again because the polled result isn't kept.
        waitFor("a row with " + text, () -> row(text) != null);
        return row(text);
    }
}
