/*
 * Stand-in for the app's backend server: the commands of the start and the home screen, which
 * anyone may send (the home screen also shows to a guest):
 *   getSettings    -> data {primarycolor, secondarycolor, jenis_update, versi_update, link_update}
 *                     (AppConfigResponse; Splash and MainHomeFragment)
 *   getMenu        -> data [{title, order, max_menu, menu: [{id, nama, imgurl, type, operators,
 *                     order, ..., sub: [...]}]}] (ListDataResponse 4 -> KategoriModel; the type is
 *                     what MenuNavigator opens; a weburl given relative in the data is
 *                     answered absolute against this server, which serves it from "pages")
 *   getBanners     -> data [{id, nama, targeturl, imgurl, order}] (ListDataResponse default ->
 *                     BannerModel)
 *   getRunningText -> data {runningtext} (HomeSettingsHandler 1)
 *   getPopup       -> data {popup: image address, absolute} (HomeResponseHandler 1 ->
 *                     PopupDialog; "" shows no popup)
 * Image addresses are relative to the base URL (the app loads getbase() + imgurl); the popup and
 * a weburl the app loads as given, so those are answered absolute.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeCommands {
    private final StandInServer server;
    private final Store store;

    private HomeCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(StandInServer server) {
        HomeCommands home = new HomeCommands(server);
        server.on("getSettings", Command.Access.ANYONE, false, home::getSettings);
        server.on("getMenu", Command.Access.ANYONE, false, home::getMenu);
        server.on("getBanners", Command.Access.ANYONE, false, home::getBanners);
        server.on("getRunningText", Command.Access.ANYONE, false, home::getRunningText);
        server.on("getPopup", Command.Access.ANYONE, false, home::getPopup);
    }

    Reply getSettings(Call call) {
        JsonObject data = store.settings.deepCopy();
        if (!data.has("primarycolor") || !data.has("secondarycolor")) {
            return Reply.fail(500, "Pengaturan aplikasi belum lengkap");
        }
        for (String key : new String[]{"jenis_update", "versi_update", "link_update"}) {
            if (!data.has(key)) {
                data.addProperty(key, key.equals("jenis_update") ? "tidak_ada" : "");
            }
        }
        return Reply.ok("", data);
    }

    Reply getMenu(Call call) {
        JsonArray menus = store.menus.deepCopy();
        for (JsonElement kategori : menus) {
            absoluteWebUrls(Store.array(kategori.getAsJsonObject(), "menu"));
        }
        return Reply.ok("", menus);
    }

    /** An address of this server's given relative, as the app loads it (it adds no base). */
    private String absolute(String address) {
        return address.matches("(?i)https?://.*") ? address : server.url() + address;
    }

    /** The weburl of each menu and sub-menu, made absolute against the server's URL. */
    private void absoluteWebUrls(JsonArray menu) {
        for (JsonElement item : menu) {
            JsonObject tile = item.getAsJsonObject();
            String weburl = Store.text(tile, "weburl", "");
            if (!weburl.isEmpty()) {
                tile.addProperty("weburl", absolute(weburl));
            }
            absoluteWebUrls(Store.array(tile, "sub"));
        }
    }

    Reply getBanners(Call call) {
        return Reply.ok("", store.banners.deepCopy());
    }

    Reply getRunningText(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("runningtext", store.runningText);
        return Reply.ok("", data);
    }

    Reply getPopup(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("popup", store.popup.isEmpty() ? "" : absolute(store.popup));
        return Reply.ok("", data);
    }
}
