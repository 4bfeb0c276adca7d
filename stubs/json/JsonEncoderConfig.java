// Stand-in for the configuration of firebase-encoders-json's JsonDataEncoderBuilder (not served):
// the encoders per class, the fallback for classes without one, and whether null values are left
// out. Used by app.callback.ActionDispatcher.serialize.
package json;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    /** Writes one object's fields through JsonEncoderContext.add(name, value). */
    public interface ObjectEncoder {
        void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
    }

    /** Writes one value as a single JSON value through JsonEncoderContext.add(value). */
    public interface ValueEncoder {
        void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
    }

    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
