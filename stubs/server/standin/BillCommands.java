/*
 * Stand-in for the app's backend server: bills (PLN, BPJS, PPOB billers, internet & TV) and PLN
 * meters, as the inquiry and the payment of the bill screens send them.
 *
 * Seed keys in data.json: "billers" (the bill products, in the shape of "products", with
 * jenisproduk 3; harga is the admin fee), added to Store.products so getProdukByOperator lists
 * them; and "pelanggan" (Bill): the open bills and the meters, in Store.bills.
 *
 * There is no command of its own: PurchaseCommands.transaksi hands over to it
 *   - a transaksi with jenistrx 5 (the inquiry, no PIN, nothing debited): {kodeproduk (a bill
 *     product, or a meter's operator id), tujuan (the customer ID)} -> data {idtrx "", pesan (the
 *     customer and the bill), status 1, saldo, data: {produk (harga = the bill plus the admin
 *     fee), operator}}; an unknown ID or a paid bill: sukses false, "not found";
 *   - the price of a bill product: the open bill of the ID plus the admin fee (none open: not
 *     found), and the bill is marked paid once its payment is debited.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class BillCommands {
    private BillCommands() {
    }

    static void register(StandInServer server) {
        Store store = server.store();
        for (JsonElement element : Store.array(store.extra, "billers")) {
            Product product = Product.fromJson(element.getAsJsonObject());
            store.products.put(product.kode, product);
        }
        for (JsonElement element : Store.array(store.extra, "pelanggan")) {
            store.bills.add(Bill.fromJson(element.getAsJsonObject(), store));
        }
    }

    static String rupiah(long amount) {
        return "Rp " + String.format(Locale.GERMANY, "%,d", amount);
    }

    /** transaksi with jenistrx 5: the customer and the bill, for the ID (tujuan). */
    static Reply inquiry(Store store, Call call, String base) {
        String kode = call.str("kodeproduk", "");
        String tujuan = call.str("tujuan", "").trim();
        Bill bill = Bill.find(store, kode, tujuan);
        if (bill == null || bill.lunas) {
            return Reply.fail(404, bill == null ? "ID Pelanggan " + tujuan + " tidak ditemukan" : "Tagihan " + tujuan + " sudah lunas");
        }
        StringBuilder pesan = new StringBuilder("ID Pelanggan: " + bill.idpelanggan + "\nNama: " + bill.nama);
        if (!bill.keterangan.isEmpty()) {
            pesan.append('\n').append(bill.keterangan);
        }
        JsonObject data = new JsonObject();
        data.addProperty("idtrx", "");
        data.addProperty("status", 1);
        data.addProperty("saldo", call.user.saldo);
        Product product = store.products.get(bill.produk);
        if (product != null) {
            long total = bill.tagihan + product.price();
            pesan.append("\nTagihan: ").append(rupiah(bill.tagihan)).append("\nAdmin: ").append(rupiah(product.price()))
                    .append("\nTotal: ").append(rupiah(total));
            Operator operator = store.operators.get(product.idoperator);
            JsonObject produk = product.toJson(operator);
            produk.addProperty("harga", total);
            produk.addProperty("hargapromo", total);
            JsonObject detail = new JsonObject();
            detail.add("produk", produk);
            detail.add("operator", operator.toJson(base));
            data.add("data", detail);
        }
        data.addProperty("pesan", pesan.toString());
        return Reply.ok(pesan.toString(), data);
    }

    /** What a purchase of the product for the ID costs: a bill product the open bill plus its admin fee, -1 when none is open. */
    static long price(Store store, Product product, String tujuan) {
        if (product.jenisproduk != 3) {
            return product.price();
        }
        Bill bill = Bill.find(store, product.kode, tujuan);
        return bill == null || bill.lunas ? -1 : bill.tagihan + product.price();
    }

    /** The bill of the ID is paid. */
    static void paid(Store store, Product product, String tujuan) {
        Bill bill = Bill.find(store, product.kode, tujuan);
        if (bill != null && product.jenisproduk == 3) {
            bill.lunas = true;
        }
    }
}
