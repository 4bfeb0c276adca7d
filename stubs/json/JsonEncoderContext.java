// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (not served): writes a value
// as JSON, using the configured encoder for its class, arrays/collections/maps element by element,
// and the fallback encoder for other objects. Used by app.callback.ActionDispatcher.serialize.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON, recursing into arrays, collections and maps and passing other objects to
 * a per-class or fallback encoder.
 */
public final class JsonEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, JsonEncoderConfig.ObjectEncoder> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.ValueEncoder> valueEncoders;
    private final JsonEncoderConfig.ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer out, Map<Class<?>, JsonEncoderConfig.ObjectEncoder> objectEncoders,
            Map<Class<?>, JsonEncoderConfig.ValueEncoder> valueEncoders, JsonEncoderConfig.ObjectEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value. */
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (value.getClass().isArray()) {
            // A byte[] becomes an array of numbers here, while the library writes it as one Base64
            // string.
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes a name through String.valueOf here, while the library throws an
                // EncodingException for a key that is not a String.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            JsonEncoderConfig.ObjectEncoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    /** Writes one named field of the object being encoded; null values are skipped when so set. */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    public void close() throws IOException {
        writer.flush();
    }
}
