/*
 * Stand-in for the app's backend server: the account's own settings and devices.
 *   editProfil      (encrypted) {nama, email, alamat, referral: the alias} -> changes the profile;
 *                   the alias must be free; data = user (EditProfilClickListener)
 *   gantiPin        (encrypted) {pin, newpin: RSA-OAEP(hex PIN)} -> the old PIN must be right;
 *                   the new one (4 to 6 digits) is in force from then on (GantiPinClickListener)
 *   deleteBiometric (encrypted) {pin: RSA-OAEP(hex PIN)} -> with the right PIN the device may drop
 *                   the PIN it keeps for biometric unlock (ActionDispatcher.kt onCipherReady)
 *   getLogins       -> data [{id, nomorhp, info, created_at}] the user's sessions (DeviceLoginModel)
 *   hapusLogin      (encrypted) {id, pin: the PIN as typed} -> with the right PIN, ends that
 *                   session of the user (ResultCallback 0)
 * A wrong PIN gets 401 and changes nothing.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;

final class ProfileCommands {
    private final Store store;
    private final Crypto crypto;

    private ProfileCommands(StandInServer server) {
        this.store = server.store();
        this.crypto = server.crypto();
        store.logins = new Logins(store, crypto);
    }

    static void register(StandInServer server) {
        ProfileCommands profile = new ProfileCommands(server);
        server.on("editProfil", Command.Access.USER, true, profile::editProfil);
        server.on("gantiPin", Command.Access.USER, true, profile::gantiPin);
        server.on("deleteBiometric", Command.Access.USER, true, profile::deleteBiometric);
        server.on("getLogins", Command.Access.USER, false, profile::getLogins);
        server.on("hapusLogin", Command.Access.USER, true, profile::hapusLogin);
    }

    Reply editProfil(Call call) {
        String nama = call.str("nama", "").trim();
        String alias = call.str("referral", "").trim();
        if (nama.isEmpty() || alias.isEmpty()) {
            return Reply.fail(400, "Nama dan alias wajib diisi");
        }
        User holder = store.findUser(alias);
        if (holder != null && holder != call.user) {
            return Reply.fail(409, "Alias " + alias + " sudah dipakai");
        }
        call.user.nama = nama;
        call.user.email = call.str("email", "").trim();
        call.user.alamat = call.str("alamat", "").trim();
        call.user.alias = alias;
        return Reply.ok("Profil berhasil diubah", call.user.toJson(store));
    }

    Reply gantiPin(Call call) {
        String pin;
        String newPin;
        try {
            pin = crypto.decryptPin(call.str("pin", ""));
            newPin = crypto.decryptPin(call.str("newpin", ""));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(400, "PIN tidak dapat dibaca");
        }
        if (!pin.equals(call.user.pin)) {
            return Reply.fail(401, "PIN lama salah");
        }
        if (!newPin.matches("[0-9]{4,6}")) {
            return Reply.fail(400, "PIN baru harus 4 sampai 6 angka");
        }
        call.user.pin = newPin;
        return Reply.ok("PIN berhasil diganti");
    }

    Reply deleteBiometric(Call call) {
        try {
            if (!crypto.decryptPin(call.str("pin", "")).equals(call.user.pin)) {
                return Reply.fail(401, "PIN salah");
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(400, "PIN tidak dapat dibaca");
        }
        return Reply.ok("Login biometrik telah dinonaktifkan");
    }

    Reply getLogins(Call call) {
        JsonArray list = new JsonArray();
        for (Session session : store.sessions.values()) {
            if (session.nomor.equals(call.user.nomor)) {
                Logins.Login login = store.logins.of(session);
                JsonObject item = new JsonObject();
                item.addProperty("id", login.id);
                item.addProperty("nomorhp", session.nomor);
                item.addProperty("info", login.info);
                item.addProperty("created_at", login.createdAt);
                list.add(item);
            }
        }
        return Reply.ok("", list);
    }

    Reply hapusLogin(Call call) {
        if (!call.str("pin", "").equals(call.user.pin)) {
            return Reply.fail(401, "PIN salah");
        }
        Session session = store.logins.sessionOf(store, call.str("id", ""));
        if (session == null || !session.nomor.equals(call.user.nomor)) {
            return Reply.fail(404, "Perangkat tidak ditemukan");
        }
        store.sessions.remove(session.token);
        return Reply.ok("Perangkat telah dikeluarkan");
    }
}
