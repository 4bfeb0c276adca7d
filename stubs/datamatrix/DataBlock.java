// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package datamatrix;

/** One block of data and error-correction codewords. */
public final class DataBlock {
    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }
}
