/*
 * Stand-in for the app's backend server: a product of an operator, seeded from data.json
 * "products". Its reply shape serves the app's ProductModel (idoperator, idproduk, kodeproduk,
 * nama, deskripsi, harga, poin, gangguan, kosong, promo, hargapromo, jenisproduk) and
 * OperatorProductsResponse (operator), with the operator's name (namaoperator) and the product's
 * status (aktif) as well.
 * "hasil" tells how the stand-in's provider answers a purchase of it: "sukses" (the default),
 * "gagal" (refused, the price refunded), "proses" (still in process until its status is checked)
 * or "konfirmasi" (the server asks the buyer to confirm, code 19, until it is resent with forcetrx).
 */
package standin;

import com.google.gson.JsonObject;

public final class Product {
    public final String kode;
    public String idproduk = "";
    public String nama = "";
    public String deskripsi = "";
    public String idoperator = "";
    public long harga;
    public long poin;
    public boolean gangguan;
    public boolean kosong;
    public boolean promo;
    public long hargapromo;
    public int jenisproduk = 1;
    /** 1 on sale, 0 withdrawn (not listed, not sold). */
    public int aktif = 1;
    public String hasil = "sukses";

    public Product(String kode) {
        this.kode = kode;
    }

    /** What a buyer pays: the promo price while the promo runs. */
    public long price() {
        return promo && hargapromo > 0 ? hargapromo : harga;
    }

    public JsonObject toJson(Operator operator) {
        JsonObject json = new JsonObject();
        json.addProperty("idoperator", idoperator);
        json.addProperty("operator", idoperator);
        json.addProperty("namaoperator", operator == null ? "" : operator.nama);
        json.addProperty("idproduk", idproduk);
        json.addProperty("kodeproduk", kode);
        json.addProperty("nama", nama);
        json.addProperty("deskripsi", deskripsi);
        json.addProperty("harga", harga);
        json.addProperty("poin", poin);
        json.addProperty("gangguan", gangguan);
        json.addProperty("kosong", kosong);
        json.addProperty("promo", promo);
        json.addProperty("hargapromo", promo ? hargapromo : harga);
        json.addProperty("jenisproduk", jenisproduk);
        json.addProperty("aktif", aktif);
        return json;
    }

    static Product fromJson(JsonObject json) {
        Product product = new Product(Store.text(json, "kodeproduk", ""));
        product.idproduk = Store.text(json, "idproduk", product.kode);
        product.nama = Store.text(json, "nama", product.kode);
        product.deskripsi = Store.text(json, "deskripsi", product.nama);
        product.idoperator = Store.text(json, "idoperator", "");
        product.harga = Store.number(json, "harga", 0);
        product.poin = Store.number(json, "poin", 0);
        product.gangguan = json.has("gangguan") && json.get("gangguan").getAsBoolean();
        product.kosong = json.has("kosong") && json.get("kosong").getAsBoolean();
        product.promo = json.has("promo") && json.get("promo").getAsBoolean();
        product.hargapromo = Store.number(json, "hargapromo", 0);
        product.jenisproduk = (int) Store.number(json, "jenisproduk", 1);
        product.aktif = (int) Store.number(json, "aktif", 1);
        product.hasil = Store.text(json, "hasil", "sukses");
        return product;
    }
}
