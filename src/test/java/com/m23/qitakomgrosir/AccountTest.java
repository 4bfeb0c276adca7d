package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.models.objects.UserModel;

import org.junit.Test;

import app.otp.HomeFragment;

/**
 * The account tab (Akun) and what starts from it: the user's figures, the settings rows, logout.
 */
public class AccountTest extends AppTest {

    static HomeFragment openAccountTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_akun).performClick();
        waitFor("the account tab", () -> main.homeTab != null && main.homeTab.menuList != null
                && main.homeTab.menuList.getChildCount() > 0);
        return main.homeTab;
    }

    /** Taps the settings row that shows the label. */
    static void tapRow(HomeFragment tab, String label) throws InterruptedException {
        RecyclerView rows = tab.menuList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).startsWith(label + "\n") && row.isClickable()) {
                row.performClick();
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
        assertTrue(shown, shown.contains("Toko Maju Jaya") && shown.contains("QG0001") && shown.contains("250.000")
                && shown.contains("15.000") && shown.contains("120"));

        String[][] rows = {{"Daftar Produk", "DaftarProdukActivity"}, {"Kebijakan Privasi", "PrivacyActivity"},
                {"Edit Profil", "EditProfilActivity"}, {"Perangkat Login", "DeviceListActivity"},
                {"Biometrik", "BiometricSettingsActivity"}, {"Ganti PIN", "GantiPinActivity"},
                {"Alat Bantu", "AlatBantuActivity"}, {"Hapus Akun", "HapusAkunActivity"}};
        for (String[] row : rows) {
            tapRow(tab, row[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(row[0], "com.m23.qitakomgrosir.activity." + row[1], started.getComponent().getClassName());
            if (row[0].startsWith("Edit") || row[0].startsWith("Hapus")) {
                UserModel user = started.getParcelableExtra("user");
                assertEquals(server.user(NUMBER).idreseller, user.getId());
            }
        }
    }
}
