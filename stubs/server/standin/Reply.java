/*
 * Stand-in for the app's backend server: one reply, in the shape the app's BaseResponse and the
 * response classes read: {"sukses": bool, "code": status, "message": text, "data": ...}. The HTTP
 * status is always 200 (Volley would turn any other into an error before the app reads the body);
 * the status the app checks is "code" (e.g. 503 keeps the session at getUser).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    public final boolean sukses;
    public final int code;
    public final String message;
    public final JsonElement data;

    private Reply(boolean sukses, int code, String message, JsonElement data) {
        this.sukses = sukses;
        this.code = code;
        this.message = message == null ? "" : message;
        this.data = data == null ? JsonNull.INSTANCE : data;
    }

    public static Reply ok(String message, JsonElement data) {
        return new Reply(true, 200, message, data);
    }

    public static Reply ok(String message) {
        return new Reply(true, 200, message, null);
    }

    /** A reply the app takes as answered, under a code other than 200 (e.g. 19, "confirm first"). */
    public static Reply ok(int code, String message, JsonElement data) {
        return new Reply(true, code, message, data);
    }

    public static Reply fail(int code, String message) {
        return new Reply(false, code, message, null);
    }

    public static Reply fail(int code, String message, JsonElement data) {
        return new Reply(false, code, message, data);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("sukses", sukses);
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", data);
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
