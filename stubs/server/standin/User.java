/*
 * Stand-in for the app's backend server: a reseller account. Its reply shape is the app's
 * UserModel: idreseller, alias, namareseller, email, saldo, poin, komisi, downline, markup (text),
 * hutang, aktif (numbers), alamat.
 */
package standin;

import com.google.gson.JsonObject;

public final class User {
    /** The phone number the account logs in with, as 08... */
    public final String nomor;
    public String idreseller;
    public String alias = "";
    public String nama = "";
    public String email = "";
    public long saldo;
    public long poin;
    public long komisi;
    public long markup;
    public int hutang;
    public String alamat = "";
    public int aktif = 1;
    /** The transaction PIN (digits), which the app sends RSA-OAEP encrypted. */
    public String pin = "";
    /** The idreseller of the upline, or "" for none. */
    public String upline = "";
    public String provinsi = "0";
    public String kota = "0";
    public String distrik = "0";

    public User(String nomor) {
        this.nomor = nomor;
    }

    /** The user as the app's UserModel reads it; downline is the count of users under this one. */
    public JsonObject toJson(Store store) {
        JsonObject json = new JsonObject();
        json.addProperty("idreseller", idreseller);
        json.addProperty("alias", alias);
        json.addProperty("namareseller", nama);
        json.addProperty("email", email);
        json.addProperty("saldo", String.valueOf(saldo));
        json.addProperty("poin", String.valueOf(poin));
        json.addProperty("komisi", String.valueOf(komisi));
        json.addProperty("downline", String.valueOf(store.downlinesOf(idreseller).size()));
        json.addProperty("markup", String.valueOf(markup));
        json.addProperty("hutang", hutang);
        json.addProperty("alamat", alamat);
        json.addProperty("aktif", aktif);
        return json;
    }

    static User fromJson(JsonObject json) {
        User user = new User(Store.normalizeNomor(Store.text(json, "nomor", "")));
        user.idreseller = Store.text(json, "idreseller", "");
        user.alias = Store.text(json, "alias", "");
        user.nama = Store.text(json, "namareseller", Store.text(json, "nama", ""));
        user.email = Store.text(json, "email", "");
        user.saldo = Store.number(json, "saldo", 0);
        user.poin = Store.number(json, "poin", 0);
        user.komisi = Store.number(json, "komisi", 0);
        user.markup = Store.number(json, "markup", 0);
        user.hutang = (int) Store.number(json, "hutang", 0);
        user.alamat = Store.text(json, "alamat", "");
        user.aktif = (int) Store.number(json, "aktif", 1);
        user.pin = Store.text(json, "pin", "");
        user.upline = Store.text(json, "upline", "");
        user.provinsi = Store.text(json, "provinsi", "0");
        user.kota = Store.text(json, "kota", "0");
        user.distrik = Store.text(json, "distrik", "0");
        return user;
    }
}
