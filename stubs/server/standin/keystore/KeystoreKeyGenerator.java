/*
 * Stand-in for the device's Android keystore: its KeyGenerator. init() takes a
 * KeyGenParameterSpec; generateKey() makes the key with the JVM's own generator and keeps it in
 * the keystore under the spec's alias (replacing a key of that alias), as the device does.
 */
package standin.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class KeystoreKeyGenerator extends KeyGeneratorSpi {
    private final String algorithm;
    private final int defaultKeySize;
    private KeySpecs.Request request;
    private SecureRandom random;

    KeystoreKeyGenerator(String algorithm, int defaultKeySize) {
        this.algorithm = algorithm;
        this.defaultKeySize = defaultKeySize;
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("the Android keystore needs a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        // Only the alias and key size are read; the device also enforces the spec's purposes,
        // modes, paddings and authentication settings on each use, which this stub ignores.
        this.request = KeySpecs.read(params, defaultKeySize);
        this.random = random;
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new UnsupportedOperationException("the Android keystore needs a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (request == null) {
            throw new IllegalStateException("not initialized with a KeyGenParameterSpec");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance(algorithm, KeySpecs.delegate("KeyGenerator", algorithm));
            if (random != null) {
                generator.init(request.keySize, random);
            } else {
                generator.init(request.keySize);
            }
            // Unlike device keystore keys, whose getEncoded gives null, this key exposes its
            // bytes.
            SecretKey key = generator.generateKey();
            KeyVault.putSecret(request.alias, key, request.keySize);
            return key;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("key generation failed", e);
        }
    }
}
