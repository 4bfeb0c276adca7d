/*
 * Stand-in for the app's backend server: the price list and the reseller's own selling prices.
 *   daftarProduk      -> data [product with its idoperator and namaoperator] of every product on
 *                        sale, operator by operator, each with the caller's markup
 *                        (ListDataResponse 28 puts a chip with the operator's name before them)
 *   addProdukHarga    (encrypted) {idproduk, jenis_harga: 0 rupiah / 1 percent, harga: the
 *                     markup} -> sets the caller's selling price of a product that has none
 *   updateProdukHarga (encrypted) the same -> changes the one set (PriceEditor)
 * The markups are kept in Store.sellingPrices (SellingPrices); the product replies of
 * PurchaseCommands carry them too.
 */
package standin;

import com.google.gson.JsonArray;

final class PriceCommands {
    private final Store store;

    private PriceCommands(StandInServer server) {
        this.store = server.store();
    }

    static void register(StandInServer server) {
        PriceCommands prices = new PriceCommands(server);
        server.on("daftarProduk", Command.Access.USER, false, prices::daftarProduk);
        server.on("addProdukHarga", Command.Access.USER, true, call -> prices.setPrice(call, false));
        server.on("updateProdukHarga", Command.Access.USER, true, call -> prices.setPrice(call, true));
    }

    Reply daftarProduk(Call call) {
        JsonArray data = new JsonArray();
        for (Operator operator : store.operators.values()) {
            for (Product product : store.products.values()) {
                if (product.aktif == 1 && product.idoperator.equals(operator.id)) {
                    data.add(store.sellingPrices.with(product.toJson(operator), call.user, product));
                }
            }
        }
        return Reply.ok("", data);
    }

    Reply setPrice(Call call, boolean update) {
        Product product = null;
        for (Product each : store.products.values()) {
            if (each.aktif == 1 && each.idproduk.equals(call.str("idproduk", ""))) {
                product = each;
            }
        }
        if (product == null) {
            return Reply.fail(404, "Produk tidak ditemukan");
        }
        long jenis = call.num("jenis_harga", -1);
        long harga = call.num("harga", 0);
        if ((jenis != 0 && jenis != 1) || harga <= 0) {
            return Reply.fail(400, "Harga jual tidak valid");
        }
        boolean set = store.sellingPrices.of(call.user, product) != null;
        if (set != update) {
            return Reply.fail(409, update ? "Harga jual " + product.nama + " belum diatur" : "Harga jual " + product.nama + " sudah diatur");
        }
        store.sellingPrices.put(call.user, product, (int) jenis, harga);
        return Reply.ok("Harga jual " + product.nama + " disimpan");
    }
}
