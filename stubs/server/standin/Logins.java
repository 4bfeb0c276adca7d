/*
 * Stand-in for the app's backend server: the logged-in devices (getLogins / hapusLogin). Each
 * session gets a login record with a public id (the token stays secret), the device info the
 * server holds for it (a JSON text of brand, model, androidVersion ...; "" when unknown) and the
 * time it logged in. The data file may seed logins of other devices ("logins": [{nomor, info,
 * created_at "dd-MM-yyyy HH:mm:ss"}]), each with a session of its own.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Logins {
    /** One session as the device list shows it. */
    public static final class Login {
        public final String id;
        public final String info;
        public final String createdAt;

        Login(String id, String info, String createdAt) {
            this.id = id;
            this.info = info;
            this.createdAt = createdAt;
        }
    }

    /** By session token. */
    private final Map<String, Login> bySession = new LinkedHashMap<>();
    private int lastId;

    Logins(Store store, Crypto crypto) {
        for (JsonElement element : Store.array(store.extra, "logins")) {
            JsonObject seed = element.getAsJsonObject();
            Session session = new Session(crypto.token(24), Store.normalizeNomor(Store.text(seed, "nomor", "")), "", "");
            store.sessions.put(session.token, session);
            bySession.put(session.token, new Login(String.valueOf(++lastId), Store.text(seed, "info", ""), Store.text(seed, "created_at", "")));
        }
    }

    /** The record of a session, made when the list first names it. */
    public Login of(Session session) {
        return bySession.computeIfAbsent(session.token, token -> new Login(String.valueOf(++lastId), "",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(session.created))));
    }

    /** The session whose login has the id, or null. */
    public Session sessionOf(Store store, String id) {
        for (Session session : store.sessions.values()) {
            Login login = bySession.get(session.token);
            if (login != null && login.id.equals(id)) {
                return session;
            }
        }
        return null;
    }
}
