/*
 * Describes one payment method (id, display name, logo, description, method key and admin-fee
 * rows) and maps its key to the screens and detail type used for that method. The key is split on
 * "_", and its second piece picks the detail fragment, the detail model class and the guide
 * fragment through three switches. These switches must be kept in step when a method is added.
 * Static helpers build two deposit pseudo-methods and flatten categories into section list rows.
 * writeToParcel and the Parcel constructor handle the five string fields in the same order.
 */
package com.m23.qitakomgrosir.models.objects;

import payment.ui.PaymentLinkFragment;
import payment.ui.PermataFragment;
import payment.ui.QrisFragment;
import payment.ui.StandardBankFragment;
import payment.ui.NicepayStoreFragment;
import payment.ui.MandiriFragment;

import app.payment.guide.AlfamartGuideFragment;
import app.payment.guide.PermataGuideFragment;
import app.payment.guide.QrisGuideFragment;
import app.payment.guide.BaseGuideFragment;
import app.payment.guide.BniGuideFragment;
import app.payment.guide.BriGuideFragment;
import app.payment.guide.IndomaretGuideFragment;
import app.payment.guide.MandiriBillGuideFragment;
import app.payment.guide.PaymentLinkGuideFragment;

import sections.ListItem;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.models.objects.paymentdetails.BaseDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.MandiriDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.NicepayStoreDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.PaymentLinkModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.PermataDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.QrisDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.StandardBankDetailModel;

import java.util.ArrayList;

public class PaymentMethodModel implements Parcelable {
    private String id;
    private String nama;
    private String logo;
    private String deskripsi;
    /**
     * For example, a key "X_MANDIRI" has the general key "MANDIRI".
     */
    private String method_key;// the part after "_" selects the detail and guide screens
    private float[][] admins;// each entry: {type, value}; type 0 = flat fee, 1 = percentage

    public PaymentMethodModel(String id, String nama, String logo, String deskripsi, String method_key, float[][] admins) {
        this.id = id;
        this.nama = nama;
        this.logo = logo;
        this.deskripsi = deskripsi;
        this.method_key = method_key;
        this.admins = admins;
    }

    /**
     * Returns the piece between the first and second "_": "TIKET_DEPOSIT" gives "DEPOSIT", and
     * "A_B_C" gives "B". A key with no "_" throws ArrayIndexOutOfBoundsException, and a null key
     * throws NullPointerException.
     */
    private String getGeneralMethodKey() {
        return this.getMethod_key().split("_")[1];
    }

    /**
     * Saldo pseudo-method with id "-1", key "TIKET_DEPOSIT" and no admin rows. Its general key
     * "DEPOSIT" matches no case, so it gets the standard bank fragment and model and a null guide.
     */
    public static PaymentMethodModel getSaldoModel() {
        return new PaymentMethodModel(
                "-1",
                "Saldo",
                "",
                "Gunakan Saldo",
                "TIKET_DEPOSIT",
                null
        );
    }

    /**
     * Produces a flat list for a sectioned view: each category adds a header row from its name,
     * then one row per method. For example, two categories with 2 and 3 methods give 7 rows.
     */
    public static ArrayList<ListItem> getSection(ArrayList<PaymentMethodKategoriModel> data) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (PaymentMethodKategoriModel kategori : data) {
            items.add(new ListItem(kategori.getNama()));
            ArrayList<PaymentMethodModel> methods = kategori.getMethods();
            for (PaymentMethodModel method : methods) {
                items.add(new ListItem(method));
            }
        }
        return items;
    }

    /**
     * Same as getSaldoModel except for the name and description.
     */
    public static PaymentMethodModel getTiketModel() {
        return new PaymentMethodModel(
                "-1",
                "Tiket",
                "",
                "Deposit Manual",
                "TIKET_DEPOSIT",
                null
        );
    }

    //Getter Setter Section
    public float[][] getAdmins() {
        return admins;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    /**
     * Defaults to StandardBankFragment with the detail stored under "payment". A matching key
     * replaces both the fragment and the Bundle; any unlisted key, including BCA, BRI and BNI,
     * keeps the standard bank screen. Every branch uses the same "payment" key.
     */
    public Fragment getDetailFragment(PaymentDetailModel detailModel) {
        Fragment fragment = new StandardBankFragment();
        Bundle args = new Bundle();
        args.putParcelable("payment", detailModel);
        switch (getGeneralMethodKey()) {
            case "MANDIRI": {
                fragment = new MandiriFragment();
                args = new Bundle();
                args.putParcelable("payment", detailModel);
                break;
            }
            case "PERMATA": {
                fragment = new PermataFragment();
                args = new Bundle();
                args.putParcelable("payment", detailModel);
                break;
            }
            case "DROPIN": {
                fragment = new PaymentLinkFragment();
                args = new Bundle();
                args.putParcelable("payment", detailModel);
                break;
            }
            case "QRIS":
            case "GOJEK": {
                fragment = new QrisFragment();
                args = new Bundle();
                args.putParcelable("payment", detailModel);
                break;
            }
            case "INDOMARET":
            case "ALFAMART": {
                fragment = new NicepayStoreFragment();
                args = new Bundle();
                args.putParcelable("payment", detailModel);
                break;
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the BaseDetailModel subclass for the key. BCA, BRI, BNI and unknown keys all fall to
     * StandardBankDetailModel, matching the default fragment in getDetailFragment.
     */
    public Class<? extends BaseDetailModel> getDetailModel() {
        switch (getGeneralMethodKey()) {
            case "ALFAMART":
            case "INDOMARET":
                return NicepayStoreDetailModel.class;
            case "MANDIRI":
                return MandiriDetailModel.class;
            case "PERMATA":
                return PermataDetailModel.class;
            case "DROPIN":
                return PaymentLinkModel.class;
            case "QRIS":
            case "GOJEK":
                return QrisDetailModel.class;
            case "BCA":
            case "BRI":
            case "BNI":
            default:
                return StandardBankDetailModel.class;
        }
    }

    /**
     * Unlike the other two switches, this returns null for unknown keys, so callers must handle a
     * missing guide. BCA shares the BRI guide.
     */
    public Class<? extends BaseGuideFragment> getGuideFragment() {
        switch (getGeneralMethodKey()) {
            case "QRIS":
            case "GOJEK":
                return QrisGuideFragment.class;
            case "INDOMARET":
                return IndomaretGuideFragment.class;
            case "ALFAMART":
                return AlfamartGuideFragment.class;
            case "MANDIRI":
                return MandiriBillGuideFragment.class;
            case "PERMATA":
                return PermataGuideFragment.class;
            case "BCA":
            case "BRI":
                return BriGuideFragment.class;
            case "BNI":
                return BniGuideFragment.class;
            case "DROPIN":
                return PaymentLinkGuideFragment.class;
            default:
                return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMethod_key() {
        return method_key;
    }

    public String getNama() {
        return nama;
    }

    /**
     * Replacing the key changes what all three switches return. Returns this for chaining.
     */
    public PaymentMethodModel setMethod_key(String method_key) {
        this.method_key = method_key;
        return this;
    }

    //Parcelable Section
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, nama, logo, deskripsi and method_key in the order the Parcel constructor
        // reads them.
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.logo);
        dest.writeString(this.deskripsi);
        dest.writeString(this.method_key);
    }

    public PaymentMethodModel(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.logo = in.readString();
        this.deskripsi = in.readString();
        this.method_key = in.readString();
    }

    public static final Creator<PaymentMethodModel> CREATOR = new Creator<PaymentMethodModel>() {
        @Override
        public PaymentMethodModel createFromParcel(Parcel source) {
            return new PaymentMethodModel(source);
        }

        @Override
        public PaymentMethodModel[] newArray(int size) {
            return new PaymentMethodModel[size];
        }
    };
}
