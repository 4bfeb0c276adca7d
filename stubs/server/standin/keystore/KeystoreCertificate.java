/*
 * Stand-in for the device's Android keystore: the certificate it keeps beside a generated key
 * pair. The real keystore makes a self-signed X.509 certificate; callers only read its public key
 * (keyStore.getCertificate(alias).getPublicKey()), which is what this one carries.
 */
package standin.keystore;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Arrays;

public final class KeystoreCertificate extends Certificate {
    private static final long serialVersionUID = 1L;
    private final PublicKey publicKey;
    private final String alias;

    KeystoreCertificate(PublicKey publicKey, String alias) {
        super("StandIn");
        this.publicKey = publicKey;
        this.alias = alias;
    }

    @Override
    public PublicKey getPublicKey() {
        return publicKey;
    }

    /** The encoded public key (SubjectPublicKeyInfo); there is no signed certificate body. */
    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        return publicKey.getEncoded();
    }

    /** Self-issued: it verifies only against its own public key. */
    @Override
    public void verify(PublicKey key) throws CertificateException {
        if (key == null || !Arrays.equals(key.getEncoded(), publicKey.getEncoded())) {
            throw new CertificateException("not the key of " + alias);
        }
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException {
        // sigProvider is ignored, whereas an X.509 certificate's verify checks its signature with
        // that provider's engine.
        verify(key);
    }

    @Override
    public String toString() {
        return "KeystoreCertificate[" + alias + ", " + publicKey.getAlgorithm() + "]";
    }
}
