/*
 * Holds one sellable product: its operator id, product id and code, name, description, price,
 * points, two status flags, promo data, an int kind and two selling-price fields. It moves between
 * Android components as a Parcelable, and the Parcel constructor and writeToParcel must handle all
 * fourteen fields in the same order. Several constructors fill different subsets of the fields.
 * getSection flattens operators and their products into one list for display. Most setters return
 * this so calls can be chained.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import sections.ListItem;

import java.util.ArrayList;

public class ProductModel implements Parcelable {
    /**
     * The annotations pair fields with keys such as idoperator or nama. poin, promo, hargapromo
     * and the three int fields after them carry no annotation.
     */
    @JsonField("idoperator")
    private String operatorid;
    @JsonField("idproduk")
    private String idproduk;
    @JsonField("kodeproduk")
    private String kodepproduk;
    @JsonField("nama")
    private String namaproduk;
    @JsonField("deskripsi")
    private String deskripsi;
    @JsonField("harga")
    private int harga;
    private int poin;
    @JsonField("gangguan")
    private boolean gangguan;
    @JsonField("kosong")
    private boolean kosong;
    private boolean promo;
    private int hargapromo;
    /**
     * These three start at 0 and keep that value whenever a constructor does not set them.
     */
    private int jenisproduk = 0;
    private int jenis_harga_jual = 0;
    private int harga_jual = 0;

    /**
     * Sets every field, so this and the Parcel constructor are the only constructors that fill
     * idproduk.
     */
    public ProductModel(String operatorid, String idproduk, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk, int jenis_harga_jual, int harga_jual) {
        this.operatorid = operatorid;
        this.idproduk = idproduk;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
        this.jenis_harga_jual = jenis_harga_jual;
        this.harga_jual = harga_jual;
    }

    /**
     * Same as the full constructor minus idproduk, which stays null.
     */
    public ProductModel(String operatorid, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk, int jenis_harga_jual, int harga_jual) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
        this.jenis_harga_jual = jenis_harga_jual;
        this.harga_jual = harga_jual;
    }

    /**
     * Leaves idproduk null and keeps jenis_harga_jual and harga_jual at their initial 0.
     */
    public ProductModel(String operatorid, String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
    }

    /**
     * Takes no operator or product id; like the constructor above, the two selling-price fields
     * stay 0.
     */
    public ProductModel(String kodepproduk, String namaproduk, String deskripsi, int harga, int poin, boolean gangguan, boolean kosong, boolean promo, int hargapromo, int jenisproduk) {
        this.operatorid = operatorid;
        this.kodepproduk = kodepproduk;
        this.namaproduk = namaproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.poin = poin;
        this.gangguan = gangguan;
        this.kosong = kosong;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.jenisproduk = jenisproduk;
    }

    /**
     * Builds one flat list in which each operator's name row is followed by that operator's
     * products. For example, operators A with two products and B with one give five items: A, p1,
     * p2, B, p3.
     */
    public static ArrayList<ListItem> getSection(ArrayList<OperatorModel> operator) {
        ArrayList<ListItem> temp = new ArrayList<ListItem>();
        for (OperatorModel item : operator) {
            // The name row is added before the inner loop, so an operator with no products still
            // appears as a lone header.
            temp.add(new ListItem(item.getOperatornama()));
            for (ProductModel product : item.getProduct()) {
                temp.add(new ListItem(product));
            }
        }
        return temp;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any change to one side
     * must be mirrored on the other or later values shift.
     */
    public ProductModel(Parcel in) {
        operatorid = in.readString();
        idproduk = in.readString();
        kodepproduk = in.readString();
        namaproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        poin = in.readInt();
        // A boolean travels as one byte, and any nonzero byte reads back as true.
        gangguan = in.readByte() != 0;
        kosong = in.readByte() != 0;
        promo = in.readByte() != 0;
        hargapromo = in.readInt();
        jenisproduk = in.readInt();
        jenis_harga_jual = in.readInt();
        harga_jual = in.readInt();
    }

    @Override
    public int describeContents() {
        // The product holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(operatorid);
        parcel.writeString(idproduk);
        parcel.writeString(kodepproduk);
        parcel.writeString(namaproduk);
        parcel.writeString(deskripsi);
        parcel.writeInt(harga);
        parcel.writeInt(poin);
        // Booleans are written as 1 or 0 so the Parcel constructor can turn them back with != 0.
        parcel.writeByte((byte) (gangguan ? 1 : 0));
        parcel.writeByte((byte) (kosong ? 1 : 0));
        parcel.writeByte((byte) (promo ? 1 : 0));
        parcel.writeInt(hargapromo);
        parcel.writeInt(jenisproduk);
        parcel.writeInt(jenis_harga_jual);
        parcel.writeInt(harga_jual);
    }

    /**
     * Android uses this CREATOR to rebuild products from a Parcel and to size arrays of them.
     */
    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    public String getOperatorid() {
        return operatorid;
    }

    public ProductModel setOperatorid(String operatorid) {
        this.operatorid = operatorid;
        return this;
    }

    public String getIdproduk() {
        return idproduk;
    }

    /**
     * Unlike most setters here, this returns void, so it cannot sit inside a chain of calls.
     */
    public void setIdproduk(String idproduk) {
        this.idproduk = idproduk;
    }

    public String getKodepproduk() {
        return kodepproduk;
    }

    public ProductModel setKodepproduk(String kodepproduk) {
        this.kodepproduk = kodepproduk;
        return this;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public ProductModel setNamaproduk(String namaproduk) {
        this.namaproduk = namaproduk;
        return this;
    }

    public String getDeskripsi() {
        // A null description comes back as an empty string, which covers a null read from a Parcel
        // or passed to a constructor.
        return deskripsi == null ? "" : deskripsi;
    }

    public ProductModel setDeskripsi(String deskripsi) {
        // Null is stored as an empty string, so the field is never null after this setter runs.
        this.deskripsi = deskripsi == null ? "" : deskripsi;
        return this;
    }

    public int getHarga() {
        return harga;
    }

    public ProductModel setHarga(int harga) {
        this.harga = harga;
        return this;
    }

    public int getPoin() {
        return poin;
    }

    public ProductModel setPoin(int poin) {
        this.poin = poin;
        return this;
    }

    public boolean getGangguan() {
        return gangguan;
    }

    public ProductModel setGangguan(boolean gangguan) {
        this.gangguan = gangguan;
        return this;
    }

    public boolean getKosong() {
        return kosong;
    }

    public ProductModel setKosong(boolean kosong) {
        this.kosong = kosong;
        return this;
    }

    public boolean getPromo() {
        return promo;
    }

    public ProductModel setPromo(boolean promo) {
        this.promo = promo;
        return this;
    }

    public int getHargapromo() {
        return hargapromo;
    }

    public ProductModel setHargapromo(int hargapromo) {
        this.hargapromo = hargapromo;
        return this;
    }

    public int getJenisproduk() {
        return jenisproduk;
    }

    public ProductModel setJenisproduk(int jenisproduk) {
        this.jenisproduk = jenisproduk;
        return this;
    }

    public int getJenis_harga_jual() {
        return jenis_harga_jual;
    }

    /**
     * Returns void, like setHarga_jual below, so neither can be chained.
     */
    public void setJenis_harga_jual(int jenis_harga_jual) {
        this.jenis_harga_jual = jenis_harga_jual;
    }

    public int getHarga_jual() {
        return harga_jual;
    }

    public void setHarga_jual(int harga_jual) {
        this.harga_jual = harga_jual;
    }
}
