// Stand-in for androidx.core.provider.CallbackWithHandler (package-private in androidx.core 1.6.0):
// the font request callback that a finished font load is handed back to, on the caller's handler.
package E4;

import androidx.core.provider.FontsContractCompat;

/**
 * Holds only the callback; CallbackWithHandler also keeps a Handler.
 */
public final class D_2 {
    /** The wrapped font request callback. */
    public final FontsContractCompat.FontRequestCallback j;

    public D_2(FontsContractCompat.FontRequestCallback callback) {
        this.j = callback;
    }
}
