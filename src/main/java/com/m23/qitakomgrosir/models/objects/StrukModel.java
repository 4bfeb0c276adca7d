/*
 * Describes a printable receipt: an id, a title, a footer, a transaction id, an int kind and an
 * ordered list of label/value rows. Two static builders assemble the rows, one for a cashier sale
 * and one for a transfer. The Parcel methods carry the whole receipt, rows included, between
 * components. The constructor, getColumns and setColumns all share the same list object, so
 * changes made to it show in the receipt.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class StrukModel implements Parcelable {
    private String id;
    private String title;
    private String footer;
    private String idtransaksi;
    @JsonField("jenisstruk")
    private int jenis;
    @JsonField("data")
    private ArrayList<StrukColModel> columns;

    public StrukModel(String id, String title, String footer, String idtransaksi, int jenis, ArrayList<StrukColModel> columns) {
        this.id = id;
        this.title = title;
        this.footer = footer;
        this.idtransaksi = idtransaksi;
        this.jenis = jenis;
        this.columns = columns;
    }

    /**
     * Rebuilds a receipt from a Parcel, columns included, in the order written by writeToParcel.
     */
    public StrukModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        footer = in.readString();
        idtransaksi = in.readString();
        jenis = in.readInt();
        // A fresh list is created first because readList appends into the list it is given.
        // StrukColModel's class loader lets each row be rebuilt from the Parcel.
        columns = new ArrayList<StrukColModel>();
        in.readList(columns, StrukColModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(footer);
        parcel.writeString(idtransaksi);
        parcel.writeInt(jenis);
        // Writes the rows last, matching the order in which the Parcel constructor reads them.
        parcel.writeList(columns);
    }

    public static final Creator<StrukModel> CREATOR = new Creator<StrukModel>() {
        @Override
        public StrukModel createFromParcel(Parcel in) {
            return new StrukModel(in);
        }

        @Override
        public StrukModel[] newArray(int size) {
            return new StrukModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public StrukModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public StrukModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFooter() {
        return footer;
    }

    public StrukModel setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public String getIdtransaksi() {
        return idtransaksi;
    }

    public StrukModel setIdtransaksi(String idtransaksi) {
        this.idtransaksi = idtransaksi;
        return this;
    }

    public int getJenis() {
        return jenis;
    }

    public StrukModel setJenis(int jenis) {
        this.jenis = jenis;
        return this;
    }

    public ArrayList<StrukColModel> getColumns() {
        return columns;
    }

    public StrukModel setColumns(ArrayList<StrukColModel> columns) {
        this.columns = columns;
        return this;
    }

    /**
     * Builds the rows top to bottom: id, method and status, then a tipe 7 row with an empty label
     * and value, then one row per item, another tipe 7 row, an optional discount, and the total.
     * For example, two items, no discount and no change give 8 rows: Id, Metode, Status,
     * separator, item, item, separator, Total.
     */
    public static StrukModel buildKasirStruk(Context context, PosTransactionModel pos) {
        ArrayList<StrukColModel> temp = new ArrayList<StrukColModel>();
        temp.add(new StrukColModel("Id", pos.getId(), 0));
        temp.add(new StrukColModel("Metode", pos.getMetode(), 0));
        // The status is looked up by its numeric code turned into a string, such as "2" for status
        // 2.
        temp.add(new StrukColModel("Status", HistoryTransaksiModel.getStatusTransaksi().get(String.valueOf(pos.getStatus())), 0));
        temp.add(new StrukColModel("", "", 7));
        for(PosTransactionItemModel item : pos.getItems()) {
            // Each item label reads as name x quantity, for example "Gula x 3", and the value is
            // its formatted total.
            temp.add(new StrukColModel(item.getProduct_name()+" x "+ item.getQuantity(), AppUtils.formatPrice(context,item.getTotal()), 0));
        }
        temp.add(new StrukColModel("", "", 7));
        // A zero discount adds no row; only a positive discount is shown.
        if(pos.getTotal_discount()>0) {
            temp.add(new StrukColModel("Diskon", AppUtils.formatPriceString(context,String.valueOf(pos.getTotal_discount())), 0));
        }
        // The total row uses tipe 1, and its value is String.valueOf of the total rather than a
        // formatted price.
        temp.add(new StrukColModel("Total", String.valueOf(pos.getTotal_harga()), 1));
        // The payment block appears only when there is change, so an exact payment shows neither
        // Bayar nor Kembalian. For example, paying 50000 on a 45000 total adds a separator plus
        // the 50000 and 5000 rows.
        if(pos.getHarga_kembalian()>0) {
            temp.add(new StrukColModel("", "", 7));
            temp.add(new StrukColModel("Bayar", AppUtils.formatPrice(context,pos.getHarga_bayar()), 0));
            temp.add(new StrukColModel("Kembalian", AppUtils.formatPrice(context,pos.getHarga_kembalian()), 0));
        }

        String title = "Transaksi Pada "+pos.getWaktu();
        String footer = "Struk ini sebagai bukti pembayaran yang sah.";
        // The sale id fills both the receipt id and the transaction id, and the kind is 0.
        return new StrukModel(pos.getId(), title, footer, pos.getId(), 0, temp);
    }

    /**
     * Builds six rows in a fixed order, with only Nominal marked tipe 1. The strings are used as
     * given; the context is used only to load the title from resources.
     */
    public static StrukModel buildTransferStruk(Context context, String idTransaksi, String idTujuan, String namaTujuan, String statusKirim, String jam, String tanggal, String nominal) {
        ArrayList<StrukColModel> temp = new ArrayList<StrukColModel>();
        temp.add(new StrukColModel("Id Tujuan", idTujuan, 0));
        temp.add(new StrukColModel("Nama Tujuan", namaTujuan, 0));
        temp.add(new StrukColModel("Status", statusKirim, 0));
        temp.add(new StrukColModel("Jam", jam, 0));
        temp.add(new StrukColModel("Tanggal", tanggal, 0));
        temp.add(new StrukColModel("Nominal", nominal, 1));

        String title = context.getString(R.string.histroy_transfer_title);
        String footer = "Struk ini sebagai bukti transfer yang sah.";
        // The transaction id is left as an empty string, while idTransaksi becomes the receipt id.
        return new StrukModel(idTransaksi, title, footer, "", 0, temp);
    }
}
