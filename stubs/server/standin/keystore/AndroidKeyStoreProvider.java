/*
 * Stand-in for the device's Android keystore (the platform's "AndroidKeyStore" JCA provider),
 * for the tests that run the app against the stand-in for its backend server. Robolectric has no
 * AndroidKeyStore, so AppUtils (device RSA key, biometric AES key) and EncryptedSharedPreferences
 * (its MasterKey) would fail with "AndroidKeyStore not found". A test installs this provider once:
 *
 *     AndroidKeyStoreProvider.install();
 *
 * It offers, under the provider name "AndroidKeyStore", a KeyStore, a KeyPairGenerator (RSA, EC)
 * and a KeyGenerator (AES, HmacSHA256) that take android.security.keystore.KeyGenParameterSpec
 * (its keystore alias and key size) and keep the keys in memory for the life of the JVM, as the
 * device keeps them across app starts. Keys are plain JCA keys, so the usual providers' Cipher
 * works with them; a key never leaves this memory, but nothing here asks for a user's biometric
 * before a key is used.
 */
package standin.keystore;

import java.security.Provider;
import java.security.Security;
import java.util.Map;

public final class AndroidKeyStoreProvider extends Provider {
    private static final long serialVersionUID = 1L;

    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the Android keystore: keys held in memory");
        // Only these five services exist here. The device's provider also offers Cipher,
        // Signature, Mac and KeyFactory, which here come from the JVM's providers.
        putService(new Engine(this, "KeyStore", NAME, () -> new MemoryKeyStore()));
        putService(new Engine(this, "KeyPairGenerator", "RSA", () -> new KeystoreKeyPairGenerator("RSA", 2048)));
        putService(new Engine(this, "KeyPairGenerator", "EC", () -> new KeystoreKeyPairGenerator("EC", 256)));
        putService(new Engine(this, "KeyGenerator", "AES", () -> new KeystoreKeyGenerator("AES", 128)));
        putService(new Engine(this, "KeyGenerator", "HmacSHA256", () -> new KeystoreKeyGenerator("HmacSHA256", 256)));
    }

    /**
     * Adds the provider after the JVM's own ones (as Android does), so that a plain
     * KeyPairGenerator.getInstance("RSA") still gets an ordinary generator; only callers that
     * name "AndroidKeyStore" get the keystore one. Installing twice does nothing.
     */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** Forgets every key, as a freshly installed app on a new device. */
    public static void reset() {
        KeyVault.clear();
    }

    /** The aliases of the keys held now (for tests). */
    public static Map<String, KeyVault.Entry> heldKeys() {
        return KeyVault.snapshot();
    }

    /** A service that makes its engine directly, so no class lookup by name is needed. */
    private static final class Engine extends Provider.Service {
        private final java.util.function.Supplier<Object> maker;

        Engine(Provider provider, String type, String algorithm, java.util.function.Supplier<Object> maker) {
            super(provider, type, algorithm, maker.get().getClass().getName(), null, null);
            this.maker = maker;
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return maker.get();
        }
    }
}
