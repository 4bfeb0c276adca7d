/*
 * Holds the result of one transaction toward a tujuan: status, pesan, sn, the ProductModel
 * involved, and a checked flag for selection. All of it, the nested ProductModel included, is
 * parceled, so a list of these can move between Android components with its check marks intact.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class KolektifTransaksiModel implements Parcelable {
    private String tujuan;
    private String status;
    private String pesan;
    private String sn;
    private ProductModel productModel;
    private boolean checked;

    /**
     * Leaves checked false; use the six-argument constructor or setChecked to start it checked.
     */
    public KolektifTransaksiModel(String tujuan, String status, String pesan, String sn, ProductModel productModel) {
        this.tujuan = tujuan;
        this.status = status;
        this.pesan = pesan;
        this.sn = sn;
        this.productModel = productModel;
    }

    public KolektifTransaksiModel(String tujuan, String status, String pesan, String sn, ProductModel productModel, boolean checked) {
        this.tujuan = tujuan;
        this.status = status;
        this.pesan = pesan;
        this.sn = sn;
        this.productModel = productModel;
        this.checked = checked;
    }

    public String getPesan() {
        return pesan;
    }

    /**
     * Setters return this, so several fields can be updated in one chained call.
     */
    public KolektifTransaksiModel setPesan(String pesan) {
        this.pesan = pesan;
        return this;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public KolektifTransaksiModel setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public KolektifTransaksiModel setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public KolektifTransaksiModel setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getTujuan() {
        return tujuan;
    }

    public KolektifTransaksiModel setTujuan(String tujuan) {
        this.tujuan = tujuan;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public KolektifTransaksiModel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here is the parcel format shared with the Parcel constructor.
        parcel.writeString(tujuan);
        parcel.writeString(status);
        parcel.writeString(pesan);
        parcel.writeString(sn);
        // writeParcelable records the product's class name before its contents and writes a null
        // marker when productModel is null; the flags i are passed on unchanged.
        parcel.writeParcelable(productModel, i);
        // checked must stay after the product so that the reader, which reads it last, stays
        // aligned.
        parcel.writeByte((byte) (checked ? 1 : 0));
    }

    public KolektifTransaksiModel(Parcel in) {
        tujuan = in.readString();
        status = in.readString();
        pesan = in.readString();
        sn = in.readString();
        // ProductModel's class loader is given so the class name written above can be resolved; a
        // null written above reads back as null.
        productModel = in.readParcelable(ProductModel.class.getClassLoader());
        checked = in.readByte() != 0;
    }

    public static final Creator<KolektifTransaksiModel> CREATOR = new Creator<KolektifTransaksiModel>() {
        @Override
        public KolektifTransaksiModel createFromParcel(Parcel in) {
            return new KolektifTransaksiModel(in);
        }

        @Override
        public KolektifTransaksiModel[] newArray(int size) {
            return new KolektifTransaksiModel[size];
        }
    };
}
