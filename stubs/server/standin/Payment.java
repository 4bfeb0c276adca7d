/*
 * Stand-in for the app's backend server: one payment through a payment method (a virtual
 * account, QRIS, a store code ...), kept in Deposits.payments under its id. A top-up ticket paid
 * through a method makes one (jenis "0"); a purchase or bill paid through a method makes one the
 * same way (jenis "1", namaproduk and tujuan set, idtransaksi its transaction), and its settle
 * step does the purchase once the payment is in.
 *
 * toJson() is the shape every reader of a payment parses:
 *   {id, namaproduk, deskripsi, tujuan, amount, admin, total, method: {id, nama, logo, deskripsi,
 *    method_key, admins}, jenis, status ("pending" | "sukses" | "gagal"), pesan,
 *    expire ("yyyy-MM-dd HH:mm:ss"), tanggal ("dd/MM/yyyy"), jam ("HH:mm:ss"), idtransaksi,
 *    detail: {va, bank} | {qr_code} | {bill_key, biller_code} | {va, bank, store_code} | {url}}
 * getPaymentDetail answers {detail: toJson()} (PaymentDetailModel, ObjectDataResponse); a
 * purchase answers {transaksi: toJson()} (PaymentModel, ObjectDataResponse 8); the payment
 * history lists toJson() rows (HistoryPaymentModel).
 */
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Payment {
    public final int id;
    /** The payer's phone number. */
    public final String nomor;
    /** "0" a top-up, "1" a purchase or bill. */
    public final String jenis;
    public String namaproduk = "";
    public String deskripsi = "";
    public String tujuan = "";
    public final long amount;
    public final long admin;
    /** The payment method as getPaymentMethods lists it. */
    public final JsonObject method;
    /** The method's own part ({va, bank}, {qr_code} ...), as the detail fragment of its key reads it. */
    public final JsonObject detail;
    public String status = "pending";
    public String pesan = "";
    public String idtransaksi = "";
    public final long created;
    public final long expiresAt;
    /** What happens once the payment is in (the top-up credit, the purchase); null for nothing. */
    public Runnable settle;

    Payment(int id, String nomor, String jenis, long amount, long admin, JsonObject method, JsonObject detail, long created, long expiresAt) {
        this.id = id;
        this.nomor = nomor;
        this.jenis = jenis;
        this.amount = amount;
        this.admin = admin;
        this.method = method;
        this.detail = detail;
        this.created = created;
        this.expiresAt = expiresAt;
    }

    public long total() {
        return amount + admin;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("namaproduk", namaproduk);
        json.addProperty("deskripsi", deskripsi);
        json.addProperty("tujuan", tujuan);
        json.addProperty("amount", amount);
        json.addProperty("admin", admin);
        json.addProperty("total", total());
        json.add("method", method.deepCopy());
        json.addProperty("jenis", jenis);
        json.addProperty("status", status);
        json.addProperty("pesan", pesan);
        json.addProperty("expire", format("yyyy-MM-dd HH:mm:ss", expiresAt));
        json.addProperty("tanggal", format("dd/MM/yyyy", created));
        json.addProperty("jam", format("HH:mm:ss", created));
        json.addProperty("idtransaksi", idtransaksi);
        json.add("detail", detail.deepCopy());
        return json;
    }

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
