/*
 * Drives the EDC merchant registration screens under Robolectric against the test server that
 * every test shares. openEdc reaches the registration screen from the main screen, and page,
 * choose and type fill the pager's pages. pickPhoto feeds each photo button a gallery result built
 * by photo, and sendAndPay pays the fee and returns the reply dialog. The server's EDC records are
 * read through registration and seeded through hold, each under the lock of server.store(). A test
 * logs in first and must call hold before openEdc for the status page to show the seeded record
 * instead of the four steps.
 */
package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.m23.qitakomgrosir.activity.AlatBantuActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import norbebex.EdcFormFragment;
import norbebex.EdcStep4Fragment;
import norbebex.PersonalDataFragment;
import norbebex.StoreAddressFragment;

/**
 * The EDC merchant registration (account tab, Alat Bantu, Pendaftaran EDC): the four steps, the
 * photos, the registration fee paid through the payment step, and the status the server holds.
 */
@Config(qualifiers = "w400dp-h960dp")
public class EdcTest extends AppTest {

    /**
     * Goes through the settings row of the account screen, then the registration row of the tools
     * list, and returns only once the screen has either built its pager adapter or made its
     * content view visible.
     */
    static NorbeBexActivity openEdc(MainActivity main) throws InterruptedException {
        AlatBantuActivity tools = ProfileTest.openRow(main, main.getString(R.string.setting), AlatBantuActivity.class);
        ProfileTest.tapRow(tools.recyclerView, tools.getString(R.string.lmn_activity_edc_register));
        NorbeBexActivity edc = next(tools, NorbeBexActivity.class);
        // the steps for a new registration, else the status page of the one the server holds
        waitFor("the registration", () -> edc.pagerAdapter != null || edc.contentView.getVisibility() == View.VISIBLE);
        return edc;
    }

    /** The fragment of a step's page, once the pager shows it. */
    static <T> T page(NorbeBexActivity edc, int index, Class<T> type) throws InterruptedException {
        // All three conditions must hold at once: the pager shows this index, the adapter's item
        // at that index is of the wanted type, and its view exists. Callers then touch the
        // fragment's input fields, which belong to that view.
        waitFor("page " + index, () -> edc.viewPager.getCurrentItem() == index && type.isInstance(edc.pagerAdapter.getItem(index))
                && ((androidx.fragment.app.Fragment) edc.pagerAdapter.getItem(index)).getView() != null);
        return type.cast(edc.pagerAdapter.getItem(index));
    }

    /** Opens a dropdown field as a tap does and picks the option. */
    static void choose(AutoCompleteTextView field, String option) throws InterruptedException {
        tap(field);
        // Reads the platform's private popup field of the text view by reflection, so the test can
        // wait for the dropdown that the tap opened and walk its list.
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        waitFor("the options of " + option, () -> popup.isShowing() && popup.getListView() != null);
        ListView list = popup.getListView();
        // Compares the text of every adapter entry with the option and taps each one that matches.
        // When nothing matches, no tap happens and the assertion below fails with the field's
        // text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                tapItem(list, i);
            }
        }
        assertEquals(option, field.getText().toString());
    }

    static void type(EditText field, String text) {
        // Sets the text directly, with no key events, and returns at once.
        field.setText(text);
    }

    /** A photo as the gallery hands it back: its address, whose content is a JPEG. */
    static Intent photo(String name, int color) {
        // A 640×480 image of one solid color, compressed at quality 90, still decodes near that
        // color, which lets the test later check the uploaded photo pixel by pixel.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Each name gives its own content address. The supplier hands out a new stream over the
        // same bytes on every open, so the screen can read the photo more than once.
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return new Intent().setData(uri);
    }

    /** Taps a photo's button and hands the gallery's choice back to the screen. */
    static void pickPhoto(NorbeBexActivity edc, View button, String name, int color) throws InterruptedException {
        tap(button);
        // The tap must have started a pick intent. The result comes back with RESULT_OK and the
        // photo intent, as a gallery would return it.
        Intent pick = shadowOf(edc).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edc).receiveResult(pick, Activity.RESULT_OK, photo(name, color));
        waitFor("the photo " + name, () -> PurchaseTest.dialog() != null && texts(PurchaseTest.dialog()).contains("Foto berhasil dipilih"));
        assertTrue(clickAny(PurchaseTest.dialog()));
        // the notice is gone before the next tap (one notice shows at a time)
        waitFor("the notice to close", () -> PurchaseTest.dialog() == null);
    }

    /** Fills the three steps of the form, each confirmed with its button, up to the photos. */
    static EdcStep4Fragment fillSteps(NorbeBexActivity edc) throws InterruptedException {
        // Each step's button moves the pager on only when that step's fields are accepted. If one
        // is refused, the next page call keeps waiting and fails on its timeout instead of going
        // on.
        EdcFormFragment info = page(edc, 0, EdcFormFragment.class);
        choose(info.typeInput, "Topwise T1");
        type(info.serialInput, "TW1-0001");
        type(info.nameInput, "Toko Maju Jaya");
        type(info.addressInput, "Jl. Merdeka No. 1");
        type(info.rtRwInput, "001/002");
        tap(info.submitButton);

        // The second step has the store's location, contact details and operating details; the
        // market distance is a dropdown.
        StoreAddressFragment store = page(edc, 1, StoreAddressFragment.class);
        type(store.villageInput, "Braga");
        type(store.districtInput, "Sumur Bandung");
        type(store.cityInput, "Kota Bandung");
        type(store.provinceInput, "Jawa Barat");
        type(store.postalCodeInput, "40111");
        choose(store.marketDistanceInput, "11 - 50 Meter");
        type(store.businessDurationInput, "5 tahun");
        type(store.businessFieldInput, "Toko kelontong");
        type(store.operatingDaysInput, "Senin - Sabtu");
        type(store.operationalHoursInput, "08.00 - 21.00");
        type(store.phoneInput, "+6281234567890");
        type(store.emailInput, "maju@example.com");
        tap(store.nextButton);

        // The third step has the owner's identity and bank account data; gender is a dropdown.
        PersonalDataFragment owner = page(edc, 2, PersonalDataFragment.class);
        type(owner.idNumberInput, "3273010101800001");
        choose(owner.genderInput, "Laki-laki");
        type(owner.religionInput, "Islam");
        type(owner.occupationInput, "Wiraswasta");
        type(owner.ownerNameInput, "Budi Santoso");
        type(owner.birthPlaceDateInput, "Bandung, 1 Januari 1980");
        type(owner.idAddressInput, "Jl. Merdeka No. 1, Bandung");
        type(owner.postalCodeInput, "40111");
        type(owner.nobuAccountInput, "1234567890");
        type(owner.accountHolderInput, "Budi Santoso");
        tap(owner.nextButton);
        // Returns the photo step, whose buttons the caller still has to fill before sending.
        return page(edc, 3, EdcStep4Fragment.class);
    }

    /** Sends the form: the fee's price, the balance as the payment method, the summary's OK. */
    static View sendAndPay(NorbeBexActivity edc, EdcStep4Fragment photos, String type) throws InterruptedException {
        // The submit opens the payment method dialog, and its ticket card is tapped as the method.
        // The summary must name the registration fee of the given type before OK is pressed.
        tap(photos.submitButton);
        waitFor("the payment methods", () -> PurchaseTest.dialog() != null && PurchaseTest.dialog().findViewById(R.id.card_ticket) != null);
        tap(PurchaseTest.dialog().findViewById(R.id.card_ticket));
        View summary = PurchaseTest.dialogWith("Konfirmasi Pembayaran");
        assertTrue(texts(summary), texts(summary).contains("Biaya Pendaftaran " + type));
        assertTrue(click(summary, "OK"));
        // (?s) lets the dot match line breaks, so the reply's Berhasil or Gagal is found on any
        // line of the dialog's text.
        waitFor("the reply", () -> PurchaseTest.dialog() != null && texts(PurchaseTest.dialog()).matches("(?s).*(Berhasil|Gagal).*"));
        return PurchaseTest.dialog();
    }

    static JsonObject registration(String nomor) {
        // Copies the record under the store's lock, so the assertions read a snapshot that later
        // server changes leave alone. It returns null when the server holds no record for the
        // number.
        synchronized (server.store()) {
            JsonObject held = server.store().edc.get(nomor);
            return held == null ? null : held.deepCopy();
        }
    }

    @Test
    public void aRegistrationIsSentWithItsPhotosPaidFromTheBalanceAndThenShowsPending() throws Exception {
        MainActivity main = login(NUMBER);
        // Drops any record another test left for this user; otherwise openEdc would show the
        // status page rather than the four steps.
        synchronized (server.store()) {
            server.store().edc.remove(NUMBER);
        }
        // Read before paying, so the drop by exactly the fee can be checked below.
        long saldo = server.balance(NUMBER);
        NorbeBexActivity edc = openEdc(main);
        // no registration yet: the four steps
        assertEquals(4, edc.pagerAdapter.getCount());
        EdcStep4Fragment photos = fillSteps(edc);
        // Each of the six photos gets its own name and color, so any one upload can be told apart
        // from the others.
        pickPhoto(edc, photos.ktpButton, "ktp", Color.RED);
        pickPhoto(edc, photos.selfieKtpButton, "selfie-ktp", Color.GREEN);
        pickPhoto(edc, photos.frontLocationButton, "toko", Color.BLUE);
        pickPhoto(edc, photos.locationSelfieButton, "selfie-toko", Color.YELLOW);
        pickPhoto(edc, photos.kkButton, "kk", Color.CYAN);
        pickPhoto(edc, photos.nobuButton, "nobu", Color.MAGENTA);
        screenshot(edc, "edc-photos");

        View done = sendAndPay(edc, photos, "Topwise T1");
        assertTrue(texts(done), texts(done).contains("Pendaftaran EDC Topwise T1 berhasil dikirim"));
        // The fee for this type is 99000: a balance of, say, 500000 becomes 401000.
        assertEquals(saldo - 99000, server.balance(NUMBER));
        assertEquals("EDC_REG_TOPWISE_T1", PurchaseTest.lastTransaction().kodeproduk);
        JsonObject held = registration(NUMBER);
        assertEquals("pending", held.get("status").getAsString());
        assertEquals("Toko Maju Jaya", held.get("nama_toko").getAsString());
        assertEquals("11 - 50 Meter", held.get("dekat_dengan_pasar").getAsString());
        assertEquals("3273010101800001", held.get("no_ktp").getAsString());
        assertEquals("Laki-laki", held.get("jenis_kelamin").getAsString());
        // each photo went up as a JPEG of the one picked
        synchronized (server.store()) {
            // The record's foto_ktp value is the key of the stored upload. Decoding its bytes and
            // sampling pixel (10, 10) checks that it is the red image picked for the KTP button.
            standin.FilePart ktp = server.store().uploads.get(held.get("foto_ktp").getAsString());
            assertEquals("image/jpeg", ktp.contentType);
            Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(ktp.bytes, 0, ktp.bytes.length);
            int pixel = sent.getPixel(10, 10);
            assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }

        // the dialog's button shows the status the server now holds
        assertTrue(clickAny(done));
        // The status page shows the record the server just saved, still pending, with the payment
        // recorded as successful.
        waitFor("the status page", () -> edc.contentView.getVisibility() == View.VISIBLE && texts(edc.contentView).contains("Status: pending"));
        assertTrue(texts(edc.contentView).contains("Status Pembayaran: sukses"));
        screenshot(edc, "edc-pending");
    }

    /** What the back office decided: the user's registration as the server holds it. */
    static void hold(String nomor, String status, String pesan) {
        // Builds a full record with every field as a string and photo paths of the form
        // upload/edc/<number>/<field>-lama.jpg. It then replaces whatever the server held for the
        // number, under the store's lock.
        JsonObject held = new JsonObject();
        String[][] fields = {{"id", "7"}, {"status", status}, {"status_pembayaran", "sukses"}, {"pesan", pesan},
                {"tipe_edc", "Topwise T3"}, {"serial_number", "TW3-0042"}, {"nama_toko", "Toko Lama"}, {"alamat_toko", "Jl. Asia Afrika 8"},
                {"rt_rw_toko", "003/004"}, {"desa_kelurahan_toko", "Braga"}, {"kecamatan_toko", "Sumur Bandung"},
                {"kota_kabupaten_toko", "Kota Bandung"}, {"provinsi_toko", "Jawa Barat"}, {"kode_pos_toko", "40111"},
                {"dekat_dengan_pasar", "> 51 Meter"}, {"lama_usaha", "2 tahun"}, {"bidang_usaha", "Konter pulsa"},
                {"hari_operasional_toko", "Setiap hari"}, {"jam_operasional_toko", "07.00 - 22.00"}, {"telp", "0227201234"},
                {"email", "lama@example.com"}, {"no_ktp", "3273010101800002"}, {"npwp", ""}, {"jenis_kelamin", "Perempuan"},
                {"agama", "Islam"}, {"data_pekerjaan_sesuai_ktp", "Pedagang"}, {"nama_pemilik_sesuai_ktp", "Siti Aminah"},
                {"tempat_tanggal_lahir", "Cimahi, 2 Februari 1985"}, {"alamat_ktp", "Jl. Asia Afrika 8, Bandung"},
                {"kode_pos_ktp", "40112"}, {"no_rekening_nobu", "9876543210"}, {"no_rekening_alt", ""}, {"nama_pemilik_rek", "Siti Aminah"}};
        // Each pair is a field name followed by its value.
        for (String[] field : fields) {
            held.addProperty(field[0], field[1]);
        }
        for (String photo : new String[]{"foto_ktp", "foto_selfie_ktp", "foto_lokasi_usaha_dari_depan", "foto_selfie_di_lokasi_usaha", "foto_kk", "screenshot_nobu_go"}) {
            held.addProperty(photo, "upload/edc/" + nomor + "/" + photo + "-lama.jpg");
        }
        synchronized (server.store()) {
            server.store().edc.put(nomor, held);
        }
    }

    @Test
    public void theStatusPageShowsTheServersDecisionAndAFailedOneIsSentAgain() throws Exception {
        // The balance is read before anything is paid; only the resend below pays.
        MainActivity main = login(NUMBER);
        long saldo = server.balance(NUMBER);
        // An accepted record shows its status, payment status and message on three lines, and
        // Tutup closes the screen.
        hold(NUMBER, "accepted", "EDC aktif");
        NorbeBexActivity accepted = openEdc(main);
        assertTrue(texts(accepted.contentView), texts(accepted.contentView).contains("Status: accepted\nStatus Pembayaran: sukses\nPesan: EDC aktif"));
        assertTrue(click(accepted.contentView, "Tutup"));
        assertTrue(accepted.isFinishing());

        // A failed record's status page offers Detail, which refills the four steps from what the
        // server holds.
        hold(NUMBER, "gagal", "Foto KTP tidak terbaca");
        NorbeBexActivity edc = openEdc(main);
        assertTrue(texts(edc.contentView), texts(edc.contentView).contains("Status: gagal"));
        assertTrue(texts(edc.contentView).contains("Pesan: Foto KTP tidak terbaca"));
        screenshot(edc, "edc-failed");
        // Detail: the four steps with what the server holds
        assertTrue(click(edc.contentView, "Detail"));
        EdcFormFragment info = page(edc, 0, EdcFormFragment.class);
        assertEquals("Topwise T3", info.typeInput.getText().toString());
        assertEquals("Toko Lama", info.nameInput.getText().toString());
        tap(info.submitButton);
        StoreAddressFragment store = page(edc, 1, StoreAddressFragment.class);
        assertEquals("> 51 Meter", store.marketDistanceInput.getText().toString());
        tap(store.nextButton);
        PersonalDataFragment owner = page(edc, 2, PersonalDataFragment.class);
        assertEquals("3273010101800002", owner.idNumberInput.getText().toString());
        tap(owner.nextButton);
        EdcStep4Fragment photos = page(edc, 3, EdcStep4Fragment.class);
        // The six photo paths of the held record are already loaded, so sending does not ask for
        // them again.
        assertEquals(6, photos.photoData.size());
        // only the KTP is taken again; the others stay the ones the server has
        pickPhoto(edc, photos.ktpButton, "ktp-baru", Color.RED);
        View done = sendAndPay(edc, photos, "Topwise T3");
        assertTrue(texts(done), texts(done).contains("berhasil dikirim"));
        // The fee for this type is 120000, taken only once, by the resend.
        assertEquals(saldo - 120000, server.balance(NUMBER));
        JsonObject held = registration(NUMBER);
        assertEquals("pending", held.get("status").getAsString());
        assertEquals("Siti Aminah", held.get("nama_pemilik_sesuai_ktp").getAsString());
        // The family card path is still the one hold wrote, while foto_ktp now names a new upload
        // in the store.
        assertEquals("upload/edc/" + NUMBER + "/foto_kk-lama.jpg", held.get("foto_kk").getAsString());
        synchronized (server.store()) {
            assertTrue(server.store().uploads.containsKey(held.get("foto_ktp").getAsString()));
        }
        assertTrue(clickAny(done));
        waitFor("the status page", () -> edc.contentView.getVisibility() == View.VISIBLE && texts(edc.contentView).contains("Status: pending"));
    }

    @Test
    public void aMissingFieldOrPhotoIsRefusedByTheFormAndTooLittleBalanceByTheServer() throws Exception {
        // A second user, whose balance is below the fee, so the server refuses the payment.
        MainActivity main = login(ProfileTest.OTHER);
        long saldo = server.balance(ProfileTest.OTHER);
        NorbeBexActivity edc = openEdc(main);
        // step 1 without its type, name and address stays, each field telling what it lacks
        EdcFormFragment info = page(edc, 0, EdcFormFragment.class);
        tap(info.submitButton);
        // The pager stays on the first page and each empty field shows its own error.
        assertEquals(0, edc.viewPager.getCurrentItem());
        assertEquals(info.getString(R.string.edc_error_tipe), String.valueOf(info.typeLayout.getError()));
        assertEquals(info.getString(R.string.edc_error_nama_toko), String.valueOf(info.nameLayout.getError()));
        assertEquals("Alamat Toko harus diisi", String.valueOf(info.addressLayout.getError()));

        EdcStep4Fragment photos = fillSteps(edc);
        // The number of price requests is taken before the incomplete send; it is unchanged
        // afterwards, so the form refused before asking the server.
        int priced = server.count("edcProduct");
        pickPhoto(edc, photos.ktpButton, "ktp-2", Color.RED);
        tap(photos.submitButton);
        View missing = PurchaseTest.dialogWith("Lengkapi Foto");
        assertTrue(texts(missing), texts(missing).contains(info.getString(R.string.edc_error_foto)));
        assertEquals(priced, server.count("edcProduct"));
        assertTrue(clickAny(missing));

        pickPhoto(edc, photos.selfieKtpButton, "selfie-ktp-2", Color.GREEN);
        pickPhoto(edc, photos.frontLocationButton, "toko-2", Color.BLUE);
        pickPhoto(edc, photos.locationSelfieButton, "selfie-toko-2", Color.YELLOW);
        pickPhoto(edc, photos.kkButton, "kk-2", Color.CYAN);
        pickPhoto(edc, photos.nobuButton, "nobu-2", Color.MAGENTA);
        // Rp 50.000 is not enough for the fee of Rp 99.000: the server refuses and keeps nothing
        View refused = sendAndPay(edc, photos, "Topwise T1");
        assertTrue(texts(refused), texts(refused).contains("Gagal") && texts(refused).contains("Saldo anda tidak cukup"));
        // After the refusal the balance is untouched and no record exists for the user.
        assertEquals(saldo, server.balance(ProfileTest.OTHER));
        assertEquals(null, registration(ProfileTest.OTHER));
    }
}
