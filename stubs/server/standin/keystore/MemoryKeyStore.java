/*
 * Stand-in for the device's Android keystore: its KeyStore, over the keys in KeyVault. Loading
 * takes no stream (keyStore.load(null)), as on the device; storing to a stream is not possible.
 */
package standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

public final class MemoryKeyStore extends KeyStoreSpi {

    @Override
    public Key engineGetKey(String alias, char[] password) {
        KeyVault.Entry entry = KeyVault.get(alias);
        // A stored private or secret key comes back as a plain software key whose getEncoded gives
        // its bytes, whereas keys from the device's keystore give null there.
        return entry == null ? null : entry.key;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        KeyVault.Entry entry = KeyVault.get(alias);
        if (entry == null || entry.certificate == null) {
            return null;
        }
        return new Certificate[]{entry.certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        KeyVault.Entry entry = KeyVault.get(alias);
        // A generated pair's certificate here is not an X509Certificate, unlike the device's
        // self-signed X.509 one, so a caller that casts to X509Certificate fails.
        return entry == null ? null : entry.certificate;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        KeyVault.Entry entry = KeyVault.get(alias);
        return entry == null ? null : new Date(entry.created.getTime());
    }

    /** Imports a key: a private key needs its certificate chain, whose first entry holds its public key. */
    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        if (key instanceof PrivateKey) {
            if (chain == null || chain.length == 0) {
                throw new KeyStoreException("a private key needs its certificate chain");
            }
            KeyVault.putPair(alias, (PrivateKey) key, chain[0].getPublicKey(), 0);
        } else if (key != null) {
            KeyVault.putSecret(alias, key, key.getEncoded() == null ? 0 : key.getEncoded().length * 8);
        } else {
            throw new KeyStoreException("no key");
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("encoded key entries are not supported by the Android keystore");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
        KeyVault.putCertificate(alias, cert);
    }

    @Override
    public void engineDeleteEntry(String alias) {
        KeyVault.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(KeyVault.snapshot().keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return KeyVault.get(alias) != null;
    }

    @Override
    public int engineSize() {
        return KeyVault.snapshot().size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        KeyVault.Entry entry = KeyVault.get(alias);
        return entry != null && entry.key != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        KeyVault.Entry entry = KeyVault.get(alias);
        return entry != null && entry.key == null && entry.certificate != null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, KeyVault.Entry> e : KeyVault.snapshot().entrySet()) {
            if (cert != null && cert.equals(e.getValue().certificate)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("the Android keystore cannot be written to a stream");
    }

    /** The device keystore is always there: load(null) opens it; a stream is refused. */
    @Override
    public void engineLoad(InputStream stream, char[] password) {
        if (stream != null) {
            throw new IllegalArgumentException("the Android keystore is loaded with load(null)");
        }
    }
}
