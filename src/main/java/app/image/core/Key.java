/*
 * Declares the disk-cache key contract: write identifying bytes into a MessageDigest and give
 * value equality. CHARSET is UTF-8, for turning strings into those bytes.
 */
package app.image.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
