// Stand-in for a zxing type as the Data Matrix decoder merged into app.ui.dialog.ImageViewHolder
// uses it (fields where zxing has getters), under the name that code imports.
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

/** The Galois fields of the decoders; dataMatrixField is GF(256) of Data Matrix. */
public final class FiniteField {
    public static final GenericGF dataMatrixField = GenericGF.DATA_MATRIX_FIELD_256;

    private FiniteField() {
    }
}
