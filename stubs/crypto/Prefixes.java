// Stand-in for Tink's CryptoFormat constant as merged into app.dispatch.TaskDispatcher: the empty
// output prefix of RAW keys.
package crypto;

import com.google.crypto.tink.CryptoFormat;

public final class Prefixes {
    public static final byte[] RAW_PREFIX = CryptoFormat.RAW_PREFIX;

    private Prefixes() {
    }
}
