// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package viewutil;

/** A group of error-correction blocks of one size: how many, and their data codewords. */
public final class BlockGroup {
    public final int count;
    public final int dataCodewords;

    public BlockGroup(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
