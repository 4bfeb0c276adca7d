// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (package-private): a pooled SHA-256
// digest.
package P0;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class f_2 implements FactoryPools.Poolable {
    public final MessageDigest i;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public f_2() {
        try {
            this.i = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
