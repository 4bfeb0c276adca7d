/*
 * Stand-in for the device's Android keystore: reads what its generators need from an
 * android.security.keystore.KeyGenParameterSpec (by its getters, so the spec class may come from
 * any class loader, e.g. Robolectric's), and finds the JVM's own engine to make the key material.
 */
package standin.keystore;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

final class KeySpecs {

    /** What a generator takes from the spec. */
    static final class Request {
        final String alias;
        final int keySize;

        Request(String alias, int keySize) {
            this.alias = alias;
            this.keySize = keySize;
        }
    }

    private KeySpecs() {
    }

    /** The alias and key size of a KeyGenParameterSpec; a size left unset (-1) takes the default. */
    static Request read(AlgorithmParameterSpec spec, int defaultKeySize) throws InvalidAlgorithmParameterException {
        if (spec == null || !spec.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
            throw new InvalidAlgorithmParameterException("the Android keystore takes a KeyGenParameterSpec, not "
                    + (spec == null ? "null" : spec.getClass().getName()));
        }
        try {
            // Only the alias and size are read. Purposes, paddings, digests and
            // user-authentication settings are ignored, though the device's keystore enforces
            // them.
            Method alias = spec.getClass().getMethod("getKeystoreAlias");
            Method size = spec.getClass().getMethod("getKeySize");
            String name = (String) alias.invoke(spec);
            int keySize = (Integer) size.invoke(spec);
            if (name == null || name.isEmpty()) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec without a keystore alias");
            }
            return new Request(name, keySize > 0 ? keySize : defaultKeySize);
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException("unreadable KeyGenParameterSpec", e);
        }
    }

    /** The first installed provider other than this stand-in that offers the engine. */
    static Provider delegate(String type, String algorithm) {
        for (Provider provider : Security.getProviders()) {
            if (!AndroidKeyStoreProvider.NAME.equals(provider.getName()) && provider.getService(type, algorithm) != null) {
                return provider;
            }
        }
        throw new IllegalStateException("no provider of " + type + "." + algorithm + " besides the keystore");
    }
}
