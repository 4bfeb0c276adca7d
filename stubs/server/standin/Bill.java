/*
 * Stand-in for the app's backend server: a customer of a biller, seeded from data.json "pelanggan":
 * a bill that is open for an ID (idpelanggan, the bill product "produk", tagihan, the period in
 * "keterangan"), or a prepaid meter of an operator (idoperator, no tagihan) whose tokens are sold
 * as products. An Omni package reserved for a number (getOmniKode) is a bill too, found by its
 * payment code (kode) as well. A paid bill is lunas and is not found by the next inquiry.
 */
package standin;

import com.google.gson.JsonObject;

public final class Bill {
    public final String idpelanggan;
    /** The bill product (kodeproduk) it is paid with; "" for a meter. */
    public final String produk;
    public final String idoperator;
    public final String nama;
    public final String keterangan;
    public final long tagihan;
    /** The payment code it is also found by ("" for none). */
    public String kode = "";
    public boolean lunas;

    Bill(String idpelanggan, String produk, String idoperator, String nama, String keterangan, long tagihan) {
        this.idpelanggan = idpelanggan;
        this.produk = produk;
        this.idoperator = idoperator;
        this.nama = nama;
        this.keterangan = keterangan;
        this.tagihan = tagihan;
    }

    static Bill fromJson(JsonObject json, Store store) {
        String produk = Store.text(json, "produk", "");
        Product product = store.products.get(produk);
        return new Bill(Store.text(json, "idpelanggan", ""), produk,
                Store.text(json, "idoperator", product == null ? "" : product.idoperator), Store.text(json, "nama", ""),
                Store.text(json, "keterangan", ""), Store.number(json, "tagihan", 0));
    }

    /**
     * The customer an inquiry or a payment names: by its bill product or, for a meter, its
     * operator; an open bill before a paid one, the latest first.
     */
    static Bill find(Store store, String kode, String id) {
        Bill paid = null;
        for (int i = store.billing.bills.size() - 1; i >= 0; i--) {
            Bill bill = store.billing.bills.get(i);
            boolean named = bill.idpelanggan.equals(id) || bill.kode.equals(id);
            if (named && (bill.produk.equals(kode) || (bill.produk.isEmpty() && bill.idoperator.equals(kode)))) {
                if (!bill.lunas) {
                    return bill;
                }
                paid = bill;
            }
        }
        return paid;
    }
}
