/*
 * Stand-in for the app's backend server: a package of a special catalogue ("katalog": omni,
 * rita, sidompul, simple or digipos), seeded from data.json "paket": {katalog, kategori,
 * kodeproduk, idoperator (the network it is sold for), nama, deskripsi, harga, durasi, lokasi,
 * bonus, kuota, masa (days)}. Each is
 * sold as a Product of its kodeproduk, kept off the operators' product lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Paket {
    public final String katalog;
    public final String kategori;
    public final String kode;
    public final String idoperator;
    public final String nama;
    public final String deskripsi;
    public final long harga;
    private final JsonObject seed;

    private Paket(JsonObject json) {
        seed = json;
        katalog = Store.text(json, "katalog", "");
        kategori = Store.text(json, "kategori", "");
        kode = Store.text(json, "kodeproduk", "");
        idoperator = Store.text(json, "idoperator", "");
        nama = Store.text(json, "nama", kode);
        deskripsi = Store.text(json, "deskripsi", "");
        harga = Store.number(json, "harga", 0);
    }

    static Paket fromJson(JsonObject json) {
        return new Paket(json);
    }

    Product product() {
        Product product = new Product(kode);
        product.nama = nama;
        product.deskripsi = deskripsi;
        product.harga = harga;
        return product;
    }

    /** An Omni product (OmniProdukModel): id, nama, harga as text, deskripsi, durasi, bonus. */
    JsonObject toOmniJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", kode);
        json.addProperty("nama", nama);
        json.addProperty("harga", String.valueOf(harga));
        json.addProperty("deskripsi", deskripsi);
        json.addProperty("durasi", Store.text(seed, "durasi", ""));
        json.add("bonus", Store.array(seed, "bonus"));
        return json;
    }

    /** A Rita, Sidompul or Simple product: kategori, nama, kodeproduk, deskripsi, lokasi, harga. */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("kategori", kategori);
        json.addProperty("nama", nama);
        json.addProperty("kodeproduk", kode);
        json.addProperty("deskripsi", deskripsi);
        json.addProperty("lokasi", Store.text(seed, "lokasi", ""));
        json.addProperty("harga", harga);
        JsonArray benefits = Store.array(seed, "benefits");
        if (benefits.size() > 0) {
            json.add("benefits", benefits);
        }
        return json;
    }

    /** A Digipos package (DigiposProdukModel): its masa in days and its kuota, shown as chips. */
    JsonObject toDigiposJson() {
        JsonObject json = new JsonObject();
        json.addProperty("productId", kode);
        json.addProperty("productName", nama);
        json.addProperty("productSubCategory", kategori);
        json.addProperty("kodeproduk", kode);
        json.addProperty("deskripsi", deskripsi);
        json.addProperty("harga", harga);
        json.addProperty("hargapromo", harga);
        String masa = String.valueOf(Store.number(seed, "masa", 0));
        JsonObject duration = new JsonObject();
        duration.addProperty("length", masa);
        duration.addProperty("unit", "Days");
        JsonArray durations = new JsonArray();
        durations.add(duration);
        json.add("duration", durations);
        JsonObject quota = new JsonObject();
        quota.addProperty("name", nama);
        quota.addProperty("class", kategori);
        quota.addProperty("quota", Store.text(seed, "kuota", ""));
        quota.addProperty("validity_period", masa + " Hari");
        JsonArray quotas = new JsonArray();
        quotas.add(quota);
        json.add("quota", quotas);
        return json;
    }
}
