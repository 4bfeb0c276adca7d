/*
 * Describes an operator by id, nama, alias, image URL, number prefixes and a ProductModel list.
 * Two factory methods build fixed operators with app drawables and empty lists, and addProduct and
 * emptyProduct first create the product list when it is null. Parceling carries the strings and
 * both lists but not the Drawable.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.m23.qitakomgrosir.R;

import java.util.ArrayList;

public class OperatorModel implements Parcelable {
    @JsonField(value = "idoperator")
    private String operatorid;
    @JsonField(value = "namaoperator")
    private String operatornama;
    @JsonField(value = "alias")
    private String alias;
    @JsonField(value = "imgurl")
    private String operatorurlimage;
    /**
     * Not parceled and set only by the seven-argument constructor, so it is null after a parcel
     * round trip or when the object is built any other way.
     */
    private Drawable operatorLogoDrawable;
    private ArrayList<ProductModel> product;
    @JsonField(value = "prefix")
    private ArrayList<String> prefix = new ArrayList<>();

    public OperatorModel(String operatorid, String operatornama, String alias, String operatorurlimage, ArrayList<ProductModel> product, ArrayList<String> prefix) {
        this.operatorid = operatorid;
        this.operatornama = operatornama;
        this.alias = alias;
        this.operatorurlimage = operatorurlimage;
        this.product = product;
        this.prefix = prefix;
    }

    public OperatorModel(String operatorid, String operatornama, String alias, String operatorurlimage, Drawable drawable, ArrayList<ProductModel> product, ArrayList<String> prefix) {
        this.operatorid = operatorid;
        this.operatornama = operatornama;
        this.alias = alias;
        this.operatorurlimage = operatorurlimage;
        this.operatorLogoDrawable = drawable;
        this.product = product;
        this.prefix = prefix;
    }

    /**
     * Sets only the id; the other strings and product stay null.
     */
    public OperatorModel(String id) {
        this.operatorid = id;
    }

    /**
     * Builds an operator with the fixed id "-1", an empty image URL and empty product and prefix
     * lists, taking its logo from the app's drawable resources.
     */
    public static OperatorModel newDigiposOperator(Context context) {
        return new OperatorModel(
                "-1",
                "Digipos",
                "Digipos",
                "",
                context.getDrawable(R.drawable.dp2gen),
                new ArrayList<>(),
                new ArrayList<>()
        );
    }

    /**
     * Creates the list on first use, so adding works even when no list was given; duplicates are
     * not checked.
     */
    public void addProduct(ProductModel model){
        if (product == null) {
            product = new ArrayList<>();
        }
        product.add(model);
    }

    /**
     * Leaves product as an empty, non-null list whatever its prior state.
     */
    public void emptyProduct(){
        if (product == null) {
            product = new ArrayList<>();
        }
        product.clear();
    }

    /**
     * Same shape as newDigiposOperator, but with id "0" and a different drawable.
     */
    public static OperatorModel newEdcOperator(Context context) {
        return new OperatorModel(
                "0",
                "EDC Reseller",
                "EDC",
                "",
                context.getDrawable(R.drawable.bgm),
                new ArrayList<>(),
                new ArrayList<>()
        );
    }

    @Override
    public String toString() {
        // String.valueOf turns a null operatornama into the text "null" instead of returning null.
        return String.valueOf(operatornama);
    }

    public String getAlias() {
        return alias;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getOperatornama() {
        return operatornama;
    }

    public String getOperatorurlimage() {
        return operatorurlimage;
    }

    public ArrayList<String> getPrefix() {
        return prefix;
    }

    public ArrayList<ProductModel> getProduct() {
        return product;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setOperatornama(String operatornama) {
        this.operatornama = operatornama;
    }

    public void setOperatorurlimage(String operatorurlimage) {
        this.operatorurlimage = operatorurlimage;
    }

    public void setPrefix(ArrayList<String> prefix) {
        this.prefix = prefix;
    }

    public void setProduct(ArrayList<ProductModel> product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor: four strings, then product, then
        // prefix.
        parcel.writeString(operatorid);
        parcel.writeString(operatornama);
        parcel.writeString(alias);
        parcel.writeString(operatorurlimage);
        parcel.writeTypedList(product);
        parcel.writeStringList(prefix);
    }

    public OperatorModel(Parcel in) {
        operatorid = in.readString();
        operatornama = in.readString();
        alias = in.readString();
        operatorurlimage = in.readString();
        product = in.createTypedArrayList(ProductModel.CREATOR);
        prefix = in.createStringArrayList();
    }

    public static final Creator<OperatorModel> CREATOR = new Creator<OperatorModel>() {
        @Override
        public OperatorModel createFromParcel(Parcel in) {
            return new OperatorModel(in);
        }

        @Override
        public OperatorModel[] newArray(int size) {
            return new OperatorModel[size];
        }
    };
}
