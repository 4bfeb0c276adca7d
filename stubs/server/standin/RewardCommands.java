/*
 * Stand-in for the app's backend server: prizes for points and the commission, for the signed-in
 * user. The prizes are the data file's "rewards" ({idhadiahpoin, hadiah, jumlahpoin, imgurl,
 * jenishadiah, nomor}; imgurl relative to the base URL).
 *   getRewards   -> data [prize] (ListDataResponse 20 -> HadiahModel), imgurl as a full address
 *                   (the app loads it as given)
 *   tukarHadiah  (encrypted) {hadiah: idhadiahpoin} -> takes the prize's points and records a
 *                   Redeem (HADIAH); too few points fails and takes nothing
 *   redeemKomisi {} -> moves all the commission to the balance (Store.move) and records a Redeem
 *                   (KOMISI); no commission fails
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RewardCommands {
    private final StandInServer server;
    private final Store store;

    private RewardCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(StandInServer server) {
        RewardCommands rewards = new RewardCommands(server);
        server.on("getRewards", Command.Access.USER, false, rewards::getRewards);
        server.on("tukarHadiah", Command.Access.USER, true, rewards::tukarHadiah);
        server.on("redeemKomisi", Command.Access.USER, false, rewards::redeemKomisi);
    }

    /** A prize as the app reads it, its image under this server's address. */
    private JsonObject prize(JsonObject seed) {
        JsonObject prize = seed.deepCopy();
        String imgurl = Store.text(seed, "imgurl", "");
        if (!imgurl.isEmpty() && !imgurl.contains("://")) {
            prize.addProperty("imgurl", server.url() + imgurl);
        }
        return prize;
    }

    Reply getRewards(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement seed : Store.array(store.extra, "rewards")) {
            list.add(prize(seed.getAsJsonObject()));
        }
        return Reply.ok("", list);
    }

    Reply tukarHadiah(Call call) {
        String id = call.str("hadiah", "");
        for (JsonElement seed : Store.array(store.extra, "rewards")) {
            JsonObject prize = prize(seed.getAsJsonObject());
            if (!id.equals(Store.text(prize, "idhadiahpoin", null))) {
                continue;
            }
            User user = call.user;
            long poin = Store.number(prize, "jumlahpoin", 0);
            String nama = Store.text(prize, "hadiah", "");
            if (user.poin < poin) {
                return Reply.fail(402, "Poin anda tidak cukup untuk " + nama + " (" + poin + " poin, anda punya " + user.poin + ")");
            }
            user.poin -= poin;
            store.redeems.add(Redeem.hadiah(user, id, nama, Store.text(prize, "imgurl", ""), poin));
            return Reply.ok(nama + " berhasil ditukar dengan " + poin + " poin");
        }
        return Reply.fail(404, "Hadiah tidak ditemukan");
    }

    Reply redeemKomisi(Call call) {
        User user = call.user;
        long komisi = user.komisi;
        if (komisi <= 0) {
            return Reply.fail(400, "Tidak ada komisi untuk ditarik");
        }
        user.komisi = 0;
        store.move(user, komisi, "Penarikan komisi");
        store.redeems.add(Redeem.komisi(user, komisi));
        return Reply.ok("Komisi " + komisi + " telah dipindahkan ke saldo");
    }
}
