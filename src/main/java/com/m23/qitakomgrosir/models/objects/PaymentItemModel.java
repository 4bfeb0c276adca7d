/*
 * Builds the line items shown on a payment screen. Each static factory turns one product type, a
 * top-up amount or a method's admin fee into an item with a name, description, logo (a URL string
 * or a bundled drawable), unit price and quantity. Products flagged as promo use their promo price
 * instead of the normal price. Labels and drawables come from the Context's resources.
 * getTotalPrice then sums price times quantity over whatever list the caller assembles.
 */
package com.m23.qitakomgrosir.models.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukModel;
import com.m23.qitakomgrosir.models.objects.digipos.DurationModel;
import com.m23.qitakomgrosir.models.objects.digipos.QuotaModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;

import java.util.ArrayList;

public class PaymentItemModel {
    private String nama;
    private String desc;
    private String logo;
    /**
     * Set only by the six-argument constructor. The factories that pass an empty logo string
     * supply a bundled drawable here instead.
     */
    private Drawable logoDrawable;
    private int price;
    private int quantity;

    public PaymentItemModel(String nama, String desc, String logo, int price, int quantity) {
        this.nama = nama;
        this.desc = desc;
        this.logo = logo;
        this.price = price;
        this.quantity = quantity;
    }

    public PaymentItemModel(String nama, String desc, String logo, Drawable logoDrawable, int price, int quantity) {
        this.nama = nama;
        this.desc = desc;
        this.logo = logo;
        this.logoDrawable = logoDrawable;
        this.price = price;
        this.quantity = quantity;
    }

    /**
     * Sums price times quantity over the list, e.g. items (5000 x 2) and (1500 x 1) give 11500. An
     * empty list returns 0. The sum is an int, so it wraps past Integer.MAX_VALUE.
     */
    public static int getTotalPrice(ArrayList<PaymentItemModel> items) {
        int total = 0;
        for (PaymentItemModel model : items) {
            int price = model.getPrice();
            total += price * model.getQuantity();
        }
        return total;
    }

    /**
     * amount must parse as an integer, or Integer.parseInt throws NumberFormatException. Each
     * admins row adds either a flat fee (type 0) or a percentage of the amount (type 1); rows of
     * any other type add nothing. Example: amount "200000" with rows {0, 4000} and {1, 0.7} gives
     * 4000 + 1400 = 5400.
     */
    public static PaymentItemModel newAdminItem(Context context, PaymentMethodModel method, String amount) {
        int nominal = Integer.parseInt(amount);
        int price = 0;
        float[][] admins = method.getAdmins();
        for (float[] admin : admins) {
            if (admin[0] == 0) {
                // Compound assignment casts the float result back to int, truncating at each step.
                // For example, a row {1, 0.5} on 1001 adds 5 rather than 5.005.
                price += admin[1];
            } else if (admin[0] == 1) {
                price += (nominal * admin[1]) / 100;
            }
        }
        return new PaymentItemModel(context.getString(R.string.payment_str_admin), context.getString(R.string.payment_str_by) + " " + method.getNama(), method.getLogo(), price, 1);
    }

    /**
     * Uses the promo price when flagged. The description gets one "Durasi" line per duration, then
     * one "<quota> <name>" line per quota.
     */
    public static PaymentItemModel newDigiposProductItem(Context context, DigiposProdukModel item) {
        int price = item.getHarga();
        if (item.getPromo()) {
            price = item.getHargapromo();
        }
        StringBuilder description = new StringBuilder();
        for (DurationModel durasi : item.getDurasi()) {
            description.append("Durasi ").append(durasi.getDurasi()).append("\n");
        }
        ArrayList<QuotaModel> quotas = item.getQuota();
        for (QuotaModel quota : quotas) {
            String period = "";
            // The period is appended only when its text differs from the quota text, e.g. quota
            // "2GB" with period "30 Hari" gives "2GB <name> - 30 Hari". If the two texts are
            // equal, the period is left off.
            if (!quota.getQuota().equals(quota.getPeriod())) {
                period = " - " + quota.getPeriod();
            }
            description.append(quota.getQuota()).append(" ").append(quota.getNama()).append(period).append("\n");
        }
        return new PaymentItemModel(
                item.getNamaproduk(),
                description.toString(),
                "",
                context.getDrawable(R.drawable.logo_digipos),
                price,
                1);
    }

    /**
     * The Omni price arrives as a string, so getHarga must parse as an int or
     * NumberFormatException is thrown. No promo price is applied here.
     */
    public static PaymentItemModel newOmniProductItem(Context context, OmniProdukModel item) {
        return new PaymentItemModel(
                item.getNama(),
                item.getDeskripsi(),
                "",
                context.getDrawable(R.drawable.logo_omni),
                Integer.parseInt(item.getHarga()),
                1);
    }

    /**
     * The only factory that takes a quantity and a logo URL. A null operator or a null image URL
     * becomes an empty logo string.
     */
    public static PaymentItemModel newProductItem(Context context, ProductModel product, OperatorModel operator, int quantity) {
        int price = product.getHarga();
        if (product.getPromo()) {
            price = product.getHargapromo();
        }
        return new PaymentItemModel(
                product.getNamaproduk(),
                product.getDeskripsi(),
                operator == null || operator.getOperatorurlimage() == null ? "" : operator.getOperatorurlimage(),
                price,
                quantity);
    }

    public static PaymentItemModel newRitaProductItem(Context context, RitaProdukModel item) {
        int price = item.getHarga();
        if (item.isPromo()) {
            price = item.getHargapromo();
        }
        return new PaymentItemModel(
                item.getNamaproduk(),
                item.getDeskripsi() == null ? "" : item.getDeskripsi(),
                "",
                context.getDrawable(R.drawable.logo_rita),
                price,
                1);
    }

    /**
     * Each benefit goes on its own line before the description. A null benefit list or a null
     * description adds nothing.
     */
    public static PaymentItemModel newSidompulProductItem(Context context, SidompulProdukModel item) {
        int price = item.getHarga();
        if (item.isPromo()) {
            price = item.getHargapromo();
        }
        StringBuilder builder = new StringBuilder();
        if (item.getBenefits() != null) {
            ArrayList<String> benefits = item.getBenefits();
            for (String benefit : benefits) {
                builder.append(benefit).append("\n");
            }
        }
        builder.append(item.getDeskripsi() == null ? "" : item.getDeskripsi());
        return new PaymentItemModel(
                item.getNamaproduk(),
                builder.toString(),
                "",
                context.getDrawable(R.drawable.logo_sidompul),
                price,
                1);
    }

    public static PaymentItemModel newSimpleProductItem(Context context, SimpleProdukModel item) {
        int price = item.getHarga();
        if (item.isPromo()) {
            price = item.getHargapromo();
        }
        return new PaymentItemModel(
                item.getNamaproduk(),
                item.getDeskripsi() == null ? "" : item.getDeskripsi(),
                "",
                context.getDrawable(R.drawable.logo_simply),
                price,
                1);
    }

    /**
     * Top-up item with an empty description and quantity 1. The amount is parsed with
     * Integer.parseInt, so non-numeric text throws.
     */
    public static PaymentItemModel newTopupItem(Context context, String amount) {
        return new PaymentItemModel(
                context.getString(R.string.str_topup),
                "",
                "",
                context.getDrawable(R.drawable.baseline_account_balance_wallet_24),
                Integer.parseInt(amount),
                1
        );
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public String getNama() {
        return nama;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
