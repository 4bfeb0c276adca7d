/*
 * Stand-in for the app's backend server: the reseller's collective ("kolektif") number lists and
 * its saved destination numbers (state in Store.kolektif, see Kolektif). Every command is a
 * registered user's, about its own lists and numbers only.
 *
 *   getKolektifList          {menuid} -> data [{id, nama, count}] (ListDataResponse 6)
 *   addKolektifList          {menuid, nama}
 *   updateKolektifList       {menuid, list_id, nama}
 *   deleteKolektifList       {menuid, list_id}
 *                            -> data {list: [the menu's lists]} (ListDataResponse 26); an empty
 *                            name is refused (sukses false) with the lists unchanged
 *   getKolektifListNomor     {id_list} -> data [{id, nama, nomor}] (ListDataResponse 5)
 *   addKolektifListNomor     {id_list, nama, nomor}
 *   updateKolektifListNomor  {nomor_id, list_id, nama, nomor}
 *   deleteKolektifListNomor  {id_nomor}
 *                            -> data {nomor: [the list's numbers]} (ListDataResponse 25); an empty
 *                            number is refused
 *   getResellerNomorTujuan   {menuid} -> data [{id, nama, nomor}] (ListDataResponse 19)
 *   updateResellerNomorTujuan {menuid, tujuanid, nama}
 *   deleteResellerNomorTujuan {tujuanid}
 *                            -> data {nomor: [the menu's saved numbers]} (ListDataResponse 27)
 * A list's numbers are bought or, for a bill product, inquired and paid over the collective socket
 * (CollectiveSocket); data.json's kolektif_produk and kolektif_tagihan seed such a product and bills.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class KolektifCommands {
    private final Store store;

    private KolektifCommands(StandInServer server) {
        this.store = server.store();
    }

    static void register(StandInServer server) {
        KolektifCommands kolektif = new KolektifCommands(server);
        server.store().kolektif = new Kolektif(server.store());
        // A postpaid product of a list's operator and the open bills of some of its numbers, so a
        // list can be inquired and its bills paid (seed keys kolektif_produk, kolektif_tagihan).
        for (JsonElement element : Store.array(server.store().extra, "kolektif_produk")) {
            Product product = Product.fromJson(element.getAsJsonObject());
            server.store().products.put(product.kode, product);
        }
        for (JsonElement element : Store.array(server.store().extra, "kolektif_tagihan")) {
            server.store().billing.bills.add(Bill.fromJson(element.getAsJsonObject(), server.store()));
        }
        server.on("getKolektifList", Command.Access.USER, false, kolektif::getKolektifList);
        server.on("addKolektifList", Command.Access.USER, false, kolektif::addKolektifList);
        server.on("updateKolektifList", Command.Access.USER, false, kolektif::updateKolektifList);
        server.on("deleteKolektifList", Command.Access.USER, false, kolektif::deleteKolektifList);
        server.on("getKolektifListNomor", Command.Access.USER, false, kolektif::getKolektifListNomor);
        server.on("addKolektifListNomor", Command.Access.USER, false, kolektif::addKolektifListNomor);
        server.on("updateKolektifListNomor", Command.Access.USER, false, kolektif::updateKolektifListNomor);
        server.on("deleteKolektifListNomor", Command.Access.USER, false, kolektif::deleteKolektifListNomor);
        server.on("getResellerNomorTujuan", Command.Access.USER, false, kolektif::getResellerNomorTujuan);
        server.on("updateResellerNomorTujuan", Command.Access.USER, false, kolektif::updateResellerNomorTujuan);
        server.on("deleteResellerNomorTujuan", Command.Access.USER, false, kolektif::deleteResellerNomorTujuan);
    }

    private Kolektif state() {
        return store.kolektif;
    }

    // ------------------------------------------------------------------ lists

    private JsonArray lists(Call call, String menuid) {
        JsonArray data = new JsonArray();
        for (Kolektif.NumberList list : state().listsOf(call.user.nomor, menuid)) {
            data.add(list.toJson());
        }
        return data;
    }

    /** The menu's lists under "list", as the list sheet reads them after a change. */
    private Reply listsReply(Call call, String menuid, boolean sukses, String message) {
        JsonObject data = new JsonObject();
        data.add("list", lists(call, menuid));
        return sukses ? Reply.ok(message, data) : Reply.fail(400, message, data);
    }

    Reply getKolektifList(Call call) {
        return Reply.ok("", lists(call, call.str("menuid", "")));
    }

    Reply addKolektifList(Call call) {
        String menuid = call.str("menuid", "");
        String nama = call.str("nama", "").trim();
        if (nama.isEmpty()) {
            return listsReply(call, menuid, false, "Nama list wajib diisi");
        }
        state().addList(call.user.nomor, menuid, nama);
        return listsReply(call, menuid, true, "List " + nama + " ditambahkan");
    }

    Reply updateKolektifList(Call call) {
        String menuid = call.str("menuid", "");
        Kolektif.NumberList list = state().list(call.user.nomor, call.str("list_id", ""));
        String nama = call.str("nama", "").trim();
        if (list == null || nama.isEmpty()) {
            return listsReply(call, menuid, false, list == null ? "List tidak ditemukan" : "Nama list wajib diisi");
        }
        list.nama = nama;
        return listsReply(call, menuid, true, "List diubah");
    }

    Reply deleteKolektifList(Call call) {
        String menuid = call.str("menuid", "");
        Kolektif.NumberList list = state().list(call.user.nomor, call.str("list_id", ""));
        if (list == null) {
            return listsReply(call, menuid, false, "List tidak ditemukan");
        }
        state().lists.remove(list);
        return listsReply(call, menuid, true, "List " + list.nama + " dihapus");
    }

    // ------------------------------------------------------------------ numbers of a list

    private static JsonArray numbers(List<Kolektif.Nomor> numbers) {
        JsonArray data = new JsonArray();
        for (Kolektif.Nomor nomor : numbers) {
            data.add(nomor.toJson());
        }
        return data;
    }

    /** The list's numbers under "nomor", as the number sheet reads them after a change. */
    private static Reply numbersReply(List<Kolektif.Nomor> numbers, boolean sukses, String message) {
        JsonObject data = new JsonObject();
        data.add("nomor", numbers(numbers));
        return sukses ? Reply.ok(message, data) : Reply.fail(400, message, data);
    }

    /** The reseller's list that holds the number with the id, or null. */
    private Kolektif.NumberList listOfNomor(Call call, String id) {
        for (Kolektif.NumberList list : state().lists) {
            if (list.owner.equals(call.user.nomor) && find(list.numbers, id) != null) {
                return list;
            }
        }
        return null;
    }

    private static Kolektif.Nomor find(List<Kolektif.Nomor> numbers, String id) {
        for (Kolektif.Nomor nomor : numbers) {
            if (nomor.id.equals(id)) {
                return nomor;
            }
        }
        return null;
    }

    Reply getKolektifListNomor(Call call) {
        Kolektif.NumberList list = state().list(call.user.nomor, call.str("id_list", ""));
        if (list == null) {
            return Reply.fail(404, "List tidak ditemukan");
        }
        return Reply.ok("", numbers(list.numbers));
    }

    Reply addKolektifListNomor(Call call) {
        Kolektif.NumberList list = state().list(call.user.nomor, call.str("id_list", ""));
        if (list == null) {
            return Reply.fail(404, "List tidak ditemukan");
        }
        String nomor = Store.normalizeNomor(call.str("nomor", ""));
        if (nomor.isEmpty()) {
            return numbersReply(list.numbers, false, "Nomor wajib diisi");
        }
        list.numbers.add(state().newNomor(call.str("nama", "").trim(), nomor));
        return numbersReply(list.numbers, true, "Nomor " + nomor + " ditambahkan");
    }

    Reply updateKolektifListNomor(Call call) {
        Kolektif.NumberList list = state().list(call.user.nomor, call.str("list_id", ""));
        Kolektif.Nomor entry = list == null ? null : find(list.numbers, call.str("nomor_id", ""));
        if (entry == null) {
            return Reply.fail(404, "Nomor tidak ditemukan");
        }
        String nomor = Store.normalizeNomor(call.str("nomor", ""));
        if (nomor.isEmpty()) {
            return numbersReply(list.numbers, false, "Nomor wajib diisi");
        }
        entry.nama = call.str("nama", "").trim();
        entry.nomor = nomor;
        return numbersReply(list.numbers, true, "Nomor diubah");
    }

    Reply deleteKolektifListNomor(Call call) {
        String id = call.str("id_nomor", "");
        Kolektif.NumberList list = listOfNomor(call, id);
        if (list == null) {
            return Reply.fail(404, "Nomor tidak ditemukan");
        }
        list.numbers.remove(find(list.numbers, id));
        return numbersReply(list.numbers, true, "Nomor dihapus");
    }

    // ------------------------------------------------------------------ saved destination numbers

    private JsonArray saved(Call call, String menuid) {
        JsonArray data = new JsonArray();
        for (Kolektif.Saved one : state().savedOf(call.user.nomor, menuid)) {
            data.add(one.nomor.toJson());
        }
        return data;
    }

    private Kolektif.Saved savedById(Call call, String id) {
        for (Kolektif.Saved one : state().saved) {
            if (one.owner.equals(call.user.nomor) && one.nomor.id.equals(id)) {
                return one;
            }
        }
        return null;
    }

    Reply getResellerNomorTujuan(Call call) {
        return Reply.ok("", saved(call, call.str("menuid", "")));
    }

    Reply updateResellerNomorTujuan(Call call) {
        Kolektif.Saved one = savedById(call, call.str("tujuanid", ""));
        if (one == null) {
            return Reply.fail(404, "Nomor tidak ditemukan");
        }
        one.nomor.nama = call.str("nama", "").trim();
        JsonObject data = new JsonObject();
        data.add("nomor", saved(call, one.menuid));
        return Reply.ok("Nomor diubah", data);
    }

    Reply deleteResellerNomorTujuan(Call call) {
        Kolektif.Saved one = savedById(call, call.str("tujuanid", ""));
        if (one == null) {
            return Reply.fail(404, "Nomor tidak ditemukan");
        }
        state().saved.remove(one);
        JsonObject data = new JsonObject();
        data.add("nomor", saved(call, one.menuid));
        return Reply.ok("Nomor dihapus", data);
    }
}
