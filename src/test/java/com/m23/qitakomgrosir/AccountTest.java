/*
 * Robolectric tests that drive the real screens against the test server. They log in, open the
 * account tab, tap its settings rows and dialogs, and fill the register form. Each test then
 * checks which activity started or what the server recorded (users, sessions, request counts). The
 * helpers build on each other: openAccountTab feeds tapRow, which logOut uses, and openRegister,
 * pick and type fill the form. Spinner selection behaves as on a device for this class only. Each
 * step waits on a condition with waitFor before the next one reads its outcome.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.UserModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.otp.HomeFragment;

/**
 * The account tab (Akun) and what starts from it (the user's figures, the settings rows, logout),
 * and registering a new reseller from the login screen.
 */
public class AccountTest extends AppTest {

    /** A picker's choice reaches its listener once, on layout, as on a device (not at once as well). */
    @BeforeClass
    public static void selectLikeADevice() {
        // A system property, so it reaches every spinner built while this class runs.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void selectAsBefore() {
        // Cleared so that later test classes in the same JVM get the default spinner selection
        // again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Waits until the fragment exists and its settings list has laid-out children, because tapRow
     * looks only at attached children and would find no rows earlier.
     */
    static HomeFragment openAccountTab(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_akun));
        waitFor("the account tab", () -> main.homeTab != null && main.homeTab.menuList != null
                && main.homeTab.menuList.getChildCount() > 0);
        return main.homeTab;
    }

    /** Taps the settings row that shows the label. */
    static void tapRow(HomeFragment tab, String label) throws InterruptedException {
        RecyclerView rows = tab.menuList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches only when its first text is exactly the label followed by a line
            // break, so Edit would not match Edit Profil. Rows that are not clickable are skipped,
            // and only rows laid out on screen are searched.
            if (texts(row).startsWith(label + "\n") && row.isClickable()) {
                tap(row);
                // An always-true condition: the wait only lets the work queued by the tap run
                // before the caller checks the result.
                waitFor(label, () -> true);
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + texts(rows));
    }

    @Test
    public void theAccountTabShowsTheUserAndEachSettingsRowOpensItsScreen() throws Exception {
        MainActivity main = login(NUMBER);
        HomeFragment tab = openAccountTab(main);
        String shown = texts(tab.getView());
        // The store name, reseller id and figures come from the test server's account for NUMBER.
        // They are checked as shown text, with dots as thousands separators.
        assertTrue(shown, shown.contains("Toko Maju Jaya") && shown.contains("QG0001") && shown.contains("250.000")
                && shown.contains("15.000") && shown.contains("120"));

        // Pairs of row label and expected activity class. Each started intent is taken right after
        // its own tap, so every check matches its row.
        String[][] rows = {{"Daftar Produk", "DaftarProdukActivity"}, {"Kebijakan Privasi", "PrivacyActivity"},
                {"Edit Profil", "EditProfilActivity"}, {"Perangkat Login", "DeviceListActivity"},
                {"Biometrik", "BiometricSettingsActivity"}, {"Ganti PIN", "GantiPinActivity"},
                {"Alat Bantu", "AlatBantuActivity"}, {"Hapus Akun", "HapusAkunActivity"}};
        for (String[] row : rows) {
            tapRow(tab, row[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(row[0], "com.m23.qitakomgrosir.activity." + row[1], started.getComponent().getClassName());
            // These two screens receive the logged-in user as the parcelable user extra, and its
            // id must match the server's.
            if (row[0].startsWith("Edit") || row[0].startsWith("Hapus")) {
                UserModel user = started.getParcelableExtra("user");
                assertEquals(server.user(NUMBER).idreseller, user.getId());
            }
        }
    }

    /** A number with no account logs in with its OTP and lands on the register form. */
    static RegisterActivity openRegister(String number) throws InterruptedException {
        // A number with no account still gets an OTP. After it the login screen leads to
        // RegisterActivity, whose form is ready once the province picker has an adapter.
        LoginActivity login = openOtpStep(number);
        typeOtp(login, server.otpFor(number));
        RegisterActivity form = next(login, RegisterActivity.class);
        waitFor("the provinces", () -> form.provinceSpinner.getAdapter() != null);
        return form;
    }

    static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    /** Picks the entry of a region picker that shows the name. */
    static void pick(Spinner picker, String name) throws InterruptedException {
        // Each picker fills only after the level above it has a choice, hence the first wait.
        // setSelection is skipped when the entry is already chosen, such as the first entry a
        // picker starts on.
        waitFor(name, () -> shows(picker, name) >= 0);
        if (picker.getSelectedItemPosition() != shows(picker, name)) {
            picker.setSelection(shows(picker, name));
        }
        waitFor(name + " chosen", () -> name.equals(String.valueOf(picker.getSelectedItem())));
    }

    static int shows(Spinner picker, String name) {
        // The adapter check sits in the loop condition, so a picker that is not filled yet gives
        // -1.
        for (int i = 0; picker.getAdapter() != null && i < picker.getCount(); i++) {
            if (name.equals(String.valueOf(picker.getItemAtPosition(i)))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aNewNumberRegistersWithItsRegionAndThenLogsIn() throws Exception {
        String number = "089900001111";
        RegisterActivity form = openRegister(number);
        // each level shows once the one above it has an entry chosen (the first, until the user picks)
        pick(form.provinceSpinner, "Jawa Barat");
        // Coblong is a district of the city chosen by default. Waiting for it lets that city's
        // districts finish loading before another city is picked.
        waitFor("the districts of the first city", () -> shows(form.districtSpinner, "Coblong") >= 0);
        pick(form.citySpinner, "Kota Cimahi");
        pick(form.districtSpinner, "Cimahi Utara");
        type(form.nameInput, "Sinar Cell");
        type(form.addressInput, "Jl. Gatot Subroto 5, Cimahi");
        type(form.pinInput, "2468");
        tap(form.registerButton);
        waitFor("the reseller", () -> server.user(number) != null);
        standin.User user = server.user(number);
        // One joined string checks every stored field at once. The region fields hold the server's
        // codes for the names picked, and the PIN is kept as typed.
        assertEquals("Sinar Cell|32|3277|327702|2468", user.nama + "|" + user.provinsi + "|" + user.kota + "|" + user.distrik + "|" + user.pin);
        // the success dialog's button (the loading dialog before it has none)
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && clickAny(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        MainActivity main = next(form, MainActivity.class);
        waitFor("the new reseller", () -> ((App) main.getApplication()).user != null);
        // The app's signed-in user must be the reseller the server has just created.
        assertEquals(user.idreseller, ((App) main.getApplication()).user.getId());

        logOut(main);
        // Logging in again with the same number reaches the same reseller.
        assertEquals(user.idreseller, ((App) login(number).getApplication()).user.getId());
    }

    /** Keluar on the account tab, then Ya: the login screen opens. */
    static LoginActivity logOut(MainActivity main) throws InterruptedException {
        tapRow(openAccountTab(main), main.getString(R.string.log_out));
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View question = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(question), texts(question).contains("Yakin Ingin Keluar Akun?"));
        assertTrue(click(question, "Ya"));
        return next(main, LoginActivity.class);
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() throws Exception {
        MainActivity main = login(NUMBER);
        int sessions = server.sessionCount(NUMBER);
        LoginActivity login = logOut(main);
        // Logging out must remove exactly one of the number's sessions on the server.
        assertEquals(sessions - 1, server.sessionCount(NUMBER));
        assertTrue(main.isFinishing());
        assertTrue(login.findViewById(R.id.nomor).isShown());
    }

    @Test
    public void aShortNameShowsTheFormsMessageAndSendsNothing() throws Exception {
        RegisterActivity form = openRegister("089900002222");
        // The name is never typed, so the form's minimum-length check fails. The register request
        // count must not change, which shows that the form sent nothing.
        int sent = server.count("register");
        type(form.addressInput, "Jl. Gatot Subroto 5, Cimahi");
        type(form.pinInput, "2468");
        tap(form.registerButton);
        waitFor("the form", () -> true);
        assertEquals(form.getString(R.string.error_nama_min), String.valueOf(form.nameInput.getError()));
        assertEquals(sent, server.count("register"));
    }
}
