// Stand-in for a zxing type as the Data Matrix decoder merged into app.ui.dialog.ImageViewHolder
// uses it (fields where zxing has getters), under the name that code imports.
package keypad;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Kind 8: the Reed-Solomon error corrector over a Galois field (zxing's ReedSolomonDecoder), which
 * it runs for decode.
 */
public final class KeypadLayoutConfig {
    public final int kind;
    public final ReedSolomonDecoder decoder;

    public KeypadLayoutConfig(int kind, GenericGF field) {
        this.kind = kind;
        this.decoder = new ReedSolomonDecoder(field);
    }

    /** Corrects received in place; twoS is the number of error-correction codewords. */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        decoder.decode(received, twoS);
    }
}
