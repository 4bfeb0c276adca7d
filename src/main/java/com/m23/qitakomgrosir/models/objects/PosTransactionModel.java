/*
 * Holds one sale: its id, payment method name, amount paid, change given back, total price, a
 * status code, a timestamp string, the list of PosTransactionItemModel lines, and float values for
 * two taxes and the total discount. Amounts are stored as given, and nothing here adds up the
 * items or checks the paid amount minus the total against the change. The shorter constructor sets
 * ppn, pph and total_discount to zero, and the longer one takes them as arguments. The whole
 * object, items included, passes through a Parcel in one fixed field order.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PosTransactionModel implements Parcelable {
    @JsonField("id")
    private String id;
    private String metode;
    private int harga_bayar;
    private int harga_kembalian;
    private int total_harga;
    private int status;
    /**
     * waktu is tagged with the JSON key created_at, so its Java name differs from its key.
     */
    @JsonField("created_at")
    private String waktu;
    /**
     * getItems returns this same list, so changes made through it show up in this object.
     */
    private ArrayList<PosTransactionItemModel> items;
    private float ppn;
    private float pph;
    private float total_discount;

    /**
     * Leaves ppn, pph and total_discount at 0, for a sale recorded without those values.
     */
    public PosTransactionModel(String id, String metode, int harga_bayar, int harga_kembalian, int total_harga, int status, String waktu, ArrayList<PosTransactionItemModel> items) {
        this.id = id;
        this.metode = metode;
        this.harga_bayar = harga_bayar;
        this.harga_kembalian = harga_kembalian;
        this.total_harga = total_harga;
        this.status = status;
        this.waktu = waktu;
        this.items = items;
        this.ppn = 0;
        this.pph = 0;
        this.total_discount = 0;
    }

    /**
     * createTypedArrayList rebuilds items with PosTransactionItemModel.CREATOR and returns null
     * when a null list was written, so items can be null after unparceling.
     */
    public PosTransactionModel(Parcel in) {
        id = in.readString();
        metode = in.readString();
        harga_bayar = in.readInt();
        harga_kembalian = in.readInt();
        total_harga = in.readInt();
        status = in.readInt();
        waktu = in.readString();
        items = in.createTypedArrayList(PosTransactionItemModel.CREATOR);
        ppn = in.readFloat();
        pph = in.readFloat();
        total_discount = in.readFloat();
    }

    public static final Creator<PosTransactionModel> CREATOR = new Creator<PosTransactionModel>() {
        @Override
        public PosTransactionModel createFromParcel(Parcel in) {
            return new PosTransactionModel(in);
        }

        @Override
        public PosTransactionModel[] newArray(int size) {
            return new PosTransactionModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getMetode() {
        return metode;
    }

    public int getHarga_bayar() {
        return harga_bayar;
    }

    public int getHarga_kembalian() {
        return harga_kembalian;
    }

    public int getTotal_harga() {
        return total_harga;
    }

    public int getStatus() {
        return status;
    }

    public String getWaktu() {
        return waktu;
    }

    public ArrayList<PosTransactionItemModel> getItems() {
        return items;
    }

    public float getPpn() {
        return ppn;
    }

    public float getPph() {
        return pph;
    }

    public float getTotal_discount() {
        return total_discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetode(String metode) {
        this.metode = metode;
    }

    public void setHarga_bayar(int harga_bayar) {
        this.harga_bayar = harga_bayar;
    }

    public void setHarga_kembalian(int harga_kembalian) {
        this.harga_kembalian = harga_kembalian;
    }

    public void setTotal_harga(int total_harga) {
        this.total_harga = total_harga;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public void setItems(ArrayList<PosTransactionItemModel> items) {
        this.items = items;
    }

    public void setPpn(float ppn) {
        this.ppn = ppn;
    }

    public void setPph(float pph) {
        this.pph = pph;
    }

    public void setTotal_discount(float total_discount) {
        this.total_discount = total_discount;
    }

    /**
     * Takes the three float totals explicitly; the other arguments match the shorter constructor.
     */
    public PosTransactionModel(String id, String metode, int harga_bayar, int harga_kembalian, int total_harga, int status, String waktu, ArrayList<PosTransactionItemModel> items, float ppn, float pph, float total_discount) {
        this.id = id;
        this.metode = metode;
        this.harga_bayar = harga_bayar;
        this.harga_kembalian = harga_kembalian;
        this.total_harga = total_harga;
        this.status = status;
        this.waktu = waktu;
        this.items = items;
        this.ppn = ppn;
        this.pph = pph;
        this.total_discount = total_discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(metode);
        parcel.writeInt(harga_bayar);
        parcel.writeInt(harga_kembalian);
        parcel.writeInt(total_harga);
        parcel.writeInt(status);
        parcel.writeString(waktu);
        parcel.writeTypedList(items);
        parcel.writeFloat(ppn);
        parcel.writeFloat(pph);
        parcel.writeFloat(total_discount);
    }
}
