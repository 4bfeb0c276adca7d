/*
 * Holds one menu entry as a tree node: scalar settings, a list of operator strings, and a list of
 * child entries of the same type in subs, so a whole menu tree can hang from one root. Fields
 * marked @JsonField name a key. The others carry no key here and are filled through the full
 * constructor, the setters or a Parcel. writeToParcel and the Parcel constructor must stay in step
 * field by field, and subs is written and read through this class's own CREATOR, so children
 * travel recursively with their parent.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class KategoriMenuModel implements Parcelable {
    @JsonField(value = "id")
    private int id;
    @JsonField(value = "nama")
    private String nama;
    @JsonField(value = "imgurl")
    private String imgurl;
    @JsonField(value = "type")
    private int type;
    @JsonField(value = "operators")
    private List<String> operators = new ArrayList<>();
    @JsonField(value = "order")
    private int order;
    private String produk;
    private String weburl;
    private boolean show_hvc;
    private int input_type;
    private boolean show_points;
    /**
     * These defaults (show_search false, show_kontak true, show_scan false, and the label_tujuan
     * text) only hold until a field is set, and both constructors shown overwrite every one of
     * them.
     */
    private boolean show_search = false;
    private String input_format;
    private String second_input;
    private String tombol_text;
    private boolean show_deskripsi;
    private String deskripsi;
    private boolean show_history_nomor;
    private String nohp_pln;
    private int nominal_min;
    private int nominal_max;
    private int massal_max;
    private String badge;
    private boolean show_kontak = true;
    private boolean show_scan = false;
    /**
     * getLabel_tujuan falls back to this same text when the field is null or empty, so the default
     * still shows after the constructor stores null.
     */
    private String label_tujuan = "Nomor Tujuan";

    @JsonField(value = "sub")
    private ArrayList<KategoriMenuModel> subs;

    /**
     * Stores every argument as given, with no null checks; lists are kept by reference, so later
     * changes by the caller show up here, and passing null for label_tujuan or operators replaces
     * the field defaults.
     */
    public KategoriMenuModel(int id, String nama, String imgurl, int type, List<String> operators, int order, String produk, String weburl, boolean show_hvc, int input_type, boolean show_points, boolean show_search, String input_format, String second_input, String tombol_text, boolean show_deskripsi, String deskripsi, boolean show_history_nomor, String nohp_pln, int nominal_min, int nominal_max, int massal_max, String badge, boolean show_kontak, boolean show_scan, String label_tujuan, ArrayList<KategoriMenuModel> subs) {
        this.id = id;
        this.nama = nama;
        this.imgurl = imgurl;
        this.type = type;
        this.operators = operators;
        this.order = order;
        this.produk = produk;
        this.weburl = weburl;
        this.show_hvc = show_hvc;
        this.input_type = input_type;
        this.show_points = show_points;
        this.show_search = show_search;
        this.input_format = input_format;
        this.second_input = second_input;
        this.tombol_text = tombol_text;
        this.show_deskripsi = show_deskripsi;
        this.deskripsi = deskripsi;
        this.show_history_nomor = show_history_nomor;
        this.nohp_pln = nohp_pln;
        this.nominal_min = nominal_min;
        this.nominal_max = nominal_max;
        this.massal_max = massal_max;
        this.badge = badge;
        this.show_kontak = show_kontak;
        this.show_scan = show_scan;
        this.label_tujuan = label_tujuan;
        this.subs = subs;
    }

    public String getBadge() {
        return badge;
    }

    /**
     * Setters that return this can be chained; setLabel_tujuan, setShow_kontak and setShow_scan
     * return void and so end a chain.
     */
    public KategoriMenuModel setBadge(String badge) {
        this.badge = badge;
        return this;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public KategoriMenuModel setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
        return this;
    }

    public int getId() {
        return id;
    }

    public KategoriMenuModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getImgurl() {
        return imgurl;
    }

    public KategoriMenuModel setImgurl(String imgurl) {
        this.imgurl = imgurl;
        return this;
    }

    public String getInput_format() {
        return input_format;
    }

    public KategoriMenuModel setInput_format(String input_format) {
        this.input_format = input_format;
        return this;
    }

    public int getInput_type() {
        return input_type;
    }

    public KategoriMenuModel setInput_type(int input_type) {
        this.input_type = input_type;
        return this;
    }

    public String getLabel_tujuan() {
        // Example: a field of null or "" gives "Nomor Tujuan", while " " is not empty and is
        // returned as is.
        return label_tujuan != null && !label_tujuan.isEmpty() ? label_tujuan : "Nomor Tujuan";
    }

    /**
     * Stores the raw value; a null or empty value is kept and parceled as is, and only the getter
     * substitutes the default.
     */
    public void setLabel_tujuan(String label_tujuan) {
        this.label_tujuan = label_tujuan;
    }

    public int getMassal_max() {
        return massal_max;
    }

    public KategoriMenuModel setMassal_max(int massal_max) {
        this.massal_max = massal_max;
        return this;
    }

    public String getNama() {
        return nama;
    }

    public KategoriMenuModel setNama(String nama) {
        this.nama = nama;
        return this;
    }

    public String getNohp_pln() {
        return nohp_pln;
    }

    public KategoriMenuModel setNohp_pln(String nohp_pln) {
        this.nohp_pln = nohp_pln;
        return this;
    }

    public int getNominal_max() {
        return nominal_max;
    }

    public KategoriMenuModel setNominal_max(int nominal_max) {
        this.nominal_max = nominal_max;
        return this;
    }

    public int getNominal_min() {
        return nominal_min;
    }

    public KategoriMenuModel setNominal_min(int nominal_min) {
        this.nominal_min = nominal_min;
        return this;
    }

    public List<String> getOperators() {
        return operators;
    }

    public KategoriMenuModel setOperators(List<String> operators) {
        this.operators = operators;
        return this;
    }

    public int getOrder() {
        return order;
    }

    public KategoriMenuModel setOrder(int order) {
        this.order = order;
        return this;
    }

    public String getProduk() {
        return produk;
    }

    public KategoriMenuModel setProduk(String produk) {
        this.produk = produk;
        return this;
    }

    public String getSecond_input() {
        return second_input;
    }

    public KategoriMenuModel setSecond_input(String second_input) {
        this.second_input = second_input;
        return this;
    }

    public ArrayList<KategoriMenuModel> getSubs() {
        return subs;
    }

    public KategoriMenuModel setSubs(ArrayList<KategoriMenuModel> subs) {
        this.subs = subs;
        return this;
    }

    public String getTombol_text() {
        return tombol_text;
    }

    public KategoriMenuModel setTombol_text(String tombol_text) {
        this.tombol_text = tombol_text;
        return this;
    }

    public int getType() {
        return type;
    }

    public KategoriMenuModel setType(int type) {
        this.type = type;
        return this;
    }

    public String getWeburl() {
        return weburl;
    }

    public KategoriMenuModel setWeburl(String weburl) {
        this.weburl = weburl;
        return this;
    }

    public boolean isShow_deskripsi() {
        return show_deskripsi;
    }

    public KategoriMenuModel setShow_deskripsi(boolean show_deskripsi) {
        this.show_deskripsi = show_deskripsi;
        return this;
    }

    public boolean isShow_history_nomor() {
        return show_history_nomor;
    }

    public KategoriMenuModel setShow_history_nomor(boolean show_history_nomor) {
        this.show_history_nomor = show_history_nomor;
        return this;
    }

    public boolean isShow_hvc() {
        return show_hvc;
    }

    public KategoriMenuModel setShow_hvc(boolean show_hvc) {
        this.show_hvc = show_hvc;
        return this;
    }

    public boolean isShow_kontak() {
        return show_kontak;
    }

    public void setShow_kontak(boolean show_kontak) {
        this.show_kontak = show_kontak;
    }

    public boolean isShow_points() {
        return show_points;
    }

    public KategoriMenuModel setShow_points(boolean show_points) {
        this.show_points = show_points;
        return this;
    }

    public boolean isShow_scan() {
        return show_scan;
    }

    public void setShow_scan(boolean show_scan) {
        this.show_scan = show_scan;
    }

    public boolean isShow_search() {
        return show_search;
    }

    public KategoriMenuModel setShow_search(boolean show_search) {
        this.show_search = show_search;
        return this;
    }

    @Override
    public int describeContents() {
        // 0 marks that no file descriptors are written into this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the parcel format: the Parcel constructor reads the same fields
        // in the same order, so adding, removing or moving a field must be done in both places, or
        // every later read shifts.
        parcel.writeInt(id);
        parcel.writeString(nama);
        parcel.writeString(imgurl);
        parcel.writeInt(type);
        parcel.writeStringList(operators);
        parcel.writeInt(order);
        parcel.writeString(produk);
        parcel.writeString(weburl);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte((byte) (show_hvc ? 1 : 0));
        parcel.writeInt(input_type);
        parcel.writeByte((byte) (show_points ? 1 : 0));
        parcel.writeByte((byte) (show_search ? 1 : 0));
        parcel.writeString(input_format);
        parcel.writeString(second_input);
        parcel.writeString(tombol_text);
        parcel.writeByte((byte) (show_deskripsi ? 1 : 0));
        parcel.writeString(deskripsi);
        parcel.writeByte((byte) (show_history_nomor ? 1 : 0));
        parcel.writeString(nohp_pln);
        parcel.writeInt(nominal_min);
        parcel.writeInt(nominal_max);
        parcel.writeInt(massal_max);
        parcel.writeString(badge);
        parcel.writeByte((byte) (show_kontak ? 1 : 0));
        parcel.writeByte((byte) (show_scan ? 1 : 0));
        parcel.writeString(label_tujuan);
        // Each child is written through its own writeToParcel, so the whole subtree is flattened
        // here; a null subs is written as a null list and comes back null.
        parcel.writeTypedList(subs);
    }

    /**
     * Rebuilds an entry in the exact order writeToParcel used; every field is assigned, so
     * label_tujuan and show_kontak come back as written, not as their declared defaults.
     */
    public KategoriMenuModel(Parcel in) {
        id = in.readInt();
        nama = in.readString();
        imgurl = in.readString();
        type = in.readInt();
        operators = in.createStringArrayList();
        order = in.readInt();
        produk = in.readString();
        weburl = in.readString();
        show_hvc = in.readByte() != 0;
        input_type = in.readInt();
        show_points = in.readByte() != 0;
        show_search = in.readByte() != 0;
        input_format = in.readString();
        second_input = in.readString();
        tombol_text = in.readString();
        show_deskripsi = in.readByte() != 0;
        deskripsi = in.readString();
        show_history_nomor = in.readByte() != 0;
        nohp_pln = in.readString();
        nominal_min = in.readInt();
        nominal_max = in.readInt();
        massal_max = in.readInt();
        badge = in.readString();
        show_kontak = in.readByte() != 0;
        show_scan = in.readByte() != 0;
        label_tujuan = in.readString();
        // Passing this class's own CREATOR lets createTypedArrayList rebuild each child, and its
        // children, by calling back into this constructor.
        subs = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android's Parcelable mechanism finds this static field by its name CREATOR to build
     * instances and arrays of this type.
     */
    public static final Creator<KategoriMenuModel> CREATOR = new Creator<KategoriMenuModel>() {
        @Override
        public KategoriMenuModel createFromParcel(Parcel in) {
            return new KategoriMenuModel(in);
        }

        @Override
        public KategoriMenuModel[] newArray(int size) {
            // Only allocates an array of nulls of the given size.
            return new KategoriMenuModel[size];
        }
    };
}
