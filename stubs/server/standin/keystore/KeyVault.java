/*
 * Stand-in for the device's Android keystore: the memory that holds its keys, by alias, for the
 * life of the JVM (see AndroidKeyStoreProvider).
 */
package standin.keystore;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyVault {

    /** One key of the keystore: a secret key, or a private key with its public key's certificate. */
    public static final class Entry {
        public final Key key;
        public final Certificate certificate;
        public final Date created;
        public final int keySize;

        Entry(Key key, Certificate certificate, int keySize) {
            this.key = key;
            this.certificate = certificate;
            this.created = new Date();
            this.keySize = keySize;
        }

        public boolean isPrivateKey() {
            return key instanceof PrivateKey;
        }
    }

    /**
     * One static map for the whole JVM. Unlike the device, where each app has its own keys, every
     * caller shares these keys.
     */
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    private KeyVault() {
    }

    static synchronized void putSecret(String alias, Key key, int keySize) {
        ENTRIES.put(alias, new Entry(key, null, keySize));
    }

    static synchronized void putPair(String alias, PrivateKey key, PublicKey publicKey, int keySize) {
        ENTRIES.put(alias, new Entry(key, new KeystoreCertificate(publicKey, alias), keySize));
    }

    static synchronized void putCertificate(String alias, Certificate certificate) {
        ENTRIES.put(alias, new Entry(null, certificate, 0));
    }

    static synchronized Entry get(String alias) {
        return alias == null ? null : ENTRIES.get(alias);
    }

    static synchronized boolean remove(String alias) {
        return ENTRIES.remove(alias) != null;
    }

    static synchronized void clear() {
        ENTRIES.clear();
    }

    static synchronized Map<String, Entry> snapshot() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(ENTRIES));
    }
}
