/*
 * Holds one payment record: product, destination, amounts, chosen method, status and timing
 * strings, transaction id and a method-specific detail object. It moves between Android components
 * as a Parcelable. An instance is built either from the full constructor or from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must keep exactly the same field order. The
 * detail object can be replaced after construction through setDetail.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.m23.qitakomgrosir.models.objects.paymentdetails.BaseDetailModel;

public class PaymentDetailModel implements Parcelable {
    private int id;

    private String namaproduk;
    private String deskripsi;
    private String tujuan;

    private int amount;
    private int admin;
    private int total;

    private PaymentMethodModel method;

    private String jenis;
    private String status;
    private String pesan;
    private String expire;

    private String tanggal;
    private String jam;

    private String idtransaksi;

    /**
     * Method-specific payment data. It is written with writeParcelable, so the parcel records the
     * concrete class name, and reading it back restores that same subclass.
     */
    private BaseDetailModel detail;

    public PaymentDetailModel(int id, String namaproduk, String deskripsi, String tujuan, int amount, int admin, int total, PaymentMethodModel method, String jenis, String status, String pesan, String expire, String tanggal, String jam, String idtransaksi, BaseDetailModel detail) {
        this.id = id;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.tujuan = tujuan;
        this.amount = amount;
        this.admin = admin;
        this.total = total;
        this.method = method;
        this.jenis = jenis;
        this.status = status;
        this.pesan = pesan;
        this.expire = expire;
        this.tanggal = tanggal;
        this.jam = jam;
        this.idtransaksi = idtransaksi;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdmin() {
        return admin;
    }

    public int getAmount() {
        return amount;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public BaseDetailModel getDetail() {
        return detail;
    }

    public String getExpire() {
        return expire;
    }

    public int getId() {
        return id;
    }

    public String getIdtransaksi() {
        return idtransaksi;
    }

    public String getJam() {
        return jam;
    }

    public String getJenis() {
        return jenis;
    }

    public PaymentMethodModel getMethod() {
        return method;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getPesan() {
        return pesan;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public int getTotal() {
        return total;
    }

    public String getTujuan() {
        return tujuan;
    }

    /**
     * Replaces the detail and returns this, so it can be chained right after construction, e.g.
     * new PaymentDetailModel(...).setDetail(d).
     */
    public PaymentDetailModel setDetail(BaseDetailModel detail) {
        this.detail = detail;
        return this;
    }

    //Parcelable Section
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order: id, three strings, the three ints, method, the next
        // seven strings, then detail. The Parcel constructor reads in exactly this order, so
        // adding or moving a field means changing both places.
        dest.writeInt(this.id);
        dest.writeString(this.namaproduk);
        dest.writeString(this.deskripsi);
        dest.writeString(this.tujuan);
        dest.writeInt(this.amount);
        dest.writeInt(this.admin);
        dest.writeInt(this.total);
        // Both method and detail may be null; writeParcelable records the null and readParcelable
        // returns null for it.
        dest.writeParcelable(this.method, flags);
        dest.writeString(this.jenis);
        dest.writeString(this.status);
        dest.writeString(this.pesan);
        dest.writeString(this.expire);
        dest.writeString(this.tanggal);
        dest.writeString(this.jam);
        dest.writeString(this.idtransaksi);
        dest.writeParcelable(this.detail,flags);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must match the type
     * and position of its write, or every later field shifts.
     */
    public PaymentDetailModel(Parcel in) {
        this.id = in.readInt();
        this.namaproduk = in.readString();
        this.deskripsi = in.readString();
        this.tujuan = in.readString();
        this.amount = in.readInt();
        this.admin = in.readInt();
        this.total = in.readInt();
        // The class loader lets readParcelable find the class named in the parcel. For detail, the
        // BaseDetailModel loader is used to load whichever subclass was written.
        this.method = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        this.jenis = in.readString();
        this.status = in.readString();
        this.pesan = in.readString();
        this.expire = in.readString();
        this.tanggal = in.readString();
        this.jam = in.readString();
        this.idtransaksi = in.readString();
        this.detail = in.readParcelable(BaseDetailModel.class.getClassLoader());
    }

    /**
     * Required by Parcelable so Android can rebuild instances from a Parcel and allocate typed
     * arrays of them.
     */
    public static final Creator<PaymentDetailModel> CREATOR = new Creator<PaymentDetailModel>() {
        @Override
        public PaymentDetailModel createFromParcel(Parcel source) {
            return new PaymentDetailModel(source);
        }

        @Override
        public PaymentDetailModel[] newArray(int size) {
            return new PaymentDetailModel[size];
        }
    };
}
