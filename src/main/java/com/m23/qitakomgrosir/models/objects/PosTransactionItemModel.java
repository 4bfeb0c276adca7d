/*
 * Records one line of a sale: the product's id and name, its selling and buying prices, the
 * quantity, a line total, a discount with its type and two float tax rates. Every value is stored
 * exactly as given, and total is not derived here from price and quantity. The Parcel constructor
 * and writeToParcel share one fixed order of fields, and PosTransactionModel relies on it when it
 * parcels its list of items.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class PosTransactionItemModel implements Parcelable {
    /**
     * Only id carries a JsonField annotation, with the key id.
     */
    @JsonField("id")
    private String id;
    private String product_id;
    private int harga_jual;
    private int harga_beli;
    private int total;
    private int quantity;
    private String product_name;
    private int discount_type;
    private float discount;
    private float ppn;
    private float pph;

    /**
     * Reads the eleven fields in writeToParcel's order; changing one side means changing the other
     * the same way.
     */
    public PosTransactionItemModel(Parcel in) {
        id = in.readString();
        product_id = in.readString();
        harga_jual = in.readInt();
        harga_beli = in.readInt();
        total = in.readInt();
        quantity = in.readInt();
        product_name = in.readString();
        discount_type = in.readInt();
        discount = in.readFloat();
        ppn = in.readFloat();
        pph = in.readFloat();
    }

    public static final Creator<PosTransactionItemModel> CREATOR = new Creator<PosTransactionItemModel>() {
        @Override
        public PosTransactionItemModel createFromParcel(Parcel in) {
            return new PosTransactionItemModel(in);
        }

        @Override
        public PosTransactionItemModel[] newArray(int size) {
            return new PosTransactionItemModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getHarga_jual() {
        return harga_jual;
    }

    public int getHarga_beli() {
        return harga_beli;
    }

    public int getTotal() {
        return total;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public float getDiscount() {
        return discount;
    }

    public float getPpn() {
        return ppn;
    }

    public float getPph() {
        return pph;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setHarga_jual(int harga_jual) {
        this.harga_jual = harga_jual;
    }

    public void setHarga_beli(int harga_beli) {
        this.harga_beli = harga_beli;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setPpn(float ppn) {
        this.ppn = ppn;
    }

    public void setPph(float pph) {
        this.pph = pph;
    }

    /**
     * Takes every field in the order it is declared and parceled. Prices, total and quantity are
     * ints, while discount, ppn and pph are floats.
     */
    public PosTransactionItemModel(String id, String product_id, int harga_jual, int harga_beli, int total, int quantity, String product_name, int discount_type, float discount, float ppn, float pph) {
        this.id = id;
        this.product_id = product_id;
        this.harga_jual = harga_jual;
        this.harga_beli = harga_beli;
        this.total = total;
        this.quantity = quantity;
        this.product_name = product_name;
        this.discount_type = discount_type;
        this.discount = discount;
        this.ppn = ppn;
        this.pph = pph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(product_id);
        parcel.writeInt(harga_jual);
        parcel.writeInt(harga_beli);
        parcel.writeInt(total);
        parcel.writeInt(quantity);
        parcel.writeString(product_name);
        parcel.writeInt(discount_type);
        parcel.writeFloat(discount);
        parcel.writeFloat(ppn);
        parcel.writeFloat(pph);
    }
}
