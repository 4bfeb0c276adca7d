/*
 * Stand-in for the app's backend server: the regions of the address pickers (RegisterActivity and
 * RegisterDownlineFragment), a small tree seeded from data.json "regions":
 * [{id, nama, kota: [{id, nama, distrik: [{id, nama}]}]}]. Each level answers as a list of
 * {id, nama} (ListDataResponse 17 ProvinsiModel, 7 KotaModel, 1 DistrikModel):
 *   getProvinsi                -> every province
 *   getKota    {provinsi: id}  -> the cities of that province
 *   getDistrik {kota: id}      -> the districts of that city
 * An id the tree lacks gets 404 and no list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RegionCommands {
    private final JsonArray provinces;

    private RegionCommands(Store store) {
        this.provinces = Store.array(store.extra, "regions");
    }

    static void register(StandInServer server) {
        RegionCommands regions = new RegionCommands(server.store());
        server.on("getProvinsi", Command.Access.ANYONE, false, regions::getProvinsi);
        server.on("getKota", Command.Access.ANYONE, false, regions::getKota);
        server.on("getDistrik", Command.Access.ANYONE, false, regions::getDistrik);
    }

    Reply getProvinsi(Call call) {
        return Reply.ok("", names(provinces));
    }

    Reply getKota(Call call) {
        return children(provinces, call.str("provinsi", ""), "kota");
    }

    Reply getDistrik(Call call) {
        JsonArray cities = new JsonArray();
        for (JsonElement province : provinces) {
            cities.addAll(Store.array(province.getAsJsonObject(), "kota"));
        }
        return children(cities, call.str("kota", ""), "distrik");
    }

    /** The named children of the entry with the id, as {id, nama}. */
    private Reply children(JsonArray entries, String id, String level) {
        for (JsonElement entry : entries) {
            if (Store.text(entry.getAsJsonObject(), "id", "").equals(id)) {
                return Reply.ok("", names(Store.array(entry.getAsJsonObject(), level)));
            }
        }
        return Reply.fail(404, "Wilayah " + id + " tidak ditemukan");
    }

    private static JsonArray names(JsonArray entries) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(entry.getAsJsonObject(), "id", ""));
            item.addProperty("nama", Store.text(entry.getAsJsonObject(), "nama", ""));
            list.add(item);
        }
        return list;
    }
}
