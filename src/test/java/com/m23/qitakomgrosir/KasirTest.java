/*
 * Exercises the cashier screens end to end under Robolectric against the test server. It covers
 * selling from the cart; cash, keyed-in, scanned, QRIS and transfer payments; product, category,
 * method and bank-account upkeep behind a PIN; the QRIS image upload; and the sales history.
 * openKasir() reaches KasirActivity through the account tab and keeps its controller in
 * kasirScreen. The other helpers find views by exact text, act on the dialog on top, hand results
 * between screens, and read the server's PosShop while holding the store's lock. The store's pos
 * map is cleared before each test and the database singleton dropped after it, so no test sees
 * another's shop or cart table.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.m23.qitakomgrosir.activity.AlatBantuActivity;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.controllers.DatabaseController;

import app.history.PosTransactionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PosShop;

/**
 * The cashier (POS), reached as a user does: the account tab, its settings row (Alat Bantu), the
 * tools menu's cashier row. The seed user's cashier (data.json "pos") sells Teh Botol (5.000,
 * stock 3), Kopi Susu (8.000, Rp 1.000 off a unit) and Roti Coklat (12.000, 10% off, PPN 11%).
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h960dp")
public class KasirTest extends AppTest {

    /** Each test starts from the seeded cashier and an empty cart. */
    @Before
    public void seedTheCashier() {
        // Holds the store's lock, as every access to server.store() in this class does, so the
        // clear does not run in the middle of another holder's change.
        synchronized (server.store()) {
            server.store().pos.clear();
        }
    }

    /** Each test is a new app process: the next one opens its own database. */
    @After
    public void forgetTheCartDatabase() {
        // Dropping the shared instance makes the next test create its own database controller
        // rather than reuse this test's.
        DatabaseController.INSTANCE = null;
    }

    /** The cashier screen's lifecycle, to come back to it from the screens it opens. */
    static org.robolectric.android.controller.ActivityController<KasirActivity> kasirScreen;

    /**
     * Walks the user's path: log in, open the account tab, tap the settings row, follow to the
     * tools screen and tap its row labelled by title_backuprestore_restore. The cashier is built
     * from the intent the tools screen started, and its controller is kept in kasirScreen so a
     * test can pause and resume it. Returns once the tea shows in the product list.
     */
    static KasirActivity openKasir() throws Exception {
        MainActivity main = login(NUMBER);
        tap(main.findViewById(R.id.navigation_akun));
        // clickRow returns false until the row exists and has a clickable part, so waitFor keeps
        // retrying until the tap has happened.
        waitFor("the account menu", () -> clickRow(main.getWindow().getDecorView(), main.getString(R.string.setting)));
        AlatBantuActivity tools = next(main, AlatBantuActivity.class);
        waitFor("the tools menu", () -> clickRow(tools.getWindow().getDecorView(), tools.getString(R.string.title_backuprestore_restore)));
        waitFor("the cashier", () -> shadowOf(tools).peekNextStartedActivity() != null);
        // setup() runs create, start, post-create, resume and visible, so the screen is live when
        // returned.
        kasirScreen = org.robolectric.Robolectric.buildActivity(KasirActivity.class, shadowOf(tools).getNextStartedActivity()).setup();
        KasirActivity kasir = kasirScreen.get();
        waitFor("the products", () -> find(kasir.productList, "Teh Botol") != null);
        return kasir;
    }

    /**
     * The store lock is reentrant, so the nested synchronized blocks in stock() and product() that
     * call this are allowed.
     */
    static PosShop shop() {
        synchronized (server.store()) {
            return server.store().pos.get(NUMBER);
        }
    }

    static long stock(String product) {
        synchronized (server.store()) {
            // PosShop.product gives null for an unknown name (product() below checks for it), so
            // this throws a NullPointerException then.
            return shop().product(product).get("stock").getAsLong();
        }
    }

    /** Taps the row that shows the text: its first clickable ancestor, or a menu row's card. */
    static boolean clickRow(View root, String text) {
        // Starts at the shown TextView with exactly that text and climbs through its parents until
        // one is clickable or holds a clickable card_menu. Returns false when the text is not
        // found or the root is passed.
        for (View at = find(root, text); at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            // findViewById checks the view itself and its descendants, so a clickable card lying
            // below the current ancestor is still reached.
            View card = at.findViewById(R.id.card_menu);
            if (at.isClickable() || (card != null && card.isClickable())) {
                // Returns what tap() reports, so a failed tap reaches a waiting caller as false
                // and is retried.
                return tap((at.isClickable() ? at : card));
            }
        }
        return false;
    }

    static View find(View view, String text) {
        // Matches only the whole text of a shown TextView and checks the view before its children.
        // Unlike HomeTest.find, the result is the TextView itself, not a clickable container.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog or sheet on top (the last one shown that still shows). */
    static View dialog() {
        // getShownDialogs keeps dialogs in the order they were shown, including ones since
        // dismissed. Walking from the end returns the newest that is still up.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    static void waitForDialog(String what, String text) throws InterruptedException {
        // Both the dialog and its text are looked up again on each check, so a dialog replaced by
        // another that shows the text is still found.
        waitFor(what, () -> dialog() != null && texts(dialog()).contains(text));
    }

    /** The rows of the cart table (Room refuses the main thread). */
    static int cartRows(KasirActivity kasir) {
        // The count runs on a new thread and get() blocks until it finishes. An exception from the
        // load arrives wrapped and is rethrown as an AssertionError carrying it.
        java.util.concurrent.FutureTask<Integer> rows = new java.util.concurrent.FutureTask<>(() -> kasir.databaseHolder.loadCartItems().size());
        new Thread(rows).start();
        try {
            return rows.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a row of the cashier's menu sheet ("Menu Kasir"). */
    static <T extends Activity> T openFromMenu(KasirActivity kasir, int row, Class<T> type) throws InterruptedException {
        // The checkout button opens the sheet. The row's label string is both the wait text and
        // the row to tap, and next() then takes the screen the row started.
        tap(kasir.checkoutButton);
        waitForDialog("the cashier menu", kasir.getString(row));
        assertTrue(clickRow(dialog(), kasir.getString(row)));
        return next(kasir, type);
    }

    /** Opens the screen a launcher started for its result. */
    static <T extends Activity> T openForResult(Activity from, Class<T> type) throws InterruptedException {
        // peek waits without consuming the request; the get below removes it, so a form opened
        // later is seen on its own.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Built from the same intent, so the form receives whatever extras the opening screen put
        // in it.
        return org.robolectric.Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that opened it. */
    static void returnResult(Activity from, Activity finished) throws InterruptedException {
        // Waits until the form has finished, so its result code and data are final.
        waitFor("the screen to close", finished::isFinishing);
        // The finished screen's own start intent is handed back as the request. Robolectric
        // matches it against the intent recorded by the start-for-result to find the request code.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the icon button with that description. */
    static boolean tapDescribed(View view, String description) {
        // String.valueOf turns a missing description into the text "null", so only views whose
        // description equals the whole string match. The view is checked before its children, so
        // an outer described view wins.
        if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return tap(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDescribed(((ViewGroup) view).getChildAt(i), description)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void type(com.google.android.material.textfield.TextInputLayout field, String text) {
        // Sets the inner EditText directly, which fires its text watchers as typing would but
        // sends no key events.
        field.getEditText().setText(text);
    }

    static void select(android.widget.Spinner spinner, String item) throws InterruptedException {
        // Retries until the spinner's items include the label, since they may not be loaded yet;
        // each item is compared through its string form.
        waitFor(item, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
    }

    static JsonObject product(String nama) {
        synchronized (server.store()) {
            JsonObject product = shop().product(nama);
            // A deep copy is returned so the caller can read it after the lock is released and
            // keeps the values as they were then, even after later edits. Null when the shop has
            // no such product.
            return product == null ? null : product.deepCopy();
        }
    }

    static String rowNamed(String list, String nama) {
        synchronized (server.store()) {
            // rows() is given the list's name ("methods" or "rekenings" in these tests). The first
            // row whose nama matches is returned as JSON text, so callers can search it for field
            // values.
            for (JsonObject row : shop().rows(list)) {
                if (nama.equals(row.get("nama").getAsString())) {
                    return row.toString();
                }
            }
            return null;
        }
    }

    /** Fills the open form's field. */
    static void fill(int field, String text) {
        // The field is looked up in the dialog on top; a missing id yields a null field, and
        // type() fails on it.
        type(dialog().findViewById(field), text);
    }

    /** Taps a product, then waits for its cart line to show the quantity. */
    static void addToCart(KasirActivity kasir, String product, String line) throws InterruptedException {
        // The line text (for example "2 x Rp 5.000") is the proof the tap took effect, since the
        // cart list updates after the tap.
        assertTrue(clickRow(kasir.productList, product));
        waitFor(line, () -> texts(kasir.salesList).contains(line));
    }

    @Test
    public void aSaleFillsTheCartIsPaidInCashAndOpensItsReceipt() throws Exception {
        KasirActivity kasir = openKasir();
        // Two taps on the same product raise one line's quantity, from 1 x to 2 x Rp 5.000, rather
        // than adding a second line.
        addToCart(kasir, "Teh Botol", "1 x Rp 5.000");
        addToCart(kasir, "Teh Botol", "2 x Rp 5.000");
        addToCart(kasir, "Kopi Susu", "1 x Rp 8.000");
        // the line's sheet: plus twice, minus once
        assertTrue(clickRow(kasir.salesList, "1 x Rp 8.000"));
        waitForDialog("the quantity sheet", "Kopi Susu");
        View sheet = dialog();
        // From 1, the quantity goes to 2, then 3, then back to 2.
        tap(sheet.findViewById(R.id.button_plus));
        tap(sheet.findViewById(R.id.button_plus));
        tap(sheet.findViewById(R.id.button_minus));
        // a cleared field keeps the quantity the sheet showed
        type(sheet.findViewById(R.id.textInputLayout_Nama), "");
        tap(sheet.findViewById(R.id.button_OK));
        waitFor("two coffees", () -> texts(kasir.salesList).contains("2 x Rp 8.000"));
        // 10.000 + 16.000, less Rp 1.000 a coffee
        waitFor("the total", () -> "Rp 24.000".contentEquals(kasir.taxText.getText()));
        // Two coffees at Rp 1.000 off each give the Rp 2.000 discount line, which this screen
        // shows in changeText.
        assertEquals("Diskon: Rp 2.000", kasir.changeText.getText().toString());

        // Typing in the search field filters the product list, and clearing it brings every
        // product back before payment.
        kasir.searchInput.getEditText().setText("kopi");
        waitFor("the search", () -> find(kasir.productList, "Teh Botol") == null);
        assertNotNull(find(kasir.productList, "Kopi Susu"));
        kasir.searchInput.getEditText().setText("");

        // cardButton opens the payment method list. Tunai leads to the cash keypad, recognised by
        // its first quick-amount button.
        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        assertTrue(clickRow(dialog(), "Tunai"));
        waitFor("the cash keypad", () -> dialog() != null && dialog().findViewById(R.id.button_quick_amount1) != null);
        View pad = dialog();
        // the keys read on the white sheet
        assertTrue(android.graphics.Color.luminance(((TextView) seen(pad.findViewById(R.id.keypad_1))).getCurrentTextColor()) < 0.5f);
        // For a Rp 24.000 total, the first quick amount offered is 50.000.
        assertEquals("50.000", ((TextView) pad.findViewById(R.id.button_quick_amount1)).getText().toString());
        tap(pad.findViewById(R.id.button_quick_amount1));
        // 50.000 paid on 24.000 leaves 26.000 change.
        assertEquals("Kembali: 26.000", ((TextView) pad.findViewById(R.id.text_kembalian)).getText().toString());
        // less cash than the total shows no change
        tap(pad.findViewById(R.id.keypad_backspace));
        assertEquals("", ((TextView) pad.findViewById(R.id.text_kembalian)).getText().toString());
        tap(pad.findViewById(R.id.button_quick_amount1));
        tap(pad.findViewById(R.id.button_confirm));
        waitForDialog("the sale's confirmation", "Transaksi berhasil disimpan");

        JsonObject sale;
        synchronized (server.store()) {
            // The newest sale is the last in the shop's list, and its figures match the screen:
            // 24.000 due, 50.000 paid, 26.000 back.
            sale = shop().sales.get(shop().sales.size() - 1);
            assertEquals(24000, sale.get("total_harga").getAsInt());
            assertEquals(50000, sale.get("harga_bayar").getAsInt());
            assertEquals(26000, sale.get("harga_kembalian").getAsInt());
            assertEquals("Tunai", sale.get("metode").getAsString());
        }
        // The tea falls by the two sold, from its seeded stock of 3 to 1.
        assertEquals(1, stock("Teh Botol"));
        assertEquals(8, stock("Kopi Susu"));
        // The local cart table is emptied after the sale; the count is read off the main thread
        // through cartRows.
        waitFor("the emptied cart table", () -> cartRows(kasir) == 0);

        // Clicking on the confirmation leads to the receipt screen, CetakActivity.
        clickAny(dialog());
        CetakActivity receipt = next(kasir, CetakActivity.class);
        String shown = texts(receipt.getWindow().getDecorView());
        // The receipt must carry the sale id, the method, each product with its quantity and
        // subtotal, the discount, the total, the cash and the change.
        for (String text : new String[]{sale.get("id").getAsString(), "Tunai", "Teh Botol x 2", "Rp 10.000", "Kopi Susu x 2",
                "Rp 16.000", "Rp 2.000", "Rp 24.000", "Rp 50.000", "Rp 26.000"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // back from the receipt: an empty cart, the stock as the server now holds it
        kasirScreen.pause().resume();
        waitFor("the empty cart", () -> kasir.salesAdapter.getItemCount() == 0 && "Rp 0".contentEquals(kasir.taxText.getText()));
    }

    @Test
    public void theCartStopsAtTheStockAndTooLittleOrTooLateIsRefused() throws Exception {
        KasirActivity kasir = openKasir();
        for (int i = 1; i <= 2; i++) {
            // Two taps give 1 x and then 2 x Rp 5.000.
            addToCart(kasir, "Teh Botol", i + " x Rp 5.000");
        }
        // the whole stock, typed on the line's sheet, is taken
        assertTrue(clickRow(kasir.salesList, "2 x Rp 5.000"));
        waitForDialog("the quantity sheet", "Teh Botol");
        // Typing 3 on the sheet takes the quantity straight to the seeded stock of 3.
        fill(R.id.textInputLayout_Nama, "3");
        tap(dialog().findViewById(R.id.button_OK));
        waitFor("three teas", () -> texts(kasir.salesList).contains("3 x Rp 5.000"));
        // Another tap on the product is refused with a toast, and the line stays at 3.
        assertTrue(clickRow(kasir.productList, "Teh Botol"));
        waitFor("the max stock message", () -> "Stok habis".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(kasir.salesList).contains("3 x Rp 5.000"));
        // more than the stock, typed on the sheet, is refused and the line keeps its three
        assertTrue(clickRow(kasir.salesList, "3 x Rp 5.000"));
        waitForDialog("the quantity sheet", "Teh Botol");
        // 4 exceeds the stock of 3, so OK leaves the quantity unchanged; this is read from
        // pendingItems, not from the screen.
        fill(R.id.textInputLayout_Nama, "4");
        tap(dialog().findViewById(R.id.button_OK));
        assertEquals(3, ((app.cart.CartItem) kasir.pendingItems.get(0)).quantity);

        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        assertTrue(clickRow(dialog(), "Tunai"));
        waitFor("the cash keypad", () -> dialog() != null && dialog().findViewById(R.id.button_quick_amount1) != null);
        View pad = dialog();
        int sales = server.count("addPOSTransaction");
        // Keys 1 then 000 enter 1.000 against a 15.000 total (3 x 5.000). Confirmation is refused
        // with a toast, and the addPOSTransaction count shows no sale request was made.
        tap(pad.findViewById(R.id.keypad_1));
        tap(pad.findViewById(R.id.keypad_000));
        tap(pad.findViewById(R.id.button_confirm));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Uang Tunai tidak cukup"));
        assertEquals(sales, server.count("addPOSTransaction"));

        // meanwhile two were sold elsewhere: the server refuses and the cart stays
        synchronized (server.store()) {
            // The server's stock drops to 1 while the cart still holds 3, so the exact-amount
            // payment below is sent and refused by the server.
            shop().product("Teh Botol").addProperty("stock", 1);
        }
        tap(pad.findViewById(R.id.button_exact_amount));
        tap(pad.findViewById(R.id.button_confirm));
        waitForDialog("the refusal", "Stok Teh Botol tidak mencukupi");
        assertTrue(shop().sales.isEmpty());
        assertEquals(1, stock("Teh Botol"));
        // One cart row remains: the single tea line of 3.
        assertEquals(1, cartRows(kasir));

        clickAny(dialog());
        // Hapus Semua clears both the list adapter and the local cart table.
        assertTrue(clickRow(kasir.getWindow().getDecorView(), "Hapus Semua"));
        waitFor("the emptied cart", () -> kasir.salesAdapter.getItemCount() == 0);
        assertEquals(0, cartRows(kasir));
    }

    @Test
    public void aKeyedInLineIsPaidWithTheShopsOwnMethod() throws Exception {
        KasirActivity kasir = openKasir();
        // "Tunai": the price keypad, 2.500 x 3
        tap(kasir.cashButton);
        waitFor("the price keypad", () -> dialog() != null && dialog().findViewById(R.id.keypad_multiply) != null);
        View pad = dialog();
        // Keys 2, 5 and 00 enter 2.500, multiply and 3 set the quantity, and OK adds a line of 3 x
        // Rp 2.500 = Rp 7.500.
        for (int key : new int[]{R.id.keypad_2, R.id.keypad_5, R.id.keypad_00, R.id.keypad_multiply, R.id.keypad_3, R.id.keypad_ok}) {
            tap(pad.findViewById(key));
        }
        waitFor("the keyed-in line", () -> texts(kasir.salesList).contains("3 x Rp 2.500"));
        assertTrue(texts(kasir.salesList).contains("Input Manual"));
        waitFor("the total", () -> "Rp 7.500".contentEquals(kasir.taxText.getText()));

        // "Lainnya": the methods the shop added (getPOSMethods)
        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        // Lainnya opens a second list holding the shop's own methods; picking one saves the sale
        // at once, with no keypad.
        assertTrue(clickRow(dialog(), "Lainnya"));
        waitForDialog("the shop's methods", "OVO");
        assertTrue(clickRow(dialog(), "OVO"));
        waitForDialog("the sale's confirmation", "Transaksi berhasil disimpan");
        synchronized (server.store()) {
            JsonObject sale = shop().sales.get(0);
            assertEquals("OVO", sale.get("metode").getAsString());
            assertEquals(7500, sale.get("total_harga").getAsInt());
            // The keyed-in line reaches the server as an item named Input Manual.
            assertEquals("Input Manual", sale.getAsJsonArray("items").get(0).getAsJsonObject().get("product_name").getAsString());
        }
    }

    @Test
    public void aScannedBarcodeFindsItsProduct() throws Exception {
        KasirActivity kasir = openKasir();
        tap(kasir.searchButton);
        // The search button starts the scanner's CaptureActivity for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(kasir).getNextStartedActivityForResult();
        assertEquals(com.journeyapps.barcodescanner.CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // what the scanner hands back
        shadowOf(kasir).receiveResult(scan.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, "8991002"));
        // The scanned code becomes the search text and narrows the list to the product with that
        // barcode.
        waitFor("the scanned product", () -> find(kasir.productList, "Teh Botol") == null && find(kasir.productList, "Kopi Susu") != null);
        assertEquals("8991002", kasir.searchInput.getEditText().getText().toString());
        addToCart(kasir, "Kopi Susu", "1 x Rp 8.000");
    }

    @Test
    public void aProductIsAddedWithItsImageEditedAndDeletedEachAfterThePin() throws Exception {
        KasirActivity kasir = openKasir();
        KasirManageProdukActivity manage = openFromMenu(kasir, R.string.menu_kelola_produk, KasirManageProdukActivity.class);
        waitFor("the products", () -> find(manage.productList, "Roti Coklat") != null);

        // addButton opens an empty product form for a result, which is later handed back to this
        // list screen.
        tap(manage.addButton);
        KasirEditProdukActivity form = openForResult(manage, KasirEditProdukActivity.class);
        type(form.nameInput, "Es Jeruk");
        type(form.descriptionInput, "Jeruk peras dingin");
        type(form.stockInput, "20");
        type(form.sellPriceInput, "6000");
        type(form.purchasePriceInput, "3000");
        // Minuman is stored as category_id 1, checked after the save.
        select(form.categorySpinner, "Minuman");
        tap(form.submitButton);
        // After submitButton is tapped, the PPN field is visible and can be filled.
        assertEquals(View.VISIBLE, form.ppnInput.getVisibility());
        // Position 1 of the discount type spinner is stored as discount_type 1.
        form.discountTypeSpinner.setSelection(1);
        type(form.discountInput, "500");
        type(form.ppnInput, "11");
        // the barcode from the scanner
        assertTrue(tapDescribed(form.getWindow().getDecorView(), form.getString(R.string.kasir_scan_barcode)));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, "8993001"));
        assertEquals("8993001", form.barcodeInput.getEditText().getText().toString());
        // the photo from the gallery picker
        byte[] photo = standin.Png.solid("#FF9800", 32, 32);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // The content resolver returns the PNG bytes for that URI, so the form can decode the
        // picked image into selectedBitmap.
        shadowOf(form.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(photo));
        // The photo row starts a chooser for a result, and the picked URI comes back as the
        // result's data.
        assertTrue(clickRow(form.getWindow().getDecorView(), form.getString(R.string.kasir_pilih_foto)));
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new android.content.Intent().setData(picked));
        assertNotNull(form.selectedBitmap);

        // Saving asks for the PIN, and typePin enters 1234, which this user's saves accept.
        tap(form.saveButton);
        ProfileTest.typePin(form, "1234");
        waitForDialog("the saved product", "Produk berhasil ditambahkan");
        JsonObject added = product("Es Jeruk");
        assertEquals("8993001", added.get("barcode").getAsString());
        assertEquals(6000, added.get("harga_jual").getAsInt());
        assertEquals(3000, added.get("harga_beli").getAsInt());
        assertEquals(20, added.get("stock").getAsInt());
        assertEquals(1, added.get("category_id").getAsInt());
        assertEquals(1, added.get("discount_type").getAsInt());
        assertEquals(500, added.get("discount").getAsInt());
        assertEquals(11, added.get("ppn").getAsInt());
        // the image is served back at the product's address
        java.net.HttpURLConnection image = (java.net.HttpURLConnection) new java.net.URL(server.url() + added.get("imgurl").getAsString()).openConnection();
        assertEquals(200, image.getResponseCode());
        assertTrue(image.getInputStream().readAllBytes().length > 0);
        clickAny(dialog());
        // The form's result goes back to the list screen, which then shows the new product.
        returnResult(manage, form);
        waitFor("the new product in the list", () -> find(manage.productList, "Es Jeruk") != null);

        // edit
        assertTrue(clickRow(manage.productList, "Es Jeruk"));
        KasirEditProdukActivity edit = openForResult(manage, KasirEditProdukActivity.class);
        assertEquals("Es Jeruk", edit.nameInput.getEditText().getText().toString());
        type(edit.sellPriceInput, "6500");
        tap(edit.saveButton);
        ProfileTest.typePin(edit, "1234");
        waitForDialog("the changed product", "Produk berhasil diubah");
        assertEquals(6500, product("Es Jeruk").get("harga_jual").getAsInt());
        // added is the copy taken before the edit, so equal ids show the edit changed the same
        // record rather than adding one.
        assertEquals(added.get("id"), product("Es Jeruk").get("id"));
        clickAny(dialog());
        returnResult(manage, edit);

        // delete
        waitFor("the list again", () -> find(manage.productList, "Es Jeruk") != null);
        assertTrue(clickRow(manage.productList, "Es Jeruk"));
        KasirEditProdukActivity delete = openForResult(manage, KasirEditProdukActivity.class);
        // A product opened from the list shows deleteButton, and deleting also needs the PIN.
        assertEquals(View.VISIBLE, delete.deleteButton.getVisibility());
        tap(delete.deleteButton);
        ProfileTest.typePin(delete, "1234");
        waitForDialog("the deletion", "Produk berhasil dihapus");
        assertNull(product("Es Jeruk"));
        clickAny(dialog());
        returnResult(manage, delete);
        waitFor("the list without it", () -> find(manage.productList, "Es Jeruk") == null && find(manage.productList, "Teh Botol") != null);
    }

    @Test
    public void aCategoryIsAddedAndRenamedAfterThePin() throws Exception {
        KasirActivity kasir = openKasir();
        KasirManageProdukActivity manage = openFromMenu(kasir, R.string.menu_kelola_produk, KasirManageProdukActivity.class);
        waitFor("the products", () -> find(manage.productList, "Roti Coklat") != null);
        // On this screen, deleteButton opens the add-category form.
        tap(manage.deleteButton);
        waitForDialog("the category form", manage.getString(R.string.kategori_add_title));
        View form = dialog();
        type(form.findViewById(R.id.textInputLayout_Nama), "Snack");
        tap(form.findViewById(R.id.button_OK));
        ProfileTest.typePin(manage, "1234");
        waitFor("the new category", () -> find(manage.productList, "Snack") != null);
        synchronized (server.store()) {
            // The new category is the third, at index 2.
            assertEquals("Snack", shop().categories.get(2).get("nama").getAsString());
        }

        assertTrue(clickRow(manage.productList, "Snack"));
        waitFor("the category's form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_Nama) != null);
        form = dialog();
        assertEquals("Snack", ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.textInputLayout_Nama)).getEditText().getText().toString());
        type(form.findViewById(R.id.textInputLayout_Nama), "Cemilan");
        tap(form.findViewById(R.id.button_OK));
        ProfileTest.typePin(manage, "1234");
        waitFor("the renamed category", () -> find(manage.productList, "Cemilan") != null);
        synchronized (server.store()) {
            // Renaming keeps the count at 3 and changes that same entry.
            assertEquals(3, shop().categories.size());
            assertEquals("Cemilan", shop().categories.get(2).get("nama").getAsString());
        }
    }

    @Test
    public void aShortNameIsRefusedBeforeThePinAndAWrongPinChangesNothing() throws Exception {
        KasirActivity kasir = openKasir();
        KasirManageProdukActivity manage = openFromMenu(kasir, R.string.menu_kelola_produk, KasirManageProdukActivity.class);
        waitFor("the products", () -> find(manage.productList, "Teh Botol") != null);
        assertTrue(clickRow(manage.productList, "Teh Botol"));
        KasirEditProdukActivity edit = openForResult(manage, KasirEditProdukActivity.class);
        // A three-letter name is refused with err_kasir_noproduct on the field, and no fragment
        // tagged pin is added, so the PIN is never asked for.
        type(edit.nameInput, "Teh");
        tap(edit.saveButton);
        assertEquals(edit.getString(R.string.err_kasir_noproduct), String.valueOf(edit.nameInput.getError()));
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("pin"));

        type(edit.nameInput, "Teh Manis");
        type(edit.stockInput, "50");
        tap(edit.saveButton);
        // 9999 is refused: the refusal dialog shows, nothing is renamed, the stock stays 3 and the
        // form stays open.
        ProfileTest.typePin(edit, "9999");
        waitForDialog("the refusal", "PIN yang anda masukkan salah");
        assertNull(product("Teh Manis"));
        assertEquals(3, stock("Teh Botol"));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void paymentMethodsAndBankAccountsAreAddedEditedAndDeletedAfterThePin() throws Exception {
        KasirActivity kasir = openKasir();
        KasirManageMethodActivity screen = openFromMenu(kasir, R.string.menu_kelola_metode, KasirManageMethodActivity.class);
        View root = screen.getWindow().getDecorView();
        waitFor("the shop's methods", () -> find(root, "OVO") != null);
        // Tambah Metode Baru opens an empty method form; tapping a method row later opens the same
        // form, filled.
        assertTrue(clickRow(root, "Tambah Metode Baru"));
        waitFor("the method form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_Nama) != null);
        fill(R.id.textInputLayout_Nama, "GoPay");
        tap(dialog().findViewById(R.id.button_OK));
        ProfileTest.typePin(screen, "1234");
        waitFor("the new method", () -> find(root, "GoPay") != null);
        assertNotNull(rowNamed("methods", "GoPay"));

        assertTrue(clickRow(root, "GoPay"));
        waitFor("the method's form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_Nama) != null);
        fill(R.id.textInputLayout_Nama, "GoPay Merchant");
        tap(dialog().findViewById(R.id.button_OK));
        ProfileTest.typePin(screen, "1234");
        waitFor("the renamed method", () -> find(root, "GoPay Merchant") != null);
        assertNull(rowNamed("methods", "GoPay"));

        assertTrue(clickRow(root, "GoPay Merchant"));
        waitFor("the method's form", () -> dialog() != null && dialog().findViewById(R.id.button_Batal) != null);
        // In a method's form, button_Batal deletes it once the PIN is entered.
        tap(dialog().findViewById(R.id.button_Batal));
        ProfileTest.typePin(screen, "1234");
        waitFor("the method gone", () -> rowNamed("methods", "GoPay Merchant") == null);

        // the bank accounts' tab
        tap(root, screen.getString(R.string.title_payment_transfer));
        waitFor("the shop's accounts", () -> find(root, "Toko Maju Jaya") != null);
        seen(find(root, "Toko Maju Jaya"));
        assertTrue(clickRow(root, "Rekening Baru"));
        waitFor("the account form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_NoHP) != null);
        fill(R.id.textInputLayout_Nama, "Budi Santoso");
        // The account form reuses generic fields: textInputLayout_NoHP takes the account number,
        // and textInputLayout_Alamat2 takes the bank, which is stored under bank.
        fill(R.id.textInputLayout_NoHP, "5550001");
        fill(R.id.textInputLayout_Alamat2, "BRI");
        tap(dialog().findViewById(R.id.button_OK));
        ProfileTest.typePin(screen, "1234");
        waitFor("the new account", () -> find(root, "Budi Santoso") != null);
        assertTrue(rowNamed("rekenings", "Budi Santoso").contains("\"bank\":\"BRI\""));

        assertTrue(clickRow(root, "Budi Santoso"));
        waitFor("the account's form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_NoHP) != null);
        fill(R.id.textInputLayout_Alamat2, "Mandiri");
        tap(dialog().findViewById(R.id.button_OK));
        ProfileTest.typePin(screen, "1234");
        // Only the bank field changed, so the row is still found by its holder's name.
        waitFor("the changed account", () -> rowNamed("rekenings", "Budi Santoso").contains("Mandiri"));

        assertTrue(clickRow(root, "Budi Santoso"));
        waitFor("the account's form", () -> dialog() != null && dialog().findViewById(R.id.textInputLayout_NoHP) != null);
        tap(dialog().findViewById(R.id.button_Batal));
        ProfileTest.typePin(screen, "1234");
        // The account must be gone from both the server's rows and the screen.
        waitFor("the account gone", () -> rowNamed("rekenings", "Budi Santoso") == null && find(root, "Budi Santoso") == null);
    }

    @Test
    public void theUploadedQrisIsStoredAndShown() throws Exception {
        KasirActivity kasir = openKasir();
        KasirManageMethodActivity screen = openFromMenu(kasir, R.string.menu_kelola_metode, KasirManageMethodActivity.class);
        // The screen reads its POS setting on opening. The count is taken after that first read so
        // the read after the upload can be told apart.
        waitFor("the setting", () -> server.count("getPOSSetting") > 0);
        int settings = server.count("getPOSSetting");
        byte[] qris = standin.Png.solid("#000000", 64, 64);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/9");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(qris));
        // uploadButton starts a chooser; the registered PNG comes back as the picked image, and
        // the upload then asks for the PIN.
        tap(screen.uploadButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new android.content.Intent().setData(picked));
        ProfileTest.typePin(screen, "1234");
        waitForDialog("the upload's confirmation", "QRIS berhasil diperbarui");
        String qrcode;
        synchronized (server.store()) {
            qrcode = shop().qrcode;
        }
        // The stored QRIS path is a relative .png address, fetched below from the test server.
        assertTrue(qrcode, qrcode.endsWith(".png"));
        java.net.HttpURLConnection image = (java.net.HttpURLConnection) new java.net.URL(server.url() + qrcode).openConnection();
        assertEquals(200, image.getResponseCode());
        assertTrue(image.getInputStream().readAllBytes().length > 0);
        // the setting is read again and its image goes into the preview
        waitFor("the new setting", () -> server.count("getPOSSetting") > settings);
        waitFor("the preview", () -> screen.qrPreview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aSaleIsPaidByQrisOrByTransferToTheShopsAccount() throws Exception {
        KasirActivity kasir = openKasir();
        addToCart(kasir, "Kopi Susu", "1 x Rp 8.000");
        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        assertTrue(clickRow(dialog(), "QRIS"));
        // The QRIS sheet is ready once it has its image view and the setting has been read; its OK
        // then records the sale.
        waitFor("the QRIS sheet", () -> dialog() != null && dialog().findViewById(R.id.imageView_NoData) != null && server.count("getPOSSetting") > 0);
        tap(dialog().findViewById(R.id.button_OK));
        waitForDialog("the sale's confirmation", "Transaksi berhasil disimpan");
        synchronized (server.store()) {
            JsonObject sale = shop().sales.get(shop().sales.size() - 1);
            assertEquals("QRIS", sale.get("metode").getAsString());
            // 8.000 less Rp 1.000 off the unit gives 7.000.
            assertEquals(7000, sale.get("total_harga").getAsInt());
        }
        assertTrue(click(dialog(), "Batal"));

        addToCart(kasir, "Roti Coklat", "1 x Rp 12.000");
        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        // Transfer lists the shop's accounts. Choosing one saves the sale and sends that account's
        // bank as topup_method.
        assertTrue(clickRow(dialog(), "Transfer"));
        waitForDialog("the shop's accounts", "Toko Maju Jaya");
        assertTrue(clickRow(dialog(), "Toko Maju Jaya"));
        waitForDialog("the second sale's confirmation", "Transaksi berhasil disimpan");
        synchronized (server.store()) {
            JsonObject sale = shop().sales.get(shop().sales.size() - 1);
            assertEquals("Transfer", sale.get("metode").getAsString());
            assertEquals("BCA", server.lastCall("addPOSTransaction").str("topup_method"));
            // 12.000 less 10%
            assertEquals(10800, sale.get("total_harga").getAsInt());
        }
    }

    @Test
    public void theSalesHistoryShowsTheTotalsOpensAReceiptAndTogglesTheStatus() throws Exception {
        KasirActivity kasir = openKasir();
        addToCart(kasir, "Teh Botol", "1 x Rp 5.000");
        addToCart(kasir, "Teh Botol", "2 x Rp 5.000");
        tap(kasir.cardButton);
        waitForDialog("the payment methods", "Lainnya");
        assertTrue(clickRow(dialog(), "Lainnya"));
        waitForDialog("the shop's methods", "OVO");
        assertTrue(clickRow(dialog(), "OVO"));
        waitForDialog("the sale's confirmation", "Transaksi berhasil disimpan");
        String id;
        synchronized (server.store()) {
            id = shop().sales.get(0).get("id").getAsString();
        }
        assertTrue(click(dialog(), "Batal"));

        tap(kasir.checkoutButton);
        waitForDialog("the cashier menu", kasir.getString(R.string.menu_riwayat_kasir));
        assertTrue(clickRow(dialog(), kasir.getString(R.string.menu_riwayat_kasir)));
        // The history opens as a fragment inside the cashier's own content view, not as a new
        // screen.
        waitFor("the history", () -> kasir.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PosTransactionFragment);
        PosTransactionFragment history = (PosTransactionFragment) kasir.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View list = history.getView();
        waitFor("the sale in the history", () -> find(list, "OVO") != null && find(list, "Sukses") != null);
        // the period's totals: cost 2 x 3.500, profit 3.000, no taxes
        waitFor("the totals", () -> "7.000".contentEquals(history.totalText.getText()));
        // The 3.000 profit is the 10.000 sold less the 7.000 cost.
        assertEquals("3.000", history.countText.getText().toString());
        // The two tax totals, shown in dateText and statusText, are both 0.
        assertEquals("0", history.dateText.getText().toString());
        assertEquals("0", history.statusText.getText().toString());

        // the row's options: the status toggle, which the next list shows
        assertTrue(clickRow(list, "OVO"));
        // The pos_opsi_batalkan option toggles the sale's status, which the server then holds as
        // 2.
        chooseOption(kasir.getString(R.string.pos_opsi_batalkan));
        waitFor("the new status", () -> {
            synchronized (server.store()) {
                return shop().sales.get(0).get("status").getAsInt() == 2;
            }
        });
        clickAny(dialog());
        // Reloading the history for today shows the sale as Gagal, with the profit now 0.
        assertTrue(clickRow(list, kasir.getString(R.string.history_hari_ini)));
        waitFor("the failed sale", () -> find(list, "Gagal") != null);
        assertEquals("0", history.countText.getText().toString());

        // and the receipt
        assertTrue(clickRow(list, "OVO"));
        // Struk opens the receipt for that sale, which must now show the failed status.
        chooseOption("Struk");
        CetakActivity receipt = next(kasir, CetakActivity.class);
        String shown = texts(receipt.getWindow().getDecorView());
        for (String text : new String[]{id, "OVO", "Gagal", "Teh Botol x 2", "Rp 10.000"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** Picks an item of the options dialog on top. */
    static void chooseOption(String item) throws InterruptedException {
        waitFor("the option " + item, () -> {
            // Scans every shown dialog, not only the newest, and acts on the first showing
            // AlertDialog whose list holds the item.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown instanceof androidx.appcompat.app.AlertDialog) {
                    android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) shown).getListView();
                    // A dialog without a list gives a null ListView, which the loop condition
                    // skips.
                    for (int i = 0; items != null && i < items.getCount(); i++) {
                        if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
                            // The wait ends with what tapItem reports, so a failed tap is retried.
                            return tapItem(items, i);
                        }
                    }
                }
            }
            return false;
        });
    }
}
