/*
 * Four-step EDC registration wizard. onCreate creates the views, the loader dialog and an empty
 * EdcFormDataModel, then calls loadResellerEdc, which shows the loader and sends "getResellerEDC"
 * unencrypted to an AppContainer callback. showRegistration builds the pager with four tabs, and
 * each tab's fragment is seeded with an "existing_data" map when a registration is given. The step
 * fragments reach this activity through EdcStepFragmentInterface. They read a step's data with
 * getStepData and store it with saveStepData or setStepDataAndShow, and the last of these also
 * moves the pager forward. showFragment swaps a fragment into the container and makes that
 * container visible.
 */
package com.m23.qitakomgrosir.activity;


import app.adapter.FragmentTabAdapter;

import norbebex.EdcFormFragment;
import norbebex.PersonalDataFragment;
import norbebex.EdcStep4Fragment;
import norbebex.StoreAddressFragment;

import edcstep.EdcStepFragmentInterface;

import api.BaseRequest;
import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.H_2;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.EdcFormDataModel;
import com.m23.qitakomgrosir.models.objects.EdcRegistrationModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listeners.ActivityFinishClickListener;

import app.ui.dialog.DialogHelper;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class NorbeBexActivity extends BaseActivity implements EdcStepFragmentInterface {

    public static final int NONE;

    public MaterialToolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentTabAdapter pagerAdapter;
    public RequestQueue session;
    public DialogHelper loader;

    // Data models
    public EdcFormDataModel formData;
    public EdcRegistrationModel registration;

    public View loadingView;
    public View contentView;

    static {
        NONE = 0;
    }

    /**
     * The loader must exist before this call, and onCreate creates it first. Each call builds a
     * new request and an empty parameter map.
     */
    public final void loadResellerEdc() {
        this.loader.show();
        RequestQueue requestSession = this.session;
        AppContainer callback = new AppContainer(11, this);
        BaseRequest request = new ApiRequest(this);
        HashMap params = new HashMap();
        // The flag is cleared before sendCommand, so it applies to this request only.
        request.encrypted = false;
        request.sendCommand("getResellerEDC", params, requestSession, callback);
    }

    /**
     * Steps are numbered from 1. Steps 1 to 3 return what formData holds. Step 4 gets a new empty
     * map on every call. Any other value returns null, so getStepData(0) and getStepData(5) both
     * give null. formData must be set, and onCreate sets it before any step can ask.
     */
    public final HashMap getStepData(int step) {
        switch (step) {
            case 1:
                return this.formData.getStep1Data();
            case 2:
                return this.formData.getStep2Data();
            case 3:
                return this.formData.getStep3Data();
            case 4:
                return new HashMap<>();
            default:
                return null;
        }
    }

    /**
     * The data is stored, then the pager moves to index step, which is the next tab because tab
     * indices start at 0. Step 1 opens index 1, "Info Toko". Step 3 opens index 3, "Foto". Step 4
     * and any other value store nothing and leave the pager where it is.
     */
    public final void setStepDataAndShow(int step, HashMap data) {
        switch (step) {
            case 1:
                this.formData.setStep1Data(data);
                this.viewPager.setCurrentItem(1);
                break;
            case 2:
                this.formData.setStep2Data(data);
                this.viewPager.setCurrentItem(2);
                break;
            case 3:
                this.formData.setStep3Data(data);
                this.viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * This works like setStepDataAndShow but does not navigate. Only steps 1 to 3 are stored, and
     * any other step is ignored.
     */
    public final void saveStepData(int step, HashMap data) {
        switch (step) {
            case 1:
                this.formData.setStep1Data(data);
                break;
            case 2:
                this.formData.setStep2Data(data);
                break;
            case 3:
                this.formData.setStep3Data(data);
                break;
        }
    }

    /**
     * Each call creates a new FragmentTabAdapter and four new fragments, replacing the previous
     * pager content. The method shows loadingView and hides the container, and only showFragment
     * switches the two back.
     */
    public final void showRegistration(EdcRegistrationModel registration) {
        this.loadingView.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);

        Bundle infoEdcBasicBundle, infoTokoBundle, infoPemilikBundle, photoBundle;

        HashMap<String, Object> infoEdcBasic = null;
        HashMap<String, Object> infoToko = null;
        HashMap<String, Object> infoPemilik = null;
        HashMap<String, Object> foto = null;
        this.pagerAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), 1);

        // When registration is null, all four maps stay null. Each fragment then gets an empty
        // Bundle with no "existing_data" key.
        if (registration != null) {
            // Values are copied straight from the getters. HashMap accepts nulls, so a missing
            // field becomes a null entry rather than an absent key.
            infoEdcBasic = new HashMap<>();
            infoEdcBasic.put("tipe_edc", registration.getTipeEdc());
            infoEdcBasic.put("serial_number", registration.getSerialNumber());
            infoEdcBasic.put("nama_toko", registration.getNamaToko());
            infoEdcBasic.put("alamat_toko", registration.getAlamatToko());
            infoEdcBasic.put("rt_rw_toko", registration.getRtRwToko());

            infoToko = new HashMap<>();
            infoToko.put("desa_kelurahan_toko", registration.getDesaKelurahanToko());
            infoToko.put("kecamatan_toko", registration.getKecamatanToko());
            infoToko.put("kota_kabupaten_toko", registration.getKotaKabupatenToko());
            infoToko.put("provinsi_toko", registration.getProvinsiToko());
            infoToko.put("kode_pos_toko", registration.getKodePosToko());
            infoToko.put("dekat_dengan_pasar", registration.getDekatDenganPasar());
            infoToko.put("lama_usaha", registration.getLamaUsaha());
            infoToko.put("bidang_usaha", registration.getBidangUsaha());
            infoToko.put("hari_operasional_toko", registration.getHariOperasionalToko());
            infoToko.put("jam_operasional_toko", registration.getJamOperasionalToko());
            infoToko.put("telp", registration.getTelp());
            infoToko.put("email", registration.getEmail());

            infoPemilik = new HashMap<>();
            infoPemilik.put("no_ktp", registration.getNoKtp());
            infoPemilik.put("npwp", registration.getNpwp());
            infoPemilik.put("jenis_kelamin", registration.getJenisKelamin());
            infoPemilik.put("agama", registration.getAgama());
            infoPemilik.put("data_pekerjaan_sesuai_ktp", registration.getDataPekerjaanSesuaiKtp());
            infoPemilik.put("nama_pemilik_sesuai_ktp", registration.getNamaPemilikSesuaiKtp());
            infoPemilik.put("tempat_tanggal_lahir", registration.getTempatTanggalLahir());
            infoPemilik.put("alamat_ktp", registration.getAlamatKtp());
            infoPemilik.put("kode_pos_ktp", registration.getKodePosKtp());
            infoPemilik.put("no_rekening_nobu", registration.getNoRekeningNobu());
            infoPemilik.put("no_rekening_alt", registration.getNoRekeningAlt());
            infoPemilik.put("nama_pemilik_rek", registration.getNamaPemilikRek());

            foto = new HashMap<>();
            foto.put("foto_ktp", registration.getFotoKtp());
            foto.put("foto_selfie_ktp", registration.getFotoSelfieKtp());
            foto.put("foto_lokasi_usaha_dari_depan", registration.getFotoLokasiUsahaDariDepan());
            foto.put("foto_selfie_di_lokasi_usaha", registration.getFotoSelfieDiLokasiUsaha());
            foto.put("foto_kk", registration.getFotoKk());
            foto.put("screenshot_nobu_go", registration.getScreenshotNobuGo());
        }

        // Each step fragment receives the existing values as "existing_data"
        Fragment infoEdcFragment = new EdcFormFragment();
        infoEdcBasicBundle = new Bundle();
        if (infoEdcBasic != null) {
            // putSerializable accepts the map because HashMap implements Serializable.
            infoEdcBasicBundle.putSerializable("existing_data", infoEdcBasic);
        }
        infoEdcFragment.setArguments(infoEdcBasicBundle);
        // The order of addFragment calls sets the tab order: 0 Info EDC, 1 Info Toko, 2 Info
        // Pemilik, 3 Foto. setStepDataAndShow relies on these indices.
        this.pagerAdapter.addFragment(infoEdcFragment, "Info EDC");

        Fragment infoTokoFragment = new StoreAddressFragment();
        infoTokoBundle = new Bundle();
        if (infoToko != null) {
            infoTokoBundle.putSerializable("existing_data", infoToko);
        }
        infoTokoFragment.setArguments(infoTokoBundle);
        this.pagerAdapter.addFragment(infoTokoFragment, "Info Toko");

        Fragment infoPemilikFragment = new PersonalDataFragment();
        infoPemilikBundle = new Bundle();
        if (infoPemilik != null) {
            infoPemilikBundle.putSerializable("existing_data", infoPemilik);
        }
        infoPemilikFragment.setArguments(infoPemilikBundle);
        this.pagerAdapter.addFragment(infoPemilikFragment, "Info Pemilik");

        Fragment photoFragment = new EdcStep4Fragment();
        photoBundle = new Bundle();
        if (foto != null) {
            photoBundle.putSerializable("existing_data", foto);
        }
        photoFragment.setArguments(photoBundle);
        this.pagerAdapter.addFragment(photoFragment, "Foto");

        // setupWithViewPager comes after setAdapter, so the tabs are built from this adapter's
        // titles.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }


    /**
     * The fragment replaces whatever is in R.id.container, which is also contentView. The
     * transaction is committed without addToBackStack, so this method adds no back stack entry.
     */
    public final void showFragment(Fragment fragment) {
        this.loadingView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /** The manager's back stack entries, oldest first. */
    private static ArrayList backStackEntries(FragmentManager fragmentManager) {
        ArrayList entries = new ArrayList();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            entries.add(fragmentManager.getBackStackEntryAt(i));
        }
        return entries;
    }

    /**
     * When the fragment manager has back stack entries, an H_2 is built for that manager and
     * enqueued in place of the default handling. With no entries, the base back handling runs.
     */
    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        ArrayList backStack = backStackEntries(fragmentManager);
        int backStackCount = backStack != null ? backStack.size() : 0;
        if (backStackCount > 0) {
            H_2 popState = new H_2(fragmentManager, null, -1, 0);
            popState.enqueue(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edc_register);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tabLayout);
        this.loadingView = this.findViewById(R.id.loading_view);
        this.contentView = this.findViewById(R.id.container);

        this.toolbar.setTitle(this.getString(R.string.lmn_activity_edc_register));
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 3));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);

        this.session = AppContainer.getInstance(this).session;
        // The loader is created before loadResellerEdc, which calls show on it.
        this.loader = new DialogHelper(this, 2);
        // formData is created before any step fragment can call getStepData, saveStepData or
        // setStepDataAndShow, all of which use it.
        this.formData = new EdcFormDataModel();

        this.loadResellerEdc();
    }
}
