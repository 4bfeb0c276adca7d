// Stand-in for Tink's Util.getKeysetInfo (package-private in tink-android 1.8.0): the keyset's
// metadata without key material.
package crypto;

import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.Keyset;

public final class KeysetUtil {
    /** The size of a non-raw output prefix (marker byte and key id). */
    public static final int marker = com.google.crypto.tink.CryptoFormat.NON_RAW_PREFIX_SIZE;

    private KeysetUtil() {
    }

    public static KeysetInfo getKeysetInfo(Keyset keyset) {
        KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.getPrimaryKeyId());
        for (Keyset.Key key : keyset.getKeyList()) {
            info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(key.getKeyData().getTypeUrl())
                    .setStatus(key.getStatus())
                    .setOutputPrefixType(key.getOutputPrefixType())
                    .setKeyId(key.getKeyId())
                    .build());
        }
        return info.build();
    }
}
