/*
 * Stand-in for the app's backend server: a reseller's downlines (the users whose upline is its
 * idreseller) and balance transfers to them. Only the caller's own downlines can be reached.
 *   getDownline          -> data [user] of the caller's downlines (ListDataResponse 2 -> UserModel)
 *   updateDownlineStatus (encrypted) {downline: idreseller, status 1 active | 0 inactive}
 *   updateDownline       (encrypted) {downline, markup: whole number >= 0}
 *   registerDownline     (encrypted) {nomor, nama, alamat, markup ("" = 0), provinsi, kota,
 *                        distrik} -> a new reseller under the caller (upline = its idreseller),
 *                        who logs in with that number; data = the new user. A number already
 *                        registered or not valid, or an empty name or address, fails.
 *   transferSaldo        (encrypted) {downline, nominal, force_transfer 0|1, auth_type,
 *                        transfer_auth: RSA-OAEP(hex PIN)} -> moves nominal from the caller's
 *                        balance to the downline's (Store.move on both) and records a Transfer.
 *                        A wrong PIN, too little balance or an unknown downline fails and moves
 *                        nothing. The same downline and amount again within SAME_TRANSFER_MS
 *                        fails with code 409 unless force_transfer is 1 (TransferSaldoCallback
 *                        then offers to send it again anyway).
 */
package standin;

import com.google.gson.JsonArray;

import java.security.GeneralSecurityException;

final class DownlineCommands {
    /** How long after a transfer the same downline and amount count as "the same transfer". */
    static final long SAME_TRANSFER_MS = 10 * 60 * 1000L;

    private final Store store;
    private final Crypto crypto;

    private DownlineCommands(StandInServer server) {
        this.store = server.store();
        this.crypto = server.crypto();
    }

    static void register(StandInServer server) {
        DownlineCommands downlines = new DownlineCommands(server);
        server.on("getDownline", Command.Access.USER, false, downlines::getDownline);
        server.on("updateDownlineStatus", Command.Access.USER, true, downlines::updateDownlineStatus);
        server.on("updateDownline", Command.Access.USER, true, downlines::updateDownline);
        server.on("registerDownline", Command.Access.USER, true, downlines::registerDownline);
        server.on("transferSaldo", Command.Access.USER, true, downlines::transferSaldo);
    }

    Reply getDownline(Call call) {
        JsonArray list = new JsonArray();
        for (User downline : store.downlinesOf(call.user.idreseller)) {
            list.add(downline.toJson(store));
        }
        return Reply.ok("", list);
    }

    /** The caller's downline of that idreseller, or null. */
    private User downline(Call call) {
        User downline = store.findUser(call.str("downline", ""));
        return downline != null && call.user.idreseller.equals(downline.upline) ? downline : null;
    }

    Reply updateDownlineStatus(Call call) {
        User downline = downline(call);
        if (downline == null) {
            return Reply.fail(404, "Downline tidak ditemukan");
        }
        long status = call.num("status", -1);
        if (status != 0 && status != 1) {
            return Reply.fail(400, "Status tidak valid");
        }
        downline.aktif = (int) status;
        return Reply.ok("Downline " + downline.nama + (status == 1 ? " telah diaktifkan" : " telah dinonaktifkan"));
    }

    Reply updateDownline(Call call) {
        User downline = downline(call);
        if (downline == null) {
            return Reply.fail(404, "Downline tidak ditemukan");
        }
        long markup = call.num("markup", -1);
        if (markup < 0) {
            return Reply.fail(400, "Markup harus berupa angka");
        }
        downline.markup = markup;
        return Reply.ok("Data downline " + downline.nama + " telah disimpan");
    }

    Reply registerDownline(Call call) {
        String nomor = Store.normalizeNomor(call.str("nomor", ""));
        if (!Store.validNomor(nomor)) {
            return Reply.fail(400, "Nomor HP tidak valid");
        }
        if (store.user(nomor) != null) {
            return Reply.fail(409, "Nomor " + nomor + " sudah terdaftar");
        }
        String nama = call.str("nama", "").trim();
        String alamat = call.str("alamat", "").trim();
        if (nama.isEmpty() || alamat.isEmpty()) {
            return Reply.fail(400, "Nama dan alamat wajib diisi");
        }
        long markup = call.num("markup", call.str("markup", "").trim().isEmpty() ? 0 : -1);
        if (markup < 0) {
            return Reply.fail(400, "Markup harus berupa angka");
        }
        User user = new User(nomor);
        user.idreseller = store.newResellerId();
        user.alias = user.idreseller;
        user.nama = nama;
        user.alamat = alamat;
        user.markup = markup;
        user.provinsi = call.str("provinsi", "0");
        user.kota = call.str("kota", "0");
        user.distrik = call.str("distrik", "0");
        user.upline = call.user.idreseller;
        store.users.put(nomor, user);
        return Reply.ok("Downline " + nama + " berhasil didaftarkan dengan ID " + user.idreseller, user.toJson(store));
    }

    Reply transferSaldo(Call call) {
        User user = call.user;
        User downline = downline(call);
        if (downline == null) {
            return Reply.fail(404, "Downline tidak ditemukan");
        }
        long nominal = call.num("nominal", 0);
        if (nominal <= 0) {
            return Reply.fail(400, "Nominal tidak valid");
        }
        String pin;
        try {
            pin = crypto.decryptPin(call.str("transfer_auth", ""));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(400, "PIN tidak dapat dibaca");
        }
        if (!pin.equals(user.pin)) {
            return Reply.fail(401, "PIN salah");
        }
        if (user.saldo < nominal) {
            return Reply.fail(402, "Saldo anda tidak cukup");
        }
        boolean force = call.num("force_transfer", 0) == 1;
        long now = System.currentTimeMillis();
        if (!force) {
            for (Transfer done : store.transfers) {
                if (done.from.equals(user.idreseller) && done.to.equals(downline.idreseller) && done.jumlah == nominal && now - done.time < SAME_TRANSFER_MS) {
                    return Reply.fail(409, "Transfer " + nominal + " ke " + downline.nama + " baru saja dilakukan. Kirim lagi?");
                }
            }
        }
        store.move(user, -nominal, "Transfer saldo ke " + downline.idreseller + " " + downline.nama);
        store.move(downline, nominal, "Transfer saldo dari " + user.idreseller + " " + user.nama);
        store.transfers.add(new Transfer(String.format("TRF%05d", store.transfers.size() + 1), user, downline, nominal, force, now));
        return Reply.ok("Transfer saldo " + nominal + " ke " + downline.nama + " berhasil");
    }
}
