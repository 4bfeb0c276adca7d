/*
 * Declares a callback that writes key bytes and a value into a MessageDigest.
 */
package app.image.core;

import java.security.MessageDigest;

public interface KeyValueUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
