/*
 * Stand-in for the app's backend server: bills (PLN, BPJS, PPOB billers, internet & TV), PLN
 * meters and reserved Omni packages, as the inquiry and the payment of the bill screens send them.
 *
 * Seed keys in data.json: "billers" (the products of these screens, in the shape of "products":
 * bill products with jenisproduk 3, whose harga is the admin fee, PLN tokens, and the menus' own
 * product codes OMNI, RTA, SDP, SMP, which have no operator), added to Store.products; and
 * "pelanggan" (Bill): the open bills and the meters, in Store.billing.
 *
 * There is no command of its own: PurchaseCommands.transaksi hands over to it
 *   - a transaksi with jenistrx 5 (the inquiry, no PIN, nothing debited): {kodeproduk (a bill
 *     product, or a meter's operator id), tujuan (the customer ID, or an Omni payment code)} ->
 *     data {idtrx "", pesan (the customer and the bill), status 1, saldo, data: {produk (harga =
 *     the bill plus the admin fee), operator}}; an unknown ID or a paid bill: sukses false,
 *     "not found";
 *   - the price of a purchase: a bill product costs the open bill of the ID plus the admin fee
 *     (none open: not found), and the bill is marked paid once its payment is debited; a menu's
 *     own product code (RTA, SDP, SMP) costs the package that kodeproduk2 names;
 *   - a purchase paid through a payment method (metode other than -1): nothing is debited, a
 *     pending Payment of the price and the method's admin fee is made (Store.deposits) and
 *     answered as data {transaksi: payment} (ObjectDataResponse 8); once its money is in
 *     (Deposits.pay) the purchase is done and recorded, and a bill is paid.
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
            store.billing.bills.add(Bill.fromJson(element.getAsJsonObject(), store));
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
            Operator operator = store.operators.get(bill.idoperator);
            JsonObject produk = product.toJson(operator);
            produk.addProperty("harga", total);
            produk.addProperty("hargapromo", total);
            JsonObject detail = new JsonObject();
            detail.add("produk", produk);
            detail.add("operator", operator == null ? new JsonObject() : operator.toJson(base));
            data.add("data", detail);
        }
        data.addProperty("pesan", pesan.toString());
        return Reply.ok(pesan.toString(), data);
    }

    /**
     * What the purchase costs: the package kodeproduk2 names when it is bought under another code,
     * a bill product its open bill plus its admin fee (-1 when none is open), else its price.
     */
    static long price(Store store, Product product, Call call) {
        Product paket = store.products.get(call.str("kodeproduk2", ""));
        if (paket != null && paket != product) {
            return paket.price();
        }
        if (product.jenisproduk != 3) {
            return product.price();
        }
        Bill bill = Bill.find(store, product.kode, call.str("tujuan", "").trim());
        return bill == null || bill.lunas ? -1 : bill.tagihan + product.price();
    }

    static Reply throughMethod(StandInServer server, Call call, Product product, String tujuan, long harga) {
        Store store = server.store();
        JsonObject method = TopupCommands.method(server, call.str("metode", ""));
        if (method == null) {
            return Reply.fail(404, "Metode pembayaran tidak dikenal");
        }
        User user = call.user;
        long expiresAt = System.currentTimeMillis() + Store.number(Store.object(store.extra, "topup"), "expire_minutes", 60) * 60000L;
        Payment payment = store.deposits.newPayment(user.nomor, "1", harga, TopupCommands.admin(method, harga), method,
                TopupCommands.detail(method, user), expiresAt);
        payment.namaproduk = product.nama;
        payment.deskripsi = product.deskripsi;
        payment.tujuan = tujuan;
        payment.pesan = "Menunggu pembayaran";
        payment.settle = () -> {
            Transaction trx = new Transaction(String.valueOf(1000001 + store.transactions.size()), user, product, tujuan,
                    call.str("menuid", ""), harga, System.currentTimeMillis());
            trx.status = 1;
            trx.sn = server.crypto().digits(16);
            trx.pesan = "Transaksi " + product.nama + " ke " + tujuan + " SUKSES. SN: " + trx.sn;
            store.transactions.add(trx);
            payment.idtransaksi = trx.id;
            paid(store, product, tujuan);
        };
        JsonObject data = new JsonObject();
        data.add("transaksi", payment.toJson());
        return Reply.ok(payment.pesan, data);
    }

    /** The bill of the ID is paid. */
    static void paid(Store store, Product product, String tujuan) {
        Bill bill = Bill.find(store, product.kode, tujuan);
        if (bill != null && product.jenisproduk == 3) {
            bill.lunas = true;
        }
    }
}
