/*
 * Stand-in for the app's backend server: one user's cashier (POS), kept in Store.pos by phone
 * number and seeded from the "pos" key of data.json. Its rows are JSON objects in the shapes the
 * app's models read: categories {id, nama} (PosKategoriModel), products {id, nama, barcode,
 * description, harga_jual, harga_beli, stock, imgurl, category_id, category_name, discount_type,
 * discount, ppn, pph} (PosProdukModel), methods {id, nama} (PosMethodModel), bank accounts {id,
 * nama, nomor, bank} (PosRekeningModel), the QRIS image address (PosSettingModel.qrcode) and the
 * sales {id, metode, harga_bayar, harga_kembalian, total_harga, status, created_at, items, ppn,
 * pph, total_discount, harga_beli} (PosTransactionModel).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class PosShop {
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> methods = new ArrayList<>();
    public final List<JsonObject> rekenings = new ArrayList<>();
    /** Newest last. */
    public final List<JsonObject> sales = new ArrayList<>();
    /** The QRIS image, relative to the base URL ("" for none). */
    public String qrcode = "";
    private int lastId;

    static PosShop fromJson(JsonObject seed) {
        PosShop shop = new PosShop();
        // new rows get ids above 100: the app takes a bank account with id 10 for its "add" row
        shop.lastId = 100;
        shop.qrcode = Store.text(seed, "qrcode", "");
        for (String list : new String[]{"categories", "products", "methods", "rekenings"}) {
            for (JsonElement row : Store.array(seed, list)) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                shop.lastId = Math.max(shop.lastId, (int) Store.number(copy, "id", 0));
                shop.rows(list).add(copy);
            }
        }
        return shop;
    }

    public List<JsonObject> rows(String list) {
        switch (list) {
            case "categories":
                return categories;
            case "products":
                return products;
            case "methods":
                return methods;
            case "rekenings":
                return rekenings;
            default:
                return sales;
        }
    }

    /** A fresh id for a new row of any list. */
    public int newId() {
        return ++lastId;
    }

    /** The row of the list with that id, or null. */
    public JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (Store.text(row, "id", "").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A product by name, for tests ("" when there is none). */
    public JsonObject product(String nama) {
        for (JsonObject row : products) {
            if (Store.text(row, "nama", "").equals(nama)) {
                return row;
            }
        }
        return null;
    }
}
