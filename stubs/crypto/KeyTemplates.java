// Stand-in for the Tink Registry internals merged into app.dispatch.TaskDispatcher.getPrimitive (the
// registry's logger and wrapper map are private in tink-android 1.8.0): primitives are made by the
// served Registry; wrappers registered here wrap a primitive set by primitive class.
package crypto;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class KeyTemplates {
    public static final Logger logger = Logger.getLogger(Registry.class.getName());
    public static final ConcurrentHashMap wrapperRegistry = new ConcurrentHashMap();

    private KeyTemplates() {
    }

    public static Object createPrimitive(String typeUrl, ByteString value, Class primitiveClass) throws GeneralSecurityException {
        return Registry.getPrimitive(typeUrl, value, primitiveClass);
    }
}
