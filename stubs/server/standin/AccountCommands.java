/*
 * Stand-in for the app's backend server: signing in, the account and signing out.
 *   login      {nomor, metode 1 SMS | 2 WhatsApp} -> issues an OTP for the number and "sends" it
 *              (the outbox); data {key: reference, metode[, nomorcenter]} (LoginActivity)
 *   loginOtp   (encrypted) {nomor, otp, key: device public key, firebasetoken} -> checks the OTP.
 *              Right: a new session; data {hp, auth: RSA-OAEP(session token) under the device
 *              key, authkey: the server's public key, registered, user (when registered)}
 *              (TransactionResponse 0, ActionDispatcher 5, LoginOtpRunnable).
 *              Wrong: sukses false, data {try: tries left}; at 0 (or with no OTP pending) the app
 *              starts the login again.
 *   register   (encrypted, a session) {nama, alamat, provinsi, kota, distrik, referral,
 *              pin: RSA-OAEP(hex PIN)} -> the session's number becomes a reseller; data = user
 *   getUser    (a registered user) {firebasetoken} -> data = user (ObjectDataResponse 7);
 *              without a session 401, for a number not registered 403 (the app then forgets
 *              the session, as for any failure but 503)
 *   logout     -> ends the session (always succeeds)
 *   hapusAkun  (encrypted, a registered user) -> deletes the account and all its sessions
 */
package standin;

import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;

final class AccountCommands {
    private final StandInServer server;
    private final Store store;
    private final Crypto crypto;

    private AccountCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
        this.crypto = server.crypto();
    }

    static void register(StandInServer server) {
        AccountCommands account = new AccountCommands(server);
        server.on("login", Command.Access.ANYONE, false, account::login);
        server.on("loginOtp", Command.Access.ANYONE, true, account::loginOtp);
        server.on("register", Command.Access.SESSION, true, account::register);
        server.on("getUser", Command.Access.USER, false, account::getUser);
        server.on("logout", Command.Access.ANYONE, false, account::logout);
        server.on("hapusAkun", Command.Access.USER, true, account::hapusAkun);
    }

    Reply login(Call call) {
        String nomor = Store.normalizeNomor(call.str("nomor", ""));
        long metode = call.num("metode", 1);
        if (!Store.validNomor(nomor)) {
            return Reply.fail(400, "Nomor HP tidak valid");
        }
        if (metode != 1 && metode != 2) {
            return Reply.fail(400, "Metode pengiriman OTP tidak dikenal");
        }
        Otp otp = new Otp(nomor, crypto.digits(store.otpDigits), crypto.token(8), (int) metode, store.otpTries,
                System.currentTimeMillis() + store.otpSeconds * 1000L);
        store.otps.put(nomor, otp);
        store.lastOtp = otp;
        String channel = metode == 2 ? "whatsapp" : "sms";
        store.outbox.add(new Message(nomor, channel, "Kode OTP anda " + otp.code + ". Jangan berikan kode ini kepada siapa pun."));
        server.log("OTP for " + nomor + " by " + channel + ": " + otp.code);
        JsonObject data = new JsonObject();
        data.addProperty("key", otp.reference);
        data.addProperty("metode", otp.metode);
        if (metode == 2 && !store.nomorCenter.isEmpty()) {
            data.addProperty("nomorcenter", store.nomorCenter);
        }
        return Reply.ok("Kode OTP telah dikirim ke " + nomor + (metode == 2 ? " lewat WhatsApp" : " lewat SMS"), data);
    }

    Reply loginOtp(Call call) {
        String nomor = Store.normalizeNomor(call.str("nomor", ""));
        String code = call.str("otp", "").trim();
        Otp otp = store.otps.get(nomor);
        if (otp == null || System.currentTimeMillis() > otp.expiresAt) {
            store.otps.remove(nomor);
            return Reply.fail(410, "Kode OTP tidak berlaku lagi, minta kode baru", tries(0));
        }
        if (!otp.code.equals(code)) {
            otp.triesLeft--;
            if (otp.triesLeft <= 0) {
                store.otps.remove(nomor);
            }
            return Reply.fail(401, "Kode OTP salah", tries(Math.max(0, otp.triesLeft)));
        }
        String deviceKey = call.str("key", "");
        if (deviceKey.isEmpty()) {
            return Reply.fail(400, "Kunci perangkat tidak ada", tries(otp.triesLeft));
        }
        String token = crypto.token(24);
        String sealedToken;
        try {
            sealedToken = crypto.encryptRsaOaep(token, deviceKey);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(400, "Kunci perangkat tidak valid", tries(otp.triesLeft));
        }
        store.otps.remove(nomor);
        store.sessions.put(token, new Session(token, nomor, deviceKey, call.str("firebasetoken", "")));
        User user = store.user(nomor);
        JsonObject data = new JsonObject();
        data.addProperty("hp", nomor);
        data.addProperty("auth", sealedToken);
        data.addProperty("authkey", crypto.serverPublicKey());
        data.addProperty("registered", user != null);
        if (user != null) {
            data.add("user", user.toJson(store));
        }
        return Reply.ok(user != null ? "Login berhasil" : "Nomor belum terdaftar, silakan daftar", data);
    }

    Reply register(Call call) {
        String nomor = call.session.nomor;
        if (store.user(nomor) != null) {
            return Reply.fail(409, "Nomor " + nomor + " sudah terdaftar");
        }
        String nama = call.str("nama", "").trim();
        String alamat = call.str("alamat", "").trim();
        if (nama.isEmpty() || alamat.isEmpty()) {
            return Reply.fail(400, "Nama dan alamat wajib diisi");
        }
        if (!call.has("pin")) {
            return Reply.fail(400, "PIN wajib diisi");
        }
        String pin;
        try {
            pin = crypto.decryptPin(call.str("pin"));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(400, "PIN tidak dapat dibaca");
        }
        if (!pin.matches("[0-9]{4,6}")) {
            return Reply.fail(400, "PIN harus berupa angka");
        }
        String upline = "";
        String referral = call.str("referral", "").trim();
        if (!referral.isEmpty()) {
            User referrer = store.findUser(referral);
            if (referrer == null) {
                return Reply.fail(404, "Kode referral " + referral + " tidak ditemukan");
            }
            upline = referrer.idreseller;
        }
        User user = new User(nomor);
        user.idreseller = store.newResellerId();
        user.alias = user.idreseller;
        user.nama = nama;
        user.alamat = alamat;
        user.provinsi = call.str("provinsi", "0");
        user.kota = call.str("kota", "0");
        user.distrik = call.str("distrik", "0");
        user.pin = pin;
        user.upline = upline;
        store.users.put(nomor, user);
        return Reply.ok("Pendaftaran berhasil, selamat bergabung", user.toJson(store));
    }

    Reply getUser(Call call) {
        String token = call.str("firebasetoken");
        if (token != null) {
            call.session.firebaseToken = token;
        }
        return Reply.ok("", call.user.toJson(store));
    }

    Reply logout(Call call) {
        if (call.session != null) {
            store.sessions.remove(call.session.token);
        }
        return Reply.ok("Anda telah keluar");
    }

    Reply hapusAkun(Call call) {
        User user = call.user;
        store.users.remove(user.nomor);
        store.endSessions(user.nomor);
        for (User downline : store.downlinesOf(user.idreseller)) {
            downline.upline = "";
        }
        return Reply.ok("Akun anda telah dihapus");
    }

    private static JsonObject tries(int left) {
        JsonObject data = new JsonObject();
        data.addProperty("try", left);
        return data;
    }
}
