// Stand-in for the decompiler's name of Tink's KeyStatusType as the merged keyset code compares it
// (key.getStatus() != KeyStatus.ENABLED): the same enum constants.
package proto;

import com.google.crypto.tink.proto.KeyStatusType;

public final class KeyStatus {
    public static final KeyStatusType UNKNOWN_STATUS = KeyStatusType.UNKNOWN_STATUS;
    public static final KeyStatusType ENABLED = KeyStatusType.ENABLED;
    public static final KeyStatusType DISABLED = KeyStatusType.DISABLED;
    public static final KeyStatusType DESTROYED = KeyStatusType.DESTROYED;

    private KeyStatus() {
    }
}
