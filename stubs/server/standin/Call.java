/*
 * Stand-in for the app's backend server: one command as it arrived, after the server opened it:
 * the command name and its "data" (from {"command", "data"}, from the AES-GCM "r1" wrapping, or
 * from the form fields of a multipart body), whether it came encrypted, the retry23 header, the
 * session that the auth-23 header named (null without one) and that session's user.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

public final class Call {
    public final String command;
    public final JsonObject data;
    public final boolean encrypted;
    public final boolean multipart;
    public final String retry;
    public final Session session;
    public final User user;
    public final Map<String, FilePart> files;
    /** The reply, once the handler gave it (for the server's log). */
    public volatile Reply reply;

    Call(String command, JsonObject data, boolean encrypted, boolean multipart, String retry, Session session, User user, Map<String, FilePart> files) {
        this.command = command;
        this.data = data == null ? new JsonObject() : data;
        this.encrypted = encrypted;
        this.multipart = multipart;
        this.retry = retry;
        this.session = session;
        this.user = user;
        this.files = files == null ? Collections.emptyMap() : files;
    }

    /** A field as text (the app sends most fields as strings), or null when absent or null. */
    public String str(String key) {
        JsonElement value = data.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field as text, or the default when absent, null or blank. */
    public String str(String key, String otherwise) {
        String value = str(key);
        return value == null || value.trim().isEmpty() ? otherwise : value;
    }

    /** A field as a whole number, or the default when absent or not a number. */
    public long num(String key, long otherwise) {
        String value = str(key);
        if (value == null) {
            return otherwise;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public boolean has(String key) {
        return str(key) != null;
    }

    @Override
    public String toString() {
        return command + (encrypted ? " (r1)" : "") + " " + data + (session == null ? "" : " as " + session.nomor)
                + (reply == null ? "" : " -> " + reply);
    }
}
