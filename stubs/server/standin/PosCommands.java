/*
 * Stand-in for the app's backend server: the cashier (POS) of the signed-in user (PosShop, per
 * phone number). The PIN of the changing commands comes as the user typed it (ActionHandler,
 * RekeningSaveCallback, KasirManageMethodActivity); a wrong one changes nothing.
 *   getPOSProducts      -> data [{id, nama, products: [product...]}], every category with its
 *                          products (ListDataResponse 14)
 *   getPOSCategories    -> data [{id, nama}] (ListDataResponse 12)
 *   addPOSCategory      (encrypted) {pin, name}; updatePOSCategory {id, name, pin}
 *   addPOSProduct       (multipart) {pin, nama, barcode, category_id, description, harga_jual,
 *                       harga_beli, stock, discount_type 0 none | 1 Rp per unit | 2 %, discount,
 *                       ppn, pph} + file "image", kept in Store.uploads and served at imgurl;
 *                       updatePOSProduct the same with id; deletePOSProduct (encrypted) {id, pin}.
 *                       A name under 4 characters, an unknown category or a bad number is refused.
 *   getPOSMethods       -> data [{id, nama}] (ListDataResponse 13); addPOSMethod (encrypted)
 *                       {pin, nama}, updatePOSMethod {id, nama, pin}, deletePOSMethod {pin, id}
 *   getPOSRekenings     -> data [{id, nama, nomor, bank}] (ListDataResponse 15); addPOSRekening
 *                       (encrypted) {pin, nama, nomor, bank}, updatePOSRekening with id,
 *                       deletePOSRekening {id, pin}
 *   getPOSSetting       -> data {id, qrcode} (ObjectDataResponse 2); updatePOSSettingQrCode
 *                       (multipart) {pin} + file "image": the new QRIS image, served at qrcode
 *   addPOSTransaction   (encrypted) {metode, topup_method, topup_id, harga_bayar, kembalian,
 *                       total_harga, items: JSON [{id, product_id, quantity, ...}]} -> the sale is
 *                       priced from the server's products (discount per unit, PPN and PPH in %
 *                       of the line), recorded with status 1 and the stock lowered; data
 *                       {transaction_id}; a line without product_id (keyed in on the price
 *                       keypad) is sold at its own price. Too little stock or too little paid is
 *                       refused.
 *   getPOSTransactions  {page, startdate, enddate (d/M/yyyy)} -> data {history: the sales of
 *                       those days, newest first, 10 a page, total (sum of total_harga),
 *                       hargabeli, laba, ppn, pph} (PosTransactionsResponse)
 *   getPOSTransaction   {transaction_id} -> data = the sale (ObjectDataResponse 3)
 *   updatePOSTransactionStatus (encrypted) {transaction_id, status 1 | 2}
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class PosCommands {
    private static final int PAGE = 10;
    private final Store store;

    private PosCommands(StandInServer server) {
        this.store = server.store();
    }

    static void register(StandInServer server) {
        PosCommands pos = new PosCommands(server);
        server.on("getPOSProducts", Command.Access.USER, false, pos::getProducts);
        server.on("getPOSCategories", Command.Access.USER, false, call -> Reply.ok("", list(pos.shop(call).categories)));
        server.on("addPOSCategory", Command.Access.USER, true, call -> pos.saveCategory(call, false));
        server.on("updatePOSCategory", Command.Access.USER, true, call -> pos.saveCategory(call, true));
        server.on("addPOSProduct", Command.Access.USER, false, call -> pos.saveProduct(call, false));
        server.on("updatePOSProduct", Command.Access.USER, false, call -> pos.saveProduct(call, true));
        server.on("deletePOSProduct", Command.Access.USER, true, call -> pos.delete(call, "products", "Produk"));
        server.on("getPOSMethods", Command.Access.USER, false, call -> Reply.ok("", list(pos.shop(call).methods)));
        server.on("addPOSMethod", Command.Access.USER, true, call -> pos.saveRow(call, "methods", false, "nama"));
        server.on("updatePOSMethod", Command.Access.USER, true, call -> pos.saveRow(call, "methods", true, "nama"));
        server.on("deletePOSMethod", Command.Access.USER, true, call -> pos.delete(call, "methods", "Metode"));
        server.on("getPOSRekenings", Command.Access.USER, false, call -> Reply.ok("", list(pos.shop(call).rekenings)));
        server.on("addPOSRekening", Command.Access.USER, true, call -> pos.saveRow(call, "rekenings", false, "nama", "nomor", "bank"));
        server.on("updatePOSRekening", Command.Access.USER, true, call -> pos.saveRow(call, "rekenings", true, "nama", "nomor", "bank"));
        server.on("deletePOSRekening", Command.Access.USER, true, call -> pos.delete(call, "rekenings", "Rekening"));
        server.on("getPOSSetting", Command.Access.USER, false, pos::getSetting);
        server.on("updatePOSSettingQrCode", Command.Access.USER, false, pos::updateQrCode);
        server.on("addPOSTransaction", Command.Access.USER, true, pos::addTransaction);
        server.on("getPOSTransactions", Command.Access.USER, false, pos::getTransactions);
        server.on("getPOSTransaction", Command.Access.USER, false, pos::getTransaction);
        server.on("updatePOSTransactionStatus", Command.Access.USER, true, pos::updateStatus);
    }

    /** The user's cashier: seeded from data.json "pos" the first time, else empty. */
    PosShop shop(Call call) {
        return store.pos.computeIfAbsent(call.user.nomor, nomor -> PosShop.fromJson(Store.object(Store.object(store.extra, "pos"), nomor)));
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(row -> array.add(row.deepCopy()));
        return array;
    }

    private static Reply wrongPin(Call call) {
        return call.user.pin.equals(call.str("pin", "")) ? null : Reply.fail(401, "PIN yang anda masukkan salah");
    }

    Reply getProducts(Call call) {
        PosShop shop = shop(call);
        JsonArray data = new JsonArray();
        for (JsonObject category : shop.categories) {
            JsonObject row = category.deepCopy();
            JsonArray products = new JsonArray();
            for (JsonObject product : shop.products) {
                if (Store.text(product, "category_id", "").equals(Store.text(category, "id", ""))) {
                    JsonObject copy = product.deepCopy();
                    copy.addProperty("category_name", Store.text(category, "nama", ""));
                    products.add(copy);
                }
            }
            row.add("products", products);
            data.add(row);
        }
        return Reply.ok("", data);
    }

    Reply saveCategory(Call call, boolean update) {
        Reply refused = wrongPin(call);
        if (refused != null) {
            return refused;
        }
        PosShop shop = shop(call);
        String name = call.str("name", "").trim();
        if (name.isEmpty()) {
            return Reply.fail(400, "Nama kategori wajib diisi");
        }
        JsonObject category = update ? shop.find(shop.categories, call.str("id", "")) : new JsonObject();
        if (category == null) {
            return Reply.fail(404, "Kategori tidak ditemukan");
        }
        if (!update) {
            category.addProperty("id", shop.newId());
            shop.categories.add(category);
        }
        category.addProperty("nama", name);
        return Reply.ok(update ? "Kategori berhasil diubah" : "Kategori berhasil ditambahkan");
    }

    Reply saveProduct(Call call, boolean update) {
        Reply refused = wrongPin(call);
        if (refused != null) {
            return refused;
        }
        PosShop shop = shop(call);
        JsonObject product = update ? shop.find(shop.products, call.str("id", "")) : new JsonObject();
        if (product == null) {
            return Reply.fail(404, "Produk tidak ditemukan");
        }
        String nama = call.str("nama", "").trim();
        if (nama.length() < 4) {
            return Reply.fail(400, "Nama produk minimal 4 karakter");
        }
        if (shop.find(shop.categories, call.str("category_id", "")) == null) {
            return Reply.fail(400, "Kategori tidak ditemukan");
        }
        JsonObject fields = new JsonObject();
        try {
            for (String key : new String[]{"harga_jual", "harga_beli", "stock", "discount_type"}) {
                fields.addProperty(key, Integer.parseInt(call.str(key, "0").trim()));
            }
            for (String key : new String[]{"discount", "ppn", "pph"}) {
                fields.addProperty(key, Float.parseFloat(call.str(key, "0").trim()));
            }
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Harga, stok, diskon dan pajak harus berupa angka");
        }
        if (!update) {
            product.addProperty("id", String.valueOf(shop.newId()));
            product.addProperty("imgurl", "");
            shop.products.add(product);
        }
        product.addProperty("nama", nama);
        product.addProperty("barcode", call.str("barcode", ""));
        product.addProperty("description", call.str("description", ""));
        product.addProperty("category_id", Integer.parseInt(call.str("category_id")));
        fields.entrySet().forEach(field -> product.add(field.getKey(), field.getValue()));
        FilePart image = call.files.get("image");
        if (image != null) {
            String imgurl = "upload/pos/" + call.user.nomor + "/produk-" + Store.text(product, "id", "") + "-" + store.uploads.size() + ".jpg";
            store.uploads.put(imgurl, image);
            product.addProperty("imgurl", imgurl);
        }
        return Reply.ok(update ? "Produk berhasil diubah" : "Produk berhasil ditambahkan");
    }

    /** A method {nama} or a bank account {nama, nomor, bank}: every field must be filled. */
    Reply saveRow(Call call, String list, boolean update, String... keys) {
        Reply refused = wrongPin(call);
        if (refused != null) {
            return refused;
        }
        PosShop shop = shop(call);
        JsonObject row = update ? shop.find(shop.rows(list), call.str("id", "")) : new JsonObject();
        if (row == null) {
            return Reply.fail(404, "Data tidak ditemukan");
        }
        for (String key : keys) {
            if (call.str(key, "").trim().isEmpty()) {
                return Reply.fail(400, "Semua kolom wajib diisi");
            }
        }
        if (!update) {
            row.addProperty("id", shop.newId());
            shop.rows(list).add(row);
        }
        for (String key : keys) {
            row.addProperty(key, call.str(key).trim());
        }
        return Reply.ok(update ? "Data berhasil diubah" : "Data berhasil ditambahkan");
    }

    Reply delete(Call call, String list, String what) {
        Reply refused = wrongPin(call);
        if (refused != null) {
            return refused;
        }
        PosShop shop = shop(call);
        JsonObject row = shop.find(shop.rows(list), call.str("id", ""));
        if (row == null) {
            return Reply.fail(404, what + " tidak ditemukan");
        }
        shop.rows(list).remove(row);
        return Reply.ok(what + " berhasil dihapus");
    }

    Reply getSetting(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("id", 1);
        data.addProperty("qrcode", shop(call).qrcode);
        return Reply.ok("", data);
    }

    Reply updateQrCode(Call call) {
        Reply refused = wrongPin(call);
        if (refused != null) {
            return refused;
        }
        FilePart image = call.files.get("image");
        if (image == null || image.bytes.length == 0) {
            return Reply.fail(400, "Gambar QRIS wajib diunggah");
        }
        String qrcode = "upload/pos/" + call.user.nomor + "/qris-" + store.uploads.size() + ".png";
        store.uploads.put(qrcode, image);
        shop(call).qrcode = qrcode;
        return Reply.ok("QRIS berhasil diperbarui");
    }

    Reply addTransaction(Call call) {
        PosShop shop = shop(call);
        JsonArray sent;
        try {
            sent = JsonParser.parseString(call.str("items", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail(400, "Daftar barang tidak dapat dibaca");
        }
        if (sent.size() == 0) {
            return Reply.fail(400, "Keranjang masih kosong");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        double discount = 0;
        double ppn = 0;
        double pph = 0;
        long hargaBeli = 0;
        for (JsonElement element : sent) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = manual(line) ? manualProduct(line) : shop.find(shop.products, Store.text(line, "product_id", ""));
            long quantity = Store.number(line, "quantity", 0);
            if (product == null) {
                return Reply.fail(404, "Produk " + Store.text(line, "product_name", "") + " tidak ditemukan");
            }
            if (quantity <= 0 || (!manual(line) && quantity > Store.number(product, "stock", 0))) {
                return Reply.fail(400, "Stok " + Store.text(product, "nama", "") + " tidak mencukupi");
            }
            long price = Store.number(product, "harga_jual", 0);
            double off = product.get("discount").getAsDouble();
            long type = Store.number(product, "discount_type", 0);
            double lineDiscount = type == 1 ? off * quantity : type == 2 ? off * price / 100 * quantity : 0;
            double lineTotal = price * quantity;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(items.size() + 1));
            item.addProperty("product_id", Store.text(product, "id", ""));
            item.addProperty("product_name", Store.text(product, "nama", ""));
            item.addProperty("harga_jual", price);
            item.addProperty("harga_beli", Store.number(product, "harga_beli", 0));
            item.addProperty("quantity", quantity);
            item.addProperty("total", (long) lineTotal);
            for (String key : new String[]{"discount_type", "discount", "ppn", "pph"}) {
                item.add(key, product.get(key));
            }
            items.add(item);
            total += lineTotal;
            discount += lineDiscount;
            ppn += (lineTotal - lineDiscount) * product.get("ppn").getAsDouble() / 100;
            pph += (lineTotal - lineDiscount) * product.get("pph").getAsDouble() / 100;
            hargaBeli += Store.number(product, "harga_beli", 0) * quantity;
        }
        long due = Math.round(total - discount);
        double paid;
        try {
            paid = Double.parseDouble(call.str("harga_bayar", "0"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Jumlah bayar tidak valid");
        }
        if (paid < due) {
            return Reply.fail(400, "Jumlah bayar kurang dari total belanja");
        }
        for (JsonElement item : items) {
            JsonObject product = shop.find(shop.products, Store.text(item.getAsJsonObject(), "product_id", ""));
            if (product == null) {
                continue;
            }
            product.addProperty("stock", Store.number(product, "stock", 0) - Store.number(item.getAsJsonObject(), "quantity", 0));
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("id", "POS" + String.format("%05d", shop.newId()));
        sale.addProperty("metode", call.str("metode", "Tunai"));
        sale.addProperty("harga_bayar", Math.round(paid));
        sale.addProperty("harga_kembalian", Math.round(paid) - due);
        sale.addProperty("total_harga", due);
        sale.addProperty("status", 1);
        sale.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        sale.add("items", items);
        sale.addProperty("ppn", (float) ppn);
        sale.addProperty("pph", (float) pph);
        sale.addProperty("total_discount", (float) discount);
        sale.addProperty("harga_beli", hargaBeli);
        shop.sales.add(sale);
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", Store.text(sale, "id", ""));
        return Reply.ok("Transaksi berhasil disimpan", data);
    }

    /** A line keyed in on the price keypad: no product behind it, its own name and price. */
    private static boolean manual(JsonObject line) {
        return Store.text(line, "product_id", "").isEmpty();
    }

    private static JsonObject manualProduct(JsonObject line) {
        JsonObject product = new JsonObject();
        product.addProperty("id", "");
        product.addProperty("nama", Store.text(line, "product_name", "Input Manual"));
        product.addProperty("harga_jual", Store.number(line, "harga_jual", 0));
        product.addProperty("harga_beli", Store.number(line, "harga_beli", 0));
        product.addProperty("discount_type", 0);
        product.addProperty("discount", 0);
        product.addProperty("ppn", 0);
        product.addProperty("pph", 0);
        return product;
    }

    Reply getTransactions(Call call) {
        PosShop shop = shop(call);
        String from = day(call.str("startdate", ""));
        String to = day(call.str("enddate", ""));
        JsonArray history = new JsonArray();
        long total = 0;
        long hargaBeli = 0;
        double ppn = 0;
        double pph = 0;
        int skip = (int) Math.max(0, call.num("page", 1) - 1) * PAGE;
        for (int i = shop.sales.size() - 1; i >= 0; i--) {
            JsonObject sale = shop.sales.get(i);
            String date = Store.text(sale, "created_at", "").split(" ")[0];
            if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                continue;
            }
            if (Store.number(sale, "status", 0) == 1) {
                total += Store.number(sale, "total_harga", 0);
                hargaBeli += Store.number(sale, "harga_beli", 0);
                ppn += sale.get("ppn").getAsDouble();
                pph += sale.get("pph").getAsDouble();
            }
            if (skip-- <= 0 && history.size() < PAGE) {
                history.add(sale.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("history", history);
        data.addProperty("total", total);
        data.addProperty("hargabeli", hargaBeli);
        data.addProperty("laba", total - hargaBeli);
        data.addProperty("ppn", Math.round(ppn));
        data.addProperty("pph", Math.round(pph));
        return Reply.ok("", data);
    }

    /** d/M/yyyy as yyyy-MM-dd, "" when it is not a date. */
    private static String day(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new SimpleDateFormat("d/M/yyyy", Locale.ROOT).parse(text));
        } catch (ParseException e) {
            return "";
        }
    }

    Reply getTransaction(Call call) {
        JsonObject sale = shop(call).find(shop(call).sales, call.str("transaction_id", ""));
        return sale == null ? Reply.fail(404, "Transaksi tidak ditemukan") : Reply.ok("", sale.deepCopy());
    }

    Reply updateStatus(Call call) {
        JsonObject sale = shop(call).find(shop(call).sales, call.str("transaction_id", ""));
        long status = call.num("status", 0);
        if (sale == null) {
            return Reply.fail(404, "Transaksi tidak ditemukan");
        }
        if (status != 1 && status != 2) {
            return Reply.fail(400, "Status tidak dikenal");
        }
        sale.addProperty("status", status);
        return Reply.ok(status == 1 ? "Transaksi ditandai sukses" : "Transaksi ditandai gagal");
    }
}
