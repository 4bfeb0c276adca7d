/*
 * Stand-in for the device's Android keystore: its KeyPairGenerator. initialize() takes a
 * KeyGenParameterSpec; generateKeyPair() makes the pair with the JVM's own generator and keeps it
 * in the keystore under the spec's alias (replacing a key of that alias), as the device does.
 */
package standin.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public final class KeystoreKeyPairGenerator extends KeyPairGeneratorSpi {
    private final String algorithm;
    private final int defaultKeySize;
    private KeySpecs.Request request;
    private SecureRandom random;

    KeystoreKeyPairGenerator(String algorithm, int defaultKeySize) {
        this.algorithm = algorithm;
        this.defaultKeySize = defaultKeySize;
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
        throw new InvalidParameterException("the Android keystore needs a KeyGenParameterSpec");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        this.request = KeySpecs.read(params, defaultKeySize);
        this.random = random;
    }

    @Override
    public KeyPair generateKeyPair() {
        if (request == null) {
            throw new IllegalStateException("not initialized with a KeyGenParameterSpec");
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, KeySpecs.delegate("KeyPairGenerator", algorithm));
            if (random != null) {
                generator.initialize(request.keySize, random);
            } else {
                generator.initialize(request.keySize);
            }
            // The pair comes from the JVM's provider, so the private key's getEncoded() gives its
            // bytes; on the device it returns null.
            KeyPair pair = generator.generateKeyPair();
            KeyVault.putPair(request.alias, pair.getPrivate(), pair.getPublic(), request.keySize);
            return pair;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("key pair generation failed", e);
        }
    }
}
