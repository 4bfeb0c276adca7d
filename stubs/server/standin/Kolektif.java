/*
 * Stand-in for the app's backend server: the numbers a reseller keeps (KolektifCommands). Its
 * collective lists, each under one menu with its named numbers, and its saved destination numbers
 * per menu. Seeded from data.json "kolektif" [{nomor, menuid, nama, list: [{nama, nomor}]}] and
 * "nomortujuan" [{nomor, menuid, nama, tujuan}] (nomor: the reseller's phone number).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Kolektif {
    /** A named number: a row of a collective list, or a saved destination number. */
    public static final class Nomor {
        public final String id;
        public String nama;
        public String nomor;

        Nomor(String id, String nama, String nomor) {
            this.id = id;
            this.nama = nama;
            this.nomor = nomor;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("nama", nama);
            json.addProperty("nomor", nomor);
            return json;
        }
    }

    /** A collective list of a reseller under one menu. */
    public static final class NumberList {
        public final String id;
        public final String owner;
        public final String menuid;
        public String nama;
        public final List<Nomor> numbers = new ArrayList<>();

        NumberList(String id, String owner, String menuid, String nama) {
            this.id = id;
            this.owner = owner;
            this.menuid = menuid;
            this.nama = nama;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("nama", nama);
            json.addProperty("count", numbers.size());
            return json;
        }
    }

    /** A saved destination number of a reseller under one menu. */
    public static final class Saved {
        public final String owner;
        public final String menuid;
        public final Nomor nomor;

        Saved(String owner, String menuid, Nomor nomor) {
            this.owner = owner;
            this.menuid = menuid;
            this.nomor = nomor;
        }
    }

    public final List<NumberList> lists = new ArrayList<>();
    public final List<Saved> saved = new ArrayList<>();
    private int lastId;

    Kolektif(Store store) {
        for (JsonElement element : Store.array(store.extra, "kolektif")) {
            JsonObject seed = element.getAsJsonObject();
            NumberList list = addList(Store.normalizeNomor(Store.text(seed, "nomor", "")), Store.text(seed, "menuid", ""), Store.text(seed, "nama", ""));
            for (JsonElement row : Store.array(seed, "list")) {
                list.numbers.add(newNomor(Store.text(row.getAsJsonObject(), "nama", ""), Store.text(row.getAsJsonObject(), "nomor", "")));
            }
        }
        for (JsonElement element : Store.array(store.extra, "nomortujuan")) {
            JsonObject seed = element.getAsJsonObject();
            save(Store.normalizeNomor(Store.text(seed, "nomor", "")), Store.text(seed, "menuid", ""), Store.text(seed, "nama", ""), Store.text(seed, "tujuan", ""));
        }
    }

    Nomor newNomor(String nama, String nomor) {
        return new Nomor(String.valueOf(++lastId), nama, nomor);
    }

    NumberList addList(String owner, String menuid, String nama) {
        NumberList list = new NumberList(String.valueOf(++lastId), owner, menuid, nama);
        lists.add(list);
        return list;
    }

    /** Saves a destination number under a menu, unless the reseller has it there already. */
    Saved save(String owner, String menuid, String nama, String tujuan) {
        for (Saved one : saved) {
            if (one.owner.equals(owner) && one.menuid.equals(menuid) && one.nomor.nomor.equals(tujuan)) {
                return one;
            }
        }
        Saved one = new Saved(owner, menuid, newNomor(nama, tujuan));
        saved.add(one);
        return one;
    }

    /** The lists of a reseller under a menu, oldest first. */
    public List<NumberList> listsOf(String owner, String menuid) {
        List<NumberList> found = new ArrayList<>();
        for (NumberList list : lists) {
            if (list.owner.equals(owner) && list.menuid.equals(menuid)) {
                found.add(list);
            }
        }
        return found;
    }

    /** A reseller's list by id, or null. */
    public NumberList list(String owner, String id) {
        for (NumberList list : lists) {
            if (list.owner.equals(owner) && list.id.equals(id)) {
                return list;
            }
        }
        return null;
    }

    /** The saved numbers of a reseller under a menu. */
    public List<Saved> savedOf(String owner, String menuid) {
        List<Saved> found = new ArrayList<>();
        for (Saved one : saved) {
            if (one.owner.equals(owner) && one.menuid.equals(menuid)) {
                found.add(one);
            }
        }
        return found;
    }
}
