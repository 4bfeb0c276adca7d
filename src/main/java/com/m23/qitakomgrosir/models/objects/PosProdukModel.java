/*
 * Describes one product sold at the point of sale: whole-number selling and buying prices, stock,
 * an image URL, a category, discount settings and two float tax rates. The product travels through
 * a Parcel. getSection turns a product list into a flat list of ListItem rows, with a category
 * header row before each run of products that share a category name. A header is added whenever
 * the name changes from one product to the next, so the input list should already be grouped by
 * category name.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;
import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PosProdukModel implements Parcelable {
    /**
     * Only id and name carry a JsonField annotation, with the keys id and nama; the other fields
     * have none.
     */
    @JsonField("id")
    private String id;
    @JsonField("nama")
    private String name;
    private String barcode;
    private String description;
    private int harga_jual;
    private int harga_beli;
    private int stock;
    private String imgurl;
    private int category_id;
    private String category_name;
    /**
     * discount_type and discount are stored as given; no price in this class is reduced by them.
     */
    private int discount_type;
    private float discount;
    private float ppn;
    private float pph;

    public PosProdukModel(String id, String name, String barcode, String description, int harga_jual, int harga_beli, int stock, String imgurl, int category_id, String category_name, int discount_type, float discount, float ppn, float pph) {
        this.id = id;
        this.name = name;
        this.barcode = barcode;
        this.description = description;
        this.harga_jual = harga_jual;
        this.harga_beli = harga_beli;
        this.stock = stock;
        this.imgurl = imgurl;
        this.category_id = category_id;
        this.category_name = category_name;
        this.discount_type = discount_type;
        this.discount = discount;
        this.ppn = ppn;
        this.pph = pph;
    }

    /**
     * Reads the fourteen fields in the same order writeToParcel writes them. A new field has to be
     * added to both at the same position, or every later field is read from the wrong bytes.
     */
    public PosProdukModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        barcode = in.readString();
        description = in.readString();
        harga_jual = in.readInt();
        harga_beli = in.readInt();
        stock = in.readInt();
        imgurl = in.readString();
        category_id = in.readInt();
        category_name = in.readString();
        discount_type = in.readInt();
        discount = in.readFloat();
        ppn = in.readFloat();
        pph = in.readFloat();
    }

    public static final Creator<PosProdukModel> CREATOR = new Creator<PosProdukModel>() {
        @Override
        public PosProdukModel createFromParcel(Parcel in) {
            return new PosProdukModel(in);
        }

        @Override
        public PosProdukModel[] newArray(int size) {
            return new PosProdukModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public int getHarga_jual() {
        return harga_jual;
    }

    public int getHarga_beli() {
        return harga_beli;
    }

    public int getStock() {
        return stock;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHarga_jual(int harga_jual) {
        this.harga_jual = harga_jual;
    }

    public void setHarga_beli(int harga_beli) {
        this.harga_beli = harga_beli;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(barcode);
        parcel.writeString(description);
        parcel.writeInt(harga_jual);
        parcel.writeInt(harga_beli);
        parcel.writeInt(stock);
        parcel.writeString(imgurl);
        parcel.writeInt(category_id);
        parcel.writeString(category_name);
        parcel.writeInt(discount_type);
        parcel.writeFloat(discount);
        parcel.writeFloat(ppn);
        parcel.writeFloat(pph);
    }

    /**
     * Walks items once, in the given order, and builds a new list without sorting or changing
     * items. Example with category names A, A, B and an empty searchItems: header A, product,
     * product, header B, product, which is five rows. For A, B, A a second A header is added,
     * because only the previous product's category is compared.
     */
    public static ArrayList<ListItem> getSection(ArrayList<PosProdukModel> items, ArrayList<ListItem> searchItems) {
        ArrayList<ListItem> listData = new ArrayList<>();
        // Starts as an empty string, so the first product with any other category name gets a
        // header.
        String category = "";

        for (PosProdukModel model : items) {
            // The name is compared with the running category, which is null after a product with a
            // null category name.
            if (category == null ? model.getCategory_name() != null : !category.equals(model.getCategory_name())){
                // no new header when the search results already hold one for this category
                if(searchItems.size()!=0&&searchItems.get(0).containsSection(model.getCategory_name(),searchItems)){

                }else {
                    // The header row is built from the category name alone.
                    listData.add(new ListItem(model.getCategory_name()));
                }
            }
            listData.add(new ListItem(model));
            // Set after the product row is added, so the next product is compared with this
            // product's category.
            category = model.getCategory_name();
        }

        // An empty items list gives an empty result.
        return listData;
    }
}
