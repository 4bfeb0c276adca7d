/*
 * Tests the account-settings screens that open from the rows of MainActivity's account tab.
 * openRow finds a row by its visible title, which comes from the string resource passed in, and
 * returns the activity that opens next. Static helpers fill TextInputLayout fields, read the
 * latest dialog's text and type a PIN on the PinEntryFragment keypad. Others enrol a biometric on
 * Robolectric's BiometricManager shadow and read the stored biometric value from the app's
 * encrypted preferences. The CryptoPrompt shadow keeps the last prompt's crypto object, callback
 * and executor in static fields, so a test can finish the prompt itself. Outcomes are checked
 * against the server's user records, call counts, sessions and balances.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.AlatBantuActivity;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.DaftarProdukActivity;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.EditProfilActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.activity.GantiPinActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.activity.PrivacyActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.otp.PinEntryFragment;

/**
 * The account's own settings, opened from the rows of the account tab: the profile, the PIN,
 * biometric unlock, the logged-in devices and the tools menu.
 */
public class ProfileTest extends AppTest {

    /**
     * Second account, logged in by the tests that edit the profile or the PIN.
     */
    static final String OTHER = "085711112222";

    /** Opens the account tab and taps the settings row with the title. */
    static <T extends Activity> T openRow(MainActivity main, String title, Class<T> type) throws InterruptedException {
        // Switches to the account tab, then waits until menu_list can be found before searching
        // it.
        tap(main.findViewById(R.id.navigation_akun));
        waitFor("the account tab", () -> main.findViewById(R.id.menu_list) != null);
        tapRow(main.findViewById(R.id.menu_list), title);
        return next(main, type);
    }

    /** Taps the row of a settings list (PreferenceMenuAdapter) that has the title. */
    static void tapRow(RecyclerView rows, String title) throws InterruptedException {
        View row = null;
        // Stops at the first row whose title matches, or after the adapter's last position if none
        // does.
        for (int i = 0; i < rows.getAdapter().getItemCount() && row == null; i++) {
            // A RecyclerView keeps holders only for positions it has laid out. Each position is
            // therefore scrolled to, with a wait on an always-true condition, before its holder is
            // read. A holder that is still null is skipped.
            rows.scrollToPosition(i);
            waitFor("the rows", () -> true);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.title_menu);
            // contentEquals compares the whole title text exactly, so case and spacing must match
            // the string passed in.
            if (name != null && title.contentEquals(name.getText())) {
                // The tap goes to card_menu, the row's card, not to the title TextView.
                row = holder.itemView.findViewById(R.id.card_menu);
            }
        }
        // Fails the test with the missing title when no row matched.
        assertNotNull("no row " + title, row);
        tap(row);
    }

    static void type(TextInputLayout field, String text) {
        // Writes into the layout's inner EditText; a layout without one would throw here.
        field.getEditText().setText(text);
    }

    static String dialogText() {
        // Gives "" when no dialog has been shown, so callers' contains() checks just stay false.
        // Otherwise it gives the texts of the latest dialog's whole view tree.
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Types the PIN on the keypad of the PIN screen and confirms it. */
    static void typePin(AppCompatActivity activity, String pin) throws InterruptedException {
        // Waits for two things: a fragment tagged "pin" and its confirmButton field being set.
        // Only then can the keypad and the confirm button be used.
        waitFor("the PIN screen", () -> activity.getSupportFragmentManager().findFragmentByTag("pin") != null
                && ((PinEntryFragment) activity.getSupportFragmentManager().findFragmentByTag("pin")).confirmButton != null);
        PinEntryFragment screen = (PinEntryFragment) activity.getSupportFragmentManager().findFragmentByTag("pin");
        // The keypad lives in the fragment's dialog window; keys are found there by their digit
        // label.
        View keypad = screen.getDialog().getWindow().getDecorView();
        for (char digit : pin.toCharArray()) {
            // Each digit is pressed in order; a digit with no matching key fails the test at once.
            assertTrue("no key " + digit, click(keypad, String.valueOf(digit)));
        }
        tap(screen.confirmButton);
    }

    @Test
    public void editingTheProfileSavesItAndTheAccountTabShowsTheNewName() throws Exception {
        MainActivity main = login(OTHER);
        EditProfilActivity edit = openRow(main, main.getString(R.string.pusat_bantuan), EditProfilActivity.class);
        // The form opens filled with the account's current name from the server.
        assertEquals("Berkah Cell", edit.namaLayout.getEditText().getText().toString());
        type(edit.namaLayout, "Berkah Cell Cimahi");
        type(edit.aliasLayout, "BERKAH2");
        tap(edit.saveButton);
        // The success dialog marks the point where the server has saved both fields.
        waitFor("the saved profile", () -> dialogText().contains("Profil berhasil diubah"));
        assertEquals("Berkah Cell Cimahi", server.user(OTHER).nama);
        assertEquals("BERKAH2", server.user(OTHER).alias);
        // Dismissing the success dialog finishes the edit screen, as the next assertion checks.
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(edit.isFinishing());

        // the user is loaded again when the home tab shows; the account tab then has the new name
        int before = server.count("getUser");
        tap(main.findViewById(R.id.navigation_home));
        waitFor("the user again", () -> server.count("getUser") > before);
        tap(main.findViewById(R.id.navigation_akun));
        waitFor("the new name", () -> main.findViewById(R.id.menu_list) != null
                && texts(main.findViewById(R.id.menu_list).getRootView()).contains("Berkah Cell Cimahi"));
    }

    @Test
    public void anEmptyNameIsRefusedByTheFormAndNothingIsSent() throws Exception {
        MainActivity main = login(OTHER);
        EditProfilActivity edit = openRow(main, main.getString(R.string.pusat_bantuan), EditProfilActivity.class);
        // The name and the editProfil count are captured first, so nothing sent or saved can go
        // unnoticed.
        String name = server.user(OTHER).nama;
        int sent = server.count("editProfil");
        type(edit.namaLayout, "");
        tap(edit.saveButton);
        waitFor("the form", () -> true);
        // The form sets default_error_nama on the name field itself.
        assertEquals(edit.getString(R.string.default_error_nama), String.valueOf(edit.namaLayout.getError()));
        assertEquals(sent, server.count("editProfil"));
        assertEquals(name, server.user(OTHER).nama);
    }

    /**
     * Fills the old, new and confirmation PIN fields and submits; callers wait for the outcome
     * themselves.
     */
    static void changePin(GantiPinActivity screen, String old, String pin, String confirm) {
        type(screen.oldPinLayout, old);
        type(screen.newPinLayout, pin);
        type(screen.confirmPinLayout, confirm);
        tap(screen.submitButton);
    }

    /** From the home tab, the Pulsa tile with a Telkomsel number, as PurchaseTest buys. */
    static TransaksiElektrikActivity openPulsa(MainActivity main) throws InterruptedException {
        // The home tab is selected first, since openRow leaves the account tab showing.
        tap(main.findViewById(R.id.navigation_home));
        TransaksiElektrikActivity pulsa = PurchaseTest.openTile(main, "Pulsa", TransaksiElektrikActivity.class);
        PurchaseTest.typeNumber(pulsa, "081298765432");
        // Submitting the number makes the product list for that number load.
        tap(pulsa.findViewById(R.id.submit_pembayaran_btn));
        return pulsa;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h960dp")
    public void changingThePinPutsTheNewOneInForce() throws Exception {
        MainActivity main = login(OTHER);
        String old = server.user(OTHER).pin;
        // Chooses a new PIN that always differs from the current one, e.g. a current 1234 gives
        // 5678 and a current 5678 gives 8765.
        String pin = old.equals("5678") ? "8765" : "5678";
        GantiPinActivity screen = openRow(main, main.getString(R.string.tentang_kami), GantiPinActivity.class);
        changePin(screen, old, pin, pin);
        waitFor("the changed PIN", () -> dialogText().contains("PIN berhasil diganti"));
        assertEquals(pin, server.user(OTHER).pin);
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(screen.isFinishing());

        // the next purchase refuses the old PIN and takes the new one
        long saldo = server.balance(OTHER);
        TransaksiElektrikActivity pulsa = openPulsa(main);
        // The purchase with the old PIN is refused by the server and the balance stays the same.
        PurchaseTest.buy(pulsa, "Telkomsel 5.000", old);
        PurchaseTest.dialogWith("PIN yang anda masukkan salah");
        assertEquals(saldo, server.balance(OTHER));
        clickAny(PurchaseTest.dialog());
        PurchaseTest.buy(pulsa, "Telkomsel 5.000", pin);
        PurchaseTest.dialogWith("Transaksi Berhasil");
        // With the new PIN the same 5.000 product goes through and costs 5850 from the balance.
        assertEquals(saldo - 5850, server.balance(OTHER));
    }

    @Test
    public void aDifferingConfirmationOrAWrongOldPinChangesNothing() throws Exception {
        MainActivity main = login(OTHER);
        String old = server.user(OTHER).pin;
        GantiPinActivity screen = openRow(main, main.getString(R.string.tentang_kami), GantiPinActivity.class);
        int sent = server.count("gantiPin");
        // A confirmation that differs from the new PIN (2468 against 2469) is caught by the form.
        // err_newpin shows on the confirmation field and gantiPin is not called.
        changePin(screen, old, "2468", "2469");
        waitFor("the form", () -> true);
        assertEquals(screen.getString(R.string.err_newpin), String.valueOf(screen.confirmPinLayout.getError()));
        assertEquals(sent, server.count("gantiPin"));

        // With matching new PINs but a wrong old one, the request reaches the server. The server
        // answers "PIN lama salah", the stored PIN stays the same and the screen stays open.
        changePin(screen, "0000", "2468", "2468");
        waitFor("the server's error", () -> dialogText().contains("PIN lama salah"));
        assertEquals(old, server.user(OTHER).pin);
        assertTrue(!screen.isFinishing());
    }

    /** The device has a strong biometric enrolled (the host's answer to BiometricManager). */
    static void enrolBiometric(Activity activity) {
        // Shadow.extract returns Robolectric's shadow behind the framework BiometricManager, whose
        // answers the app then reads.
        org.robolectric.shadows.ShadowBiometricManager manager = org.robolectric.shadow.api.Shadow.extract(activity.getSystemService(android.hardware.biometrics.BiometricManager.class));
        // Reports that authentication is possible, with a strong biometric as the authenticator
        // type.
        manager.setCanAuthenticate(true);
        manager.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    static String storedBiometric(Activity activity) throws Exception {
        // Reads the pref_biometric_value entry from the app's encrypted preferences, or "" when it
        // is absent. The tests take a value containing ':' as a stored biometric.
        return com.m23.qitakomgrosir.utils.AppUtils.getEncryptedPrefs(activity).getString(activity.getString(R.string.pref_biometric_value), "");
    }

    /**
     * The host's biometric prompt, as Robolectric's shadow has it, but handing back the crypto
     * object the app passed in (the unlocked cipher), as a device does.
     */
    @org.robolectric.annotation.Implements(android.hardware.biometrics.BiometricPrompt.class)
    public static class CryptoPrompt extends org.robolectric.shadows.ShadowBiometricPrompt {
        /**
         * Static, so the fields outlive a single prompt and are shared by every test in this
         * class. Tests therefore reset callback to null before waiting for a new prompt.
         */
        static android.hardware.biometrics.BiometricPrompt.CryptoObject crypto;
        static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback;
        static java.util.concurrent.Executor executor;

        @org.robolectric.annotation.Implementation
        @Override
        protected void authenticate(android.hardware.biometrics.BiometricPrompt.CryptoObject crypto, android.os.CancellationSignal cancel,
                java.util.concurrent.Executor executor, android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback) {
            // Records the arguments, then delegates, so the shadow's own behaviour stays in place.
            CryptoPrompt.crypto = crypto;
            CryptoPrompt.callback = callback;
            CryptoPrompt.executor = executor;
            super.authenticate(crypto, cancel, executor, callback);
        }

        /** The user's biometric is accepted. */
        static void succeed() {
            // The result is built by reflection from the captured crypto object and the biometric
            // result type. This hands the app back the same crypto object it passed in.
            android.hardware.biometrics.BiometricPrompt.AuthenticationResult result = org.robolectric.util.ReflectionHelpers.callConstructor(
                    android.hardware.biometrics.BiometricPrompt.AuthenticationResult.class,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject.class, crypto),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.hardware.biometrics.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
            // Delivers success on the executor the app supplied. authenticate must already have
            // run, or crypto, callback and executor are still null.
            executor.execute(() -> callback.onAuthenticationSucceeded(result));
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = CryptoPrompt.class, qualifiers = "w400dp-h960dp")
    public void biometricUnlockIsTurnedOnWithThePinAndThePromptAndOffWithThePin() throws Exception {
        // Cleared so the wait below can only be met by a prompt raised in this test.
        CryptoPrompt.callback = null;
        MainActivity main = login(NUMBER);
        enrolBiometric(main);
        BiometricSettingsActivity screen = openRow(main, main.getString(R.string.kebijakan_privasi), BiometricSettingsActivity.class);
        // Biometric unlock starts off, and the disabled layout is the one offered.
        assertEquals(View.VISIBLE, screen.disabledLayout.getVisibility());
        tap(screen.disabledLayout);
        // Turning it on asks for the account PIN first; the biometric prompt follows after that.
        typePin(screen, server.user(NUMBER).pin);
        waitFor("the biometric prompt", () -> CryptoPrompt.callback != null);
        CryptoPrompt.succeed();
        waitFor("biometric unlock on", () -> screen.enabledLayout.getVisibility() == View.VISIBLE);
        assertTrue(dialogText().contains(screen.getString(R.string.biometric_enabled_title)));
        // Enabling leaves a value containing ':' in the encrypted preferences.
        assertTrue(storedBiometric(screen).contains(":"));
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        // the PIN step of a purchase offers the biometric, which confirms it with the stored PIN
        CryptoPrompt.callback = null;
        long saldo = server.balance(NUMBER);
        TransaksiElektrikActivity pulsa = openPulsa(main);
        waitFor("the product", () -> PurchaseTest.find(pulsa.getWindow().getDecorView(), "Telkomsel 5.000") != null);
        PurchaseTest.tap(pulsa.getWindow().getDecorView(), "Telkomsel 5.000");
        waitFor("the payment methods", () -> PurchaseTest.dialog() != null && PurchaseTest.dialog().findViewById(R.id.card_ticket) != null);
        // card_ticket is the payment method tapped in the methods dialog. The confirmation's OK
        // then raises the biometric prompt instead of asking for the PIN.
        tap(PurchaseTest.dialog().findViewById(R.id.card_ticket));
        assertTrue(click(PurchaseTest.dialogWith("Konfirmasi Pembayaran"), "OK"));
        waitFor("the biometric prompt", () -> CryptoPrompt.callback != null);
        CryptoPrompt.succeed();
        View result = PurchaseTest.dialogWith("Transaksi Berhasil");
        assertEquals(saldo - 5850, server.balance(NUMBER));
        // After the biometric confirmation, the transaksi call carries auth_type "1".
        assertEquals("1", server.lastCall("transaksi").str("auth_type"));
        // Leaving the result dialog with Batal finishes the purchase screen.
        assertTrue(click(result, "Batal"));
        waitFor("the purchase screen to close", pulsa::isFinishing);

        // a wrong PIN gets the server's error and leaves it on
        CryptoPrompt.callback = null;
        // Tapping the toggle again, now to turn it off, goes through the PIN step and the prompt
        // once more.
        tap(screen.toggleImage);
        typePin(screen, "9999");
        waitFor("the biometric prompt", () -> CryptoPrompt.callback != null);
        CryptoPrompt.succeed();
        // The wrong PIN 9999 gets the server's error; the enabled layout and the stored value both
        // remain.
        waitFor("the server's error", () -> dialogText().contains("PIN salah"));
        assertEquals(View.VISIBLE, screen.enabledLayout.getVisibility());
        assertTrue(storedBiometric(screen).contains(":"));
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        CryptoPrompt.callback = null;
        // With the correct PIN, the server's deleteBiometric call succeeds and the stored value is
        // cleared to "".
        tap(screen.toggleImage);
        typePin(screen, server.user(NUMBER).pin);
        waitFor("the biometric prompt", () -> CryptoPrompt.callback != null);
        CryptoPrompt.succeed();
        waitFor("biometric unlock off", () -> screen.disabledLayout.getVisibility() == View.VISIBLE);
        assertTrue(server.lastCall("deleteBiometric").reply.sukses);
        assertEquals("", storedBiometric(screen));
    }

    @Test
    public void theDeviceListShowsTheLoginsAndRemovingOneEndsItsSession() throws Exception {
        MainActivity main = login(NUMBER);
        DeviceListActivity screen = openRow(main, main.getString(R.string.syarat_dan_ketentuan), DeviceListActivity.class);
        // The login list loads asynchronously, so the test waits for the other device's entry
        // before reading it.
        waitFor("the logins", () -> texts(screen.recyclerView).contains("samsung SM-A125F (Android 11)"));
        String shown = texts(screen.recyclerView);
        assertTrue(shown, shown.contains("Login Pada: 05 Mar 2024, 14:30"));
        // The session count is taken before any removal, so both outcomes below are measured
        // against it.
        int sessions = server.sessionCount(NUMBER);
        // the other device: confirm, then the PIN (a wrong one first)
        tap(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction));
        waitFor("the confirmation", () -> dialogText().contains(screen.getString(R.string.confirm_action_title)));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // The wrong PIN 9999 is refused by the server and no session ends.
        typePin(screen, "9999");
        waitFor("the server's error", () -> dialogText().contains("PIN salah"));
        assertEquals(sessions, server.sessionCount(NUMBER));
        clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        // The same row's button is tapped again, this time followed by the correct PIN.
        tap(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction));
        waitFor("the confirmation", () -> dialogText().contains(screen.getString(R.string.confirm_action_title)));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        typePin(screen, server.user(NUMBER).pin);
        waitFor("the removed device", () -> dialogText().contains("Perangkat telah dikeluarkan"));
        // Exactly one session ends. The list then reloads without that device but still shows at
        // least one other login.
        assertEquals(sessions - 1, server.sessionCount(NUMBER));
        waitFor("the list without it", () -> !texts(screen.recyclerView).contains("SM-A125F") && texts(screen.recyclerView).contains("Login Pada"));
    }

    @Test
    public void theToolsMenuOpensPriceSettingTheCashierAndTheEdcRegistration() throws Exception {
        MainActivity main = login(NUMBER);
        AlatBantuActivity tools = openRow(main, main.getString(R.string.setting), AlatBantuActivity.class);
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        String[] rows = {tools.getString(R.string.title_backup_backup), tools.getString(R.string.title_backuprestore_restore),
                tools.getString(R.string.lmn_activity_edc_register)};
        Class<?>[] screens = {EditProdukActivity.class, KasirActivity.class, NorbeBexActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tapRow(tools.recyclerView, rows[i]);
            // getNextStartedActivity takes the oldest intent from Robolectric's queue of started
            // activities, so each check sees the intent from its own tap. The assertion message
            // names the row.
            android.content.Intent opened = shadowOf(tools).getNextStartedActivity();
            assertEquals(rows[i], screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void thePrivacyRowShowsThePolicyWithTheAppName() throws Exception {
        MainActivity main = login(NUMBER);
        PrivacyActivity privacy = openRow(main, main.getString(R.string.my_cart), PrivacyActivity.class);
        // The policy is loaded as HTML through loadDataWithBaseURL, which the WebView shadow
        // records.
        org.robolectric.shadows.ShadowWebView page = shadowOf(privacy.webView);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("Kebijakan Privasi"));
        // the page has loaded: the app's name goes in place of <appname>
        page.getWebViewClient().onPageFinished(privacy.webView, "about:blank");
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:")
                && page.getLastLoadedUrl().contains(privacy.getString(R.string.app_name)));
    }

    @Test
    public void thePriceListShowsTheProductsByOperatorAndTheSearchFilters() throws Exception {
        MainActivity main = login(NUMBER);
        DaftarProdukActivity list = openRow(main, main.getString(R.string.info_aplikasi), DaftarProdukActivity.class);
        // The list arrives asynchronously, so the test waits for the first product before reading
        // the rows.
        waitFor("the products", () -> texts(list.recyclerView).contains("Telkomsel 5.000"));
        String shown = texts(list.recyclerView);
        // a chip with the operator's name, then its products with the server's prices
        assertTrue(shown, shown.startsWith("Telkomsel\n") && shown.contains("Rp 5.850") && !shown.contains("Tri 5.000"));
        // The query is typed in lower case, yet it brings up the section whose name starts with a
        // capital. The first operator's rows disappear.
        type(list.searchLayout, "tri");
        waitFor("the filtered list", () -> texts(list.recyclerView).contains("Tri 5.000"));
        shown = texts(list.recyclerView);
        assertTrue(shown, shown.startsWith("Tri\n") && shown.contains("Rp 10.700") && !shown.contains("Telkomsel"));
    }

    /** Opens the price sheet of the list's first product, types the markup (as a percentage when asked) and saves it. */
    static View setPrice(EditHargaProdukActivity prices, String markup, boolean percent) throws InterruptedException {
        // Always edits the first row of the list.
        tap(prices.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit));
        // The sheet is recognised as the latest dialog that has button_OK.
        waitFor("the price sheet", () -> PurchaseTest.dialog() != null && PurchaseTest.dialog().findViewById(R.id.button_OK) != null);
        View sheet = PurchaseTest.dialog();
        if (percent) {
            tap(sheet.findViewById(R.id.card_jenis_harga));
            // Picking the percent type opens a second dialog. The wait needs the latest dialog to
            // be that new one, not the sheet, and to contain the percent option.
            waitFor("the price types", () -> PurchaseTest.dialog() != sheet && PurchaseTest.find(PurchaseTest.dialog(), prices.getString(R.string.harga_type_persen)) != null);
            PurchaseTest.tap(PurchaseTest.dialog(), prices.getString(R.string.harga_type_persen));
            // Waits until the sheet shows the chosen type before the markup is typed.
            waitFor("the type chosen", () -> texts(sheet).contains(prices.getString(R.string.harga_type_persen)));
        }
        // The same field takes the markup in both modes: an amount in rupiah, or a percentage once
        // the percent type is chosen.
        type(sheet.findViewById(R.id.harga_jual_persen_layout), markup);
        tap(sheet.findViewById(R.id.button_OK));
        // The sheet is returned so a caller can type into it again after a refused save.
        return sheet;
    }

    @Test
    public void anOwnSellingPriceIsSetFromTheToolsMenuAndTheListShowsIt() throws Exception {
        MainActivity main = login(NUMBER);
        AlatBantuActivity tools = openRow(main, main.getString(R.string.setting), AlatBantuActivity.class);
        tapRow(tools.recyclerView, tools.getString(R.string.title_backup_backup));
        EditProdukActivity menus = next(tools, EditProdukActivity.class);
        // the menu sections; the Pulsa menu offers its operators
        waitFor("the menus", () -> PurchaseTest.find(menus.recyclerView, "Pulsa") != null);
        PurchaseTest.tap(menus.recyclerView, "Pulsa");
        waitFor("the operators", () -> PurchaseTest.dialog() != null && PurchaseTest.find(PurchaseTest.dialog(), "Telkomsel") != null);
        PurchaseTest.tap(PurchaseTest.dialog(), "Telkomsel");
        EditHargaProdukActivity prices = next(menus, EditHargaProdukActivity.class);
        waitFor("the products", () -> texts(prices.recyclerView).contains("Telkomsel 5.000"));
        // no own price yet: the row offers to set one; a markup of Rp 500 is added
        String ubah = prices.getString(R.string.update);
        // With no own price yet, the first row's edit button shows the update string.
        assertEquals(ubah, texts(prices.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit)).trim());
        // an empty markup is refused by the sheet, which stays open
        View sheet = setPrice(prices, "", false);
        PurchaseTest.dialogWith(prices.getString(R.string.harga_empty_title));
        assertEquals(0, server.count("addProdukHarga"));
        clickAny(PurchaseTest.dialog());
        // Waits until the sheet's OK button is enabled again, so it can be reused.
        waitFor("the sheet again", () -> sheet.findViewById(R.id.button_OK).isEnabled());
        // A fixed markup of 500 appears in the row as Rp 500.
        type(sheet.findViewById(R.id.harga_jual_persen_layout), "500");
        tap(sheet.findViewById(R.id.button_OK));
        waitFor("the new price", () -> texts(prices.recyclerView).contains("Rp 500"));
        screenshot(prices, "edit-harga");
        // The server now stores type 0 and an amount of 500 for this account's S5 product.
        standin.SellingPrices.Price price = server.store().sellingPrices.of(server.user(NUMBER), server.store().products.get("S5"));
        assertEquals(0, price.jenis);
        assertEquals(500, price.harga);
        // a menu of one product code lists that product, with the price set; changed to 10 percent
        prices.finish();
        menus.recyclerView.scrollToPosition(1);
        waitFor("the menu of one product", () -> PurchaseTest.find(menus.recyclerView, "Pulsa Satuan") != null);
        PurchaseTest.tap(menus.recyclerView, "Pulsa Satuan");
        EditHargaProdukActivity one = next(menus, EditHargaProdukActivity.class);
        waitFor("the product", () -> texts(one.recyclerView).contains("Telkomsel 5.000") && texts(one.recyclerView).contains("Rp 500"));
        // Switching to percent with 10 shows "10%". The stored entry becomes type 1 with a value
        // of 10.
        setPrice(one, "10", true);
        waitFor("the changed price", () -> texts(one.recyclerView).contains("10%"));
        // Two product lookups by code were made across the two price lists opened.
        assertEquals(2, server.count("getProdukByKodeProduk"));
        price = server.store().sellingPrices.of(server.user(NUMBER), server.store().products.get("S5"));
        assertEquals(1, price.jenis);
        assertEquals(10, price.harga);
        // The first save added the price and the second updated it, one call each.
        assertEquals(1, server.count("addProdukHarga"));
        assertEquals(1, server.count("updateProdukHarga"));
    }
}
