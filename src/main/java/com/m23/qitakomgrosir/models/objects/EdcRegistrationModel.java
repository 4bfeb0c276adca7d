/*
 * Carries one registration record as 39 private String fields, grouped into request state, store
 * profile, owner profile and photo fields, with a getter and a setter for each. An instance either
 * starts empty and is filled through setters, or is rebuilt from a Parcel so it can pass between
 * Android components. writeToParcel and the Parcel constructor are a pair and must list the fields
 * in exactly the same order, because a Parcel keeps values by position and not by name. CREATOR is
 * the hook the platform uses to rebuild single objects and to allocate arrays of them.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here parses or validates. Dates, postal codes, phone, ID and account numbers are all
 * kept as the strings given, so leading zeros and the source's own formatting survive unchanged.
 */
public class EdcRegistrationModel implements Parcelable {
    /**
     * The id is a String here, unlike the int id in HistoryPaymentModel, so any numeric comparison
     * or sort must convert it first.
     */
    private String id;
    /**
     * status and status_pembayaran are separate strings, and the model never derives one from the
     * other, so each must be set and read on its own.
     */
    private String status;

    private String status_pembayaran;

    /**
     * pesan is written fourth in the parcel, right after the two status fields.
     */
    private String pesan;

    /**
     * tipe_edc and serial_number take parcel positions five and six, just before the store-profile
     * block.
     */
    private String tipe_edc;
    private String serial_number;

    //Profile Toko
    private String nama_toko;
    private String alamat_toko;
    private String rt_rw_toko;
    private String desa_kelurahan_toko;
    private String kecamatan_toko;
    private String kota_kabupaten_toko;
    private String provinsi_toko;
    private String kode_pos_toko;
    private String dekat_dengan_pasar;
    private String lama_usaha;
    private String bidang_usaha;
    private String hari_operasional_toko;
    private String jam_operasional_toko;
    /**
     * telp and email get no format check, so an invalid value passes through setTelp or setEmail
     * and through the parcel unchanged.
     */
    private String telp;
    private String email;

    // Profile Pemilik
    private String no_ktp;
    private String npwp;
    private String jenis_kelamin;
    private String agama;
    private String data_pekerjaan_sesuai_ktp;
    private String nama_pemilik_sesuai_ktp;
    private String tempat_tanggal_lahir;
    private String alamat_ktp;
    private String kode_pos_ktp;
    /**
     * no_rekening_nobu and no_rekening_alt are independent fields. Neither one is filled from the
     * other when it is left unset.
     */
    private String no_rekening_nobu;
    private String no_rekening_alt;
    private String nama_pemilik_rek;

    // Foto
    private String foto_ktp;
    /**
     * The six photo fields, foto_ktp through screenshot_nobu_go, are plain Strings like the rest.
     * The class only holds this text and never loads or checks an image.
     */
    private String foto_selfie_ktp;
    private String foto_lokasi_usaha_dari_depan;
    private String foto_selfie_di_lokasi_usaha;
    private String foto_kk;
    private String screenshot_nobu_go;

    /**
     * Leaves every field null. A field that is never set is written to a parcel as null and comes
     * back as null, because Parcel.writeString and readString carry null.
     */
    public EdcRegistrationModel() {
    }


    // getter
    public String getAgama() {
        // Every getter returns its field directly, so an unset field is returned as null.
        return agama;
    }

    public String getAlamatKtp() {
        return alamat_ktp;
    }

    public String getAlamatToko() {
        return alamat_toko;
    }

    public String getBidangUsaha() {
        return bidang_usaha;
    }

    public String getDataPekerjaanSesuaiKtp() {
        return data_pekerjaan_sesuai_ktp;
    }

    public String getDekatDenganPasar() {
        return dekat_dengan_pasar;
    }

    public String getDesaKelurahanToko() {
        return desa_kelurahan_toko;
    }

    public String getEmail() {
        return email;
    }

    public String getFotoKk() {
        return foto_kk;
    }

    public String getFotoKtp() {
        return foto_ktp;
    }

    public String getFotoLokasiUsahaDariDepan() {
        return foto_lokasi_usaha_dari_depan;
    }

    public String getFotoSelfieDiLokasiUsaha() {
        return foto_selfie_di_lokasi_usaha;
    }

    public String getFotoSelfieKtp() {
        return foto_selfie_ktp;
    }

    public String getHariOperasionalToko() {
        return hari_operasional_toko;
    }

    public String getId() {
        return id;
    }

    public String getJamOperasionalToko() {
        return jam_operasional_toko;
    }

    public String getJenisKelamin() {
        return jenis_kelamin;
    }

    public String getKecamatanToko() {
        return kecamatan_toko;
    }

    public String getKodePosKtp() {
        return kode_pos_ktp;
    }

    public String getKodePosToko() {
        return kode_pos_toko;
    }

    public String getKotaKabupatenToko() {
        return kota_kabupaten_toko;
    }

    public String getLamaUsaha() {
        return lama_usaha;
    }

    public String getNamaPemilikRek() {
        return nama_pemilik_rek;
    }

    public String getNamaPemilikSesuaiKtp() {
        return nama_pemilik_sesuai_ktp;
    }

    public String getNamaToko() {
        return nama_toko;
    }

    public String getNoKtp() {
        return no_ktp;
    }

    public String getNoRekeningAlt() {
        return no_rekening_alt;
    }

    public String getNoRekeningNobu() {
        return no_rekening_nobu;
    }

    public String getNpwp() {
        return npwp;
    }

    public String getPesan() {
        return pesan;
    }

    public String getProvinsiToko() {
        return provinsi_toko;
    }

    public String getRtRwToko() {
        return rt_rw_toko;
    }

    public String getScreenshotNobuGo() {
        return screenshot_nobu_go;
    }

    public String getSerialNumber() {
        return serial_number;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusPembayaran() {return status_pembayaran;}

    public String getTelp() {
        return telp;
    }

    public String getTempatTanggalLahir() {
        return tempat_tanggal_lahir;
    }

    public String getTipeEdc() {
        return tipe_edc;
    }


    // setter

    public void setAgama(String agama) {
        // Like every setter here, this stores the argument as given with no check. A null or blank
        // value is kept and is later written to the parcel as is.
        this.agama = agama;
    }

    public void setAlamatKtp(String alamat_ktp) {
        this.alamat_ktp = alamat_ktp;
    }

    public void setAlamatToko(String alamat_toko) {
        this.alamat_toko = alamat_toko;
    }

    public void setBidangUsaha(String bidang_usaha) {
        this.bidang_usaha = bidang_usaha;
    }

    public void setDataPekerjaanSesuaiKtp(String data_pekerjaan_sesuai_ktp) {
        this.data_pekerjaan_sesuai_ktp = data_pekerjaan_sesuai_ktp;
    }

    public void setDekatDenganPasar(String dekat_dengan_pasar) {
        this.dekat_dengan_pasar = dekat_dengan_pasar;
    }

    public void setDesaKelurahanToko(String desa_kelurahan_toko) {
        this.desa_kelurahan_toko = desa_kelurahan_toko;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFotoKk(String foto_kk) {
        this.foto_kk = foto_kk;
    }

    public void setFotoKtp(String foto_ktp) {
        this.foto_ktp = foto_ktp;
    }

    public void setFotoLokasiUsahaDariDepan(String foto_lokasi_usaha_dari_depan) {
        this.foto_lokasi_usaha_dari_depan = foto_lokasi_usaha_dari_depan;
    }

    public void setFotoSelfieDiLokasiUsaha(String foto_selfie_di_lokasi_usaha) {
        this.foto_selfie_di_lokasi_usaha = foto_selfie_di_lokasi_usaha;
    }

    public void setFotoSelfieKtp(String foto_selfie_ktp) {
        this.foto_selfie_ktp = foto_selfie_ktp;
    }

    public void setHariOperasionalToko(String hari_operasional_toko) {
        this.hari_operasional_toko = hari_operasional_toko;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJamOperasionalToko(String jam_operasional_toko) {
        this.jam_operasional_toko = jam_operasional_toko;
    }

    public void setJenisKelamin(String jenis_kelamin) {
        this.jenis_kelamin = jenis_kelamin;
    }

    public void setKecamatanToko(String kecamatan_toko) {
        this.kecamatan_toko = kecamatan_toko;
    }

    public void setKodePosKtp(String kode_pos_ktp) {
        this.kode_pos_ktp = kode_pos_ktp;
    }

    public void setKodePosToko(String kode_pos_toko) {
        this.kode_pos_toko = kode_pos_toko;
    }

    public void setKotaKabupatenToko(String kota_kabupaten_toko) {
        this.kota_kabupaten_toko = kota_kabupaten_toko;
    }

    public void setLamaUsaha(String lama_usaha) {
        this.lama_usaha = lama_usaha;
    }

    public void setNamaPemilikRek(String nama_pemilik_rek) {
        this.nama_pemilik_rek = nama_pemilik_rek;
    }

    public void setNamaPemilikSesuaiKtp(String nama_pemilik_sesuai_ktp) {
        this.nama_pemilik_sesuai_ktp = nama_pemilik_sesuai_ktp;
    }

    public void setNamaToko(String nama_toko) {
        this.nama_toko = nama_toko;
    }

    public void setNoKtp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setNoRekeningAlt(String no_rekening_alt) {
        this.no_rekening_alt = no_rekening_alt;
    }

    public void setNoRekeningNobu(String no_rekening_nobu) {
        this.no_rekening_nobu = no_rekening_nobu;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public void setProvinsiToko(String provinsi_toko) {
        this.provinsi_toko = provinsi_toko;
    }

    public void setRtRwToko(String rt_rw_toko) {
        this.rt_rw_toko = rt_rw_toko;
    }

    public void setScreenshotNobuGo(String screenshot_nobu_go) {
        this.screenshot_nobu_go = screenshot_nobu_go;
    }

    public void setSerialNumber(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusPembayaran(String status_pembayaran) {this.status_pembayaran = status_pembayaran;}

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public void setTempatTanggalLahir(String tempat_tanggal_lahir) {
        this.tempat_tanggal_lahir = tempat_tanggal_lahir;
    }

    public void setTipeEdc(String tipe_edc) {
        this.tipe_edc = tipe_edc;
    }


    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes all 39 fields in declaration order and ignores flags. The Parcel constructor below
     * must read them in this exact sequence, so any field added or moved here must be added or
     * moved there at the same position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        // Positions one to six hold the request-state strings, id through serial_number.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(status_pembayaran);
        dest.writeString(pesan);
        dest.writeString(tipe_edc);
        dest.writeString(serial_number);
        // Positions seven to twenty-one hold the fifteen store-profile strings, nama_toko through
        // email.
        dest.writeString(nama_toko);
        dest.writeString(alamat_toko);
        dest.writeString(rt_rw_toko);
        dest.writeString(desa_kelurahan_toko);
        dest.writeString(kecamatan_toko);
        dest.writeString(kota_kabupaten_toko);
        dest.writeString(provinsi_toko);
        dest.writeString(kode_pos_toko);
        dest.writeString(dekat_dengan_pasar);
        dest.writeString(lama_usaha);
        dest.writeString(bidang_usaha);
        dest.writeString(hari_operasional_toko);
        dest.writeString(jam_operasional_toko);
        dest.writeString(telp);
        dest.writeString(email);
        // Positions twenty-two to thirty-three hold the twelve owner-profile strings, no_ktp
        // through nama_pemilik_rek.
        dest.writeString(no_ktp);
        dest.writeString(npwp);
        dest.writeString(jenis_kelamin);
        dest.writeString(agama);
        dest.writeString(data_pekerjaan_sesuai_ktp);
        dest.writeString(nama_pemilik_sesuai_ktp);
        dest.writeString(tempat_tanggal_lahir);
        dest.writeString(alamat_ktp);
        dest.writeString(kode_pos_ktp);
        dest.writeString(no_rekening_nobu);
        dest.writeString(no_rekening_alt);
        dest.writeString(nama_pemilik_rek);
        // Positions thirty-four to thirty-nine hold the six photo strings, which close the record.
        dest.writeString(foto_ktp);
        dest.writeString(foto_selfie_ktp);
        dest.writeString(foto_lokasi_usaha_dari_depan);
        dest.writeString(foto_selfie_di_lokasi_usaha);
        dest.writeString(foto_kk);
        dest.writeString(screenshot_nobu_go);

    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them. If writeToParcel gained a
     * new value right after status but this constructor did not, status_pembayaran would receive
     * that new value, pesan would receive the old status_pembayaran, and every later field would
     * hold the value meant for the field before it.
     */
    public EdcRegistrationModel(Parcel p) {
        id = p.readString();
        status = p.readString();
        status_pembayaran = p.readString();
        pesan = p.readString();
        tipe_edc = p.readString();
        serial_number = p.readString();
        nama_toko = p.readString();
        alamat_toko = p.readString();
        rt_rw_toko = p.readString();
        desa_kelurahan_toko = p.readString();
        kecamatan_toko = p.readString();
        kota_kabupaten_toko = p.readString();
        provinsi_toko = p.readString();
        kode_pos_toko = p.readString();
        dekat_dengan_pasar = p.readString();
        lama_usaha = p.readString();
        bidang_usaha = p.readString();
        hari_operasional_toko = p.readString();
        jam_operasional_toko = p.readString();
        telp = p.readString();
        email = p.readString();
        no_ktp = p.readString();
        npwp = p.readString();
        jenis_kelamin = p.readString();
        agama = p.readString();
        data_pekerjaan_sesuai_ktp = p.readString();
        nama_pemilik_sesuai_ktp = p.readString();
        tempat_tanggal_lahir = p.readString();
        alamat_ktp = p.readString();
        kode_pos_ktp = p.readString();
        no_rekening_nobu = p.readString();
        no_rekening_alt = p.readString();
        nama_pemilik_rek = p.readString();
        foto_ktp = p.readString();
        foto_selfie_ktp = p.readString();
        foto_lokasi_usaha_dari_depan = p.readString();
        foto_selfie_di_lokasi_usaha = p.readString();
        foto_kk = p.readString();
        screenshot_nobu_go = p.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the class, so
     * it must keep that name and stay static.
     */
    public static final Creator<EdcRegistrationModel> CREATOR = new Creator<EdcRegistrationModel>() {

        @Override
        public EdcRegistrationModel createFromParcel(Parcel p) {
            // Hands the parcel to the Parcel constructor, which does all of the reading.
            return new EdcRegistrationModel(p);
        }

        @Override
        public EdcRegistrationModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new EdcRegistrationModel[size];
        }
    };
}
