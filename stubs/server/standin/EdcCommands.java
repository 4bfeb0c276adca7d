/*
 * Stand-in for the app's backend server: the registration of a reseller as an EDC merchant
 * (NorbeBexActivity), one per user, kept in Store.edc by phone number. The registration fee is
 * the product "EDC_REG_<TYPE>" of data.json "products" (its nama is the EDC type, as the app's
 * dropdown shows it; the code is the type upper-cased, spaces as underscores, as the app makes it).
 *   getResellerEDC     {} -> data: the user's registration {id, status, status_pembayaran, pesan,
 *                         the form's fields, the photos' addresses} (ObjectDataResponse 5), or
 *                         null when there is none (the app then shows the empty form)
 *   edcProduct         {} -> data {type: price} for every EDC type on sale (ObjectDataResponse 0)
 *   createResellerEDC  (multipart) {payment_method, the four steps' fields} + a JPEG file part per
 *                         new photo (foto_ktp, foto_selfie_ktp, foto_lokasi_usaha_dari_depan,
 *                         foto_selfie_di_lokasi_usaha, foto_kk, screenshot_nobu_go), or the
 *                         address the held (failed) registration has for it. Paid from the balance
 *                         (payment_method -1): the fee is debited (Store.move) and recorded as a
 *                         purchase of the EDC_REG product; any other method leaves the payment
 *                         pending. The registration is kept with status "pending". Refused, with
 *                         nothing changed: an unknown type, a missing field (REQUIRED) or photo,
 *                         too little balance, or a registration that is not a failed one already held.
 * A back office (a test) decides a registration by setting its status: accepted, failed ...
 */
package standin;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class EdcCommands {
    static final String[] PHOTOS = {"foto_ktp", "foto_selfie_ktp", "foto_lokasi_usaha_dari_depan",
            "foto_selfie_di_lokasi_usaha", "foto_kk", "screenshot_nobu_go"};
    static final String[] REQUIRED = {"nama_toko", "alamat_toko", "no_ktp", "nama_pemilik_sesuai_ktp", "no_rekening_nobu"};

    private final Store store;

    private EdcCommands(StandInServer server) {
        this.store = server.store();
    }

    static void register(StandInServer server) {
        EdcCommands edc = new EdcCommands(server);
        server.on("getResellerEDC", Command.Access.USER, false, edc::getResellerEDC);
        server.on("edcProduct", Command.Access.USER, false, edc::edcProduct);
        server.on("createResellerEDC", Command.Access.USER, false, edc::createResellerEDC);
    }

    Reply getResellerEDC(Call call) {
        JsonObject registration = store.edc.get(call.user.nomor);
        return Reply.ok("", registration == null ? JsonNull.INSTANCE : registration.deepCopy());
    }

    Reply edcProduct(Call call) {
        JsonObject prices = new JsonObject();
        for (Product product : store.products.values()) {
            if (product.aktif == 1 && product.kode.startsWith("EDC_REG_")) {
                prices.addProperty(product.nama, product.price());
            }
        }
        return Reply.ok("", prices);
    }

    Reply createResellerEDC(Call call) {
        User user = call.user;
        JsonObject held = store.edc.get(user.nomor);
        if (held != null && !Store.text(held, "status", "").matches("(?i)failed|gagal")) {
            return Reply.fail(409, "Pendaftaran EDC anda sudah ada (status " + Store.text(held, "status", "") + ")");
        }
        String tipe = call.str("tipe_edc", "").trim();
        Product product = store.products.get("EDC_REG_" + tipe.replaceAll("\\s+", "_").toUpperCase());
        if (tipe.isEmpty() || product == null || product.aktif != 1) {
            return Reply.fail(404, "Tipe EDC " + tipe + " tidak tersedia");
        }
        for (String key : REQUIRED) {
            if (call.str(key, "").trim().isEmpty()) {
                return Reply.fail(400, "Data pendaftaran belum lengkap: " + key);
            }
        }
        for (String photo : PHOTOS) {
            FilePart file = call.files.get(photo);
            boolean sentBefore = held != null && call.str(photo, "").equals(Store.text(held, photo, null));
            if ((file == null || file.bytes.length == 0) && !sentBefore) {
                return Reply.fail(400, "Foto " + photo + " wajib diunggah");
            }
        }
        boolean balance = "-1".equals(call.str("payment_method", ""));
        long harga = product.price();
        if (balance && user.saldo < harga) {
            return Reply.fail(402, "Saldo anda tidak cukup untuk biaya pendaftaran EDC " + tipe + " (Rp " + harga + ")");
        }
        JsonObject registration = call.data.deepCopy();
        registration.remove("payment_method");
        for (String photo : PHOTOS) {
            FilePart file = call.files.get(photo);
            if (file != null && file.bytes.length > 0) {
                String path = "upload/edc/" + user.nomor + "/" + photo + "-" + store.uploads.size() + ".jpg";
                store.uploads.put(path, file);
                registration.addProperty(photo, path);
            }
        }
        registration.addProperty("id", held != null ? Store.text(held, "id", "") : String.valueOf(store.edc.size() + 1));
        registration.addProperty("status", "pending");
        registration.addProperty("status_pembayaran", balance ? "sukses" : "pending");
        registration.addProperty("pesan", "Pendaftaran EDC " + tipe + " sedang diverifikasi");
        if (balance) {
            Transaction trx = new Transaction(String.valueOf(1000001 + store.transactions.size()), user, product, user.nomor,
                    "", harga, System.currentTimeMillis());
            store.move(user, -harga, "Pendaftaran EDC " + tipe + " #" + trx.id);
            trx.status = 1;
            trx.pesan = "Biaya pendaftaran EDC " + tipe + " SUKSES";
            trx.saldoakhir = user.saldo;
            store.transactions.add(trx);
            registration.addProperty("idtrx", trx.id);
        }
        store.edc.put(user.nomor, registration);
        return Reply.ok("Pendaftaran EDC " + tipe + " berhasil dikirim dan sedang diverifikasi", null);
    }
}
