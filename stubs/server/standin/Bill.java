/*
 * Stand-in for the app's backend server: a customer of a biller, seeded from data.json "pelanggan":
 * a bill that is open for an ID (idpelanggan, the bill product "produk", tagihan, the period in
 * "keterangan"), or a prepaid meter of an operator (idoperator, no tagihan) whose tokens are sold
 * as products. A paid bill is lunas and is not found by the next inquiry.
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
    public boolean lunas;

    private Bill(JsonObject json, Store store) {
        idpelanggan = Store.text(json, "idpelanggan", "");
        produk = Store.text(json, "produk", "");
        Product product = store.products.get(produk);
        idoperator = Store.text(json, "idoperator", product == null ? "" : product.idoperator);
        nama = Store.text(json, "nama", "");
        keterangan = Store.text(json, "keterangan", "");
        tagihan = Store.number(json, "tagihan", 0);
    }

    static Bill fromJson(JsonObject json, Store store) {
        return new Bill(json, store);
    }

    /** The customer an inquiry names: by its bill product or, for a meter, its operator. */
    static Bill find(Store store, String kode, String idpelanggan) {
        for (Bill bill : store.bills) {
            if (bill.idpelanggan.equals(idpelanggan) && (bill.produk.equals(kode) || (bill.produk.isEmpty() && bill.idoperator.equals(kode)))) {
                return bill;
            }
        }
        return null;
    }
}
