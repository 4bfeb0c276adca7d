// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package blocks;

import viewutil.BlockGroup;

/** The error-correction blocks of a symbol version: EC codewords per block and the block groups. */
public final class BlockSet {
    public final int ecCodewordsPerBlock;
    public final Object groups;

    public BlockSet(int ecCodewordsPerBlock, BlockGroup[] groups) {
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.groups = groups;
    }
}
