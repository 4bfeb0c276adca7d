package json;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Maps the server's JSON to the app's models with Gson; a field's JSON name comes from its
 * {@link JsonField}, else from the field name.
 */
public final class JsonMapper {
    private final Gson gson;

    public JsonMapper() {
        // Built once and reused; a Gson instance is thread-safe after create().
        this.gson = new GsonBuilder()
                .setFieldNamingStrategy(JsonMapper::jsonName)
                .setExclusionStrategies(new ExclusionStrategy() {
                    // A model's drawable (an operator's logo) is view state, never in the JSON.
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        // Subclasses of Drawable are skipped too, both when parsing and when
                        // writing.
                        return Drawable.class.isAssignableFrom(field.getDeclaredClass());
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> type) {
                        // Whole classes are never skipped; only Drawable fields are.
                        return false;
                    }
                })
                .create();
    }

    private static String jsonName(Field field) {
        JsonField name = field.getAnnotation(JsonField.class);
        // Without the annotation the Java field name is used as is, e.g. field kode maps to key
        // "kode".
        return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(field);
    }

    /** Parses JSON into the given (possibly generic) type, e.g. a list type. */
    public Object fromJson(String json, Type type) {
        // Null or empty JSON gives null; malformed JSON throws JsonSyntaxException.
        return gson.fromJson(json, type);
    }

    /** Parses JSON into one object of the class. */
    public Object fromJsonClass(Class<?> type, String json) {
        // Argument order is class first, then JSON, unlike fromJson(String, Type).
        return gson.fromJson(json, type);
    }

    /** Second names of fromJsonClass / fromJson used by the code. */
    public Object fromJson(Class<?> type, String json) {
        // Shares its name with fromJson(String, Type) but takes its arguments reversed; the first
        // argument's type picks the overload.
        return fromJsonClass(type, json);
    }

    public Object mapObject(Class<?> type, String json) {
        return fromJsonClass(type, json);
    }

    public Object mapTyped(String json, Type type) {
        return fromJson(json, type);
    }

    /** Writes the value as JSON of the given type to the writer. */
    public void write(Object value, Type type, JsonWriter writer) throws IOException {
        // Passing the type keeps generic element types that value.getClass() would lose.
        gson.toJson(value, type, writer);
    }
}
