/*
 * Stand-in for the app's backend server: the catalogue and the purchase of prepaid products
 * (pulsa, data, vouchers, e-money), as the transaction screens send them.
 *
 * Seed keys in data.json: "operators" [{idoperator, namaoperator, alias, imgurl, prefix: [...]}]
 * (Operator) and "products" [{kodeproduk, idoperator, nama, deskripsi, harga, poin, gangguan,
 * kosong, promo, hargapromo, jenisproduk, aktif, hasil}] (Product); both are read into
 * Store.operators and Store.products when the commands are registered. Purchases are kept in
 * Store.transactions (Transaction).
 *
 *   getOperators          {idoperator: "1,2,..." ("" = all)} -> data [operator] in the order asked
 *                         (ListDataResponse 10 -> OperatorModel)
 *   getProdukByOperator   {idoperator} -> data [product] of that operator on sale
 *                         (ListDataResponse 16 -> ProductModel)
 *   getProdukByOperators  {idoperator: "1,2,..."} -> data [product] of those operators, operator by
 *                         operator (OperatorProductsResponse, which files them under "operator")
 *   getProdukByKodeProduk {kodeproduk} -> data product (ObjectDataResponse 4); unknown: 404
 *   getDigiposProduk      (encrypted, a registered user) {tujuan, kodeproduk (the menu's own
 *                         code), menuid, tipe, kategori} -> the Digipos packages (data.json "paket",
 *                         katalog "digipos") for the network of the number, by category: data
 *                         {kodeproduk: [{name, products: [package]}]} (DigiposProductsResponse 2);
 *                         none for the number: 404. A package is bought under the menu's code
 *                         with its own as kodeproduk2 (BillCommands.price)
 *   transaksi             (encrypted, a registered user) {kodeproduk, kodeproduk2, menuid, tujuan,
 *                         metode, jenistrx, tipeproduk, forcetrx, waittrx, auth_type,
 *                         transaksi_auth: RSA-OAEP(hex PIN)} -> checks the product, the PIN and
 *                         the balance (a failure changes nothing: sukses false and the reason),
 *                         debits the price through Store.move and records the purchase; data
 *                         {idtrx, pesan, status, saldo, data: {produk, operator}}
 *                         (TransactionResponse 1). status 1 success (with an SN), 2 failed (the
 *                         price refunded), 5 in process. A product whose hasil is "konfirmasi"
 *                         is answered with code 19 (sukses true, nothing debited) until it comes
 *                         again with forcetrx 1. jenistrx 5 (an inquiry), the price of a
 *                         bill product and a purchase paid through a method (metode other
 *                         than -1) are BillCommands'.
 *   getTransaksi          (encrypted, a registered user) {idtrx, kodeproduk, tipeproduk} -> the
 *                         status of one of the user's purchases, same data as transaksi; a
 *                         purchase in process is found done (status 1, SN) by this check.
 * The product replies carry the caller's own selling price (SellingPrices, PriceCommands).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PurchaseCommands {
    private final StandInServer server;
    private final Store store;
    private final Crypto crypto;

    private PurchaseCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
        this.crypto = server.crypto();
    }

    static void register(StandInServer server) {
        PurchaseCommands purchase = new PurchaseCommands(server);
        purchase.seed();
        server.on("getOperators", Command.Access.ANYONE, false, purchase::getOperators);
        server.on("getProdukByOperator", Command.Access.ANYONE, false, purchase::getProdukByOperator);
        server.on("getProdukByOperators", Command.Access.ANYONE, false, purchase::getProdukByOperators);
        server.on("getProdukByKodeProduk", Command.Access.ANYONE, false, purchase::getProdukByKodeProduk);
        server.on("getDigiposProduk", Command.Access.USER, true, purchase::getDigiposProduk);
        server.on("transaksi", Command.Access.USER, true, purchase::transaksi);
        server.on("getTransaksi", Command.Access.USER, true, purchase::getTransaksi);
    }

    private void seed() {
        for (JsonElement element : Store.array(store.extra, "operators")) {
            Operator operator = Operator.fromJson(element.getAsJsonObject());
            store.operators.put(operator.id, operator);
        }
        for (JsonElement element : Store.array(store.extra, "products")) {
            Product product = Product.fromJson(element.getAsJsonObject());
            store.products.put(product.kode, product);
        }
    }

    /** The operators a comma list names, in its order (all of them for an empty list). */
    private List<Operator> operators(String ids) {
        List<Operator> found = new ArrayList<>();
        if (ids.trim().isEmpty()) {
            found.addAll(store.operators.values());
            return found;
        }
        for (String id : ids.split(",")) {
            Operator operator = store.operators.get(id.trim());
            if (operator != null && !found.contains(operator)) {
                found.add(operator);
            }
        }
        return found;
    }

    private JsonArray productsOf(List<Operator> operators, User user) {
        JsonArray data = new JsonArray();
        for (Operator operator : operators) {
            for (Product product : store.products.values()) {
                if (product.aktif == 1 && product.idoperator.equals(operator.id)) {
                    data.add(store.sellingPrices.with(product.toJson(operator), user, product));
                }
            }
        }
        return data;
    }

    Reply getOperators(Call call) {
        JsonArray data = new JsonArray();
        for (Operator operator : operators(call.str("idoperator", ""))) {
            data.add(operator.toJson(server.url()));
        }
        return Reply.ok("", data);
    }

    Reply getProdukByOperator(Call call) {
        Operator operator = store.operators.get(call.str("idoperator", ""));
        if (operator == null) {
            return Reply.fail(404, "Operator tidak ditemukan");
        }
        List<Operator> one = new ArrayList<>();
        one.add(operator);
        return Reply.ok("", productsOf(one, call.user));
    }

    Reply getProdukByOperators(Call call) {
        return Reply.ok("", productsOf(operators(call.str("idoperator", "")), call.user));
    }

    Reply getProdukByKodeProduk(Call call) {
        Product product = store.products.get(call.str("kodeproduk", ""));
        if (product == null || product.aktif != 1) {
            return Reply.fail(404, "Produk " + call.str("kodeproduk", "") + " tidak ditemukan");
        }
        return Reply.ok("", store.sellingPrices.with(product.toJson(store.operators.get(product.idoperator)), call.user, product));
    }

    Reply getDigiposProduk(Call call) {
        String tujuan = call.str("tujuan", "").trim();
        Map<String, JsonArray> kategori = new LinkedHashMap<>();
        for (Paket item : store.billing.paket) {
            Operator operator = store.operators.get(item.idoperator);
            if (item.katalog.equals("digipos") && operator != null && operator.owns(tujuan)) {
                kategori.computeIfAbsent(item.kategori, name -> new JsonArray()).add(item.toDigiposJson());
            }
        }
        if (kategori.isEmpty()) {
            return Reply.fail(404, "Tidak ada produk untuk nomor " + tujuan);
        }
        JsonArray groups = new JsonArray();
        kategori.forEach((name, products) -> {
            JsonObject group = new JsonObject();
            group.addProperty("name", name);
            group.add("products", products);
            groups.add(group);
        });
        JsonObject data = new JsonObject();
        data.add(call.str("kodeproduk", ""), groups);
        return Reply.ok("", data);
    }

    Reply transaksi(Call call) {
        if (call.num("jenistrx", 1) == 5) {
            return BillCommands.inquiry(store, call, server.url());
        }
        User user = call.user;
        String kode = call.str("kodeproduk", "");
        Product product = store.products.get(kode);
        if (product == null || product.aktif != 1) {
            return Reply.fail(404, "Produk " + kode + " tidak ditemukan");
        }
        String tujuan = call.str("tujuan", "").trim();
        if (tujuan.isEmpty()) {
            return Reply.fail(400, "Nomor tujuan wajib diisi");
        }
        String pin;
        try {
            pin = crypto.decryptPin(call.str("transaksi_auth", ""));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(401, "PIN tidak dapat dibaca");
        }
        if (!pin.equals(user.pin)) {
            return Reply.fail(401, "PIN yang anda masukkan salah");
        }
        if (product.gangguan || product.kosong) {
            return Reply.fail(503, "Produk " + product.nama + (product.gangguan ? " sedang gangguan" : " sedang kosong"));
        }
        long harga = BillCommands.price(store, product, call);
        if (harga < 0) {
            return Reply.fail(404, "Tagihan " + tujuan + " tidak ditemukan atau sudah lunas");
        }
        if (!call.str("metode", "-1").equals("-1")) {
            return BillCommands.throughMethod(server, call, product, tujuan, harga);
        }
        if (user.saldo < harga) {
            return Reply.fail(402, "Saldo anda tidak cukup untuk " + product.nama + " (Rp " + harga + ")");
        }
        if (product.hasil.equals("konfirmasi") && call.num("forcetrx", 0) != 1) {
            JsonObject data = new JsonObject();
            data.addProperty("idtrx", "");
            data.addProperty("pesan", product.nama + " ke " + tujuan + " perlu dikonfirmasi. Kirim transaksi ini?");
            data.addProperty("status", 0);
            data.addProperty("saldo", user.saldo);
            return Reply.ok(19, "Konfirmasi transaksi", data);
        }
        Transaction trx = new Transaction(String.valueOf(1000001 + store.transactions.size()), user, product, tujuan,
                call.str("menuid", ""), harga, System.currentTimeMillis());
        store.move(user, -harga, "Transaksi " + product.kode + " ke " + tujuan + " #" + trx.id);
        BillCommands.paid(store, product, tujuan);
        if (product.hasil.equals("gagal")) {
            trx.status = 2;
            trx.pesan = "Transaksi " + product.nama + " ke " + tujuan + " GAGAL. Saldo dikembalikan.";
            store.move(user, harga, "Refund transaksi #" + trx.id);
        } else if (product.hasil.equals("proses")) {
            trx.status = 5;
            trx.pesan = "Transaksi " + product.nama + " ke " + tujuan + " sedang diproses.";
        } else {
            succeed(trx);
        }
        trx.saldoakhir = user.saldo;
        store.transactions.add(trx);
        return Reply.ok(trx.pesan, reply(trx, user));
    }

    Reply getTransaksi(Call call) {
        String id = call.str("idtrx", "");
        for (Transaction trx : store.transactions) {
            if (trx.id.equals(id) && trx.nomor.equals(call.user.nomor)) {
                if (trx.status == 5) {
                    succeed(trx);
                }
                return Reply.ok(trx.pesan, reply(trx, call.user));
            }
        }
        return Reply.fail(404, "Transaksi " + id + " tidak ditemukan");
    }

    /** The provider's answer to a purchase that went through: its serial number. */
    private void succeed(Transaction trx) {
        trx.status = 1;
        trx.sn = crypto.digits(16);
        trx.pesan = "Transaksi " + trx.namaproduk + " ke " + trx.tujuan + " SUKSES. SN: " + trx.sn;
    }

    private JsonObject reply(Transaction trx, User user) {
        JsonObject data = new JsonObject();
        data.addProperty("idtrx", trx.id);
        data.addProperty("pesan", trx.pesan);
        data.addProperty("status", trx.status);
        data.addProperty("saldo", user.saldo);
        Product product = store.products.get(trx.kodeproduk);
        Operator operator = store.operators.get(trx.idoperator);
        if (product != null && operator != null) {
            JsonObject detail = new JsonObject();
            detail.add("produk", product.toJson(operator));
            detail.add("operator", operator.toJson(server.url()));
            data.add("data", detail);
        }
        return data;
    }
}
