/*
 * Stand-in for the app's backend server: an operator (a mobile network, a voucher or e-money
 * brand, a biller), seeded from data.json "operators". Its reply shape is the app's OperatorModel:
 * idoperator, namaoperator, alias, imgurl, prefix (the number prefixes that belong to it). The app
 * loads an operator's logo from imgurl as it stands, so the reply gives it as a full address.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Operator {
    public final String id;
    public String nama = "";
    public String alias = "";
    public String imgurl = "";
    /** Number prefixes, e.g. "0812"; empty for operators whose destinations are not phone numbers. */
    public final List<String> prefix = new ArrayList<>();

    public Operator(String id) {
        this.id = id;
    }

    /** Whether a destination number starts with one of the prefixes. */
    public boolean owns(String tujuan) {
        for (String start : prefix) {
            if (tujuan.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    /** base: the server's address, before an imgurl that is relative to it. */
    public JsonObject toJson(String base) {
        JsonObject json = new JsonObject();
        json.addProperty("idoperator", id);
        json.addProperty("namaoperator", nama);
        json.addProperty("alias", alias);
        json.addProperty("imgurl", imgurl.isEmpty() || imgurl.contains("://") ? imgurl : base + imgurl);
        JsonArray prefixes = new JsonArray();
        prefix.forEach(prefixes::add);
        json.add("prefix", prefixes);
        return json;
    }

    static Operator fromJson(JsonObject json) {
        Operator operator = new Operator(Store.text(json, "idoperator", ""));
        operator.nama = Store.text(json, "namaoperator", "");
        operator.alias = Store.text(json, "alias", operator.nama);
        operator.imgurl = Store.text(json, "imgurl", "");
        for (JsonElement start : Store.array(json, "prefix")) {
            operator.prefix.add(start.getAsString());
        }
        return operator;
    }
}
