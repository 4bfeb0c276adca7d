// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package datamatrix;

import com.google.zxing.datamatrix.decoder.Version;

import java.lang.reflect.Method;

import blocks.BlockSet;
import viewutil.BlockGroup;

/**
 * A Data Matrix symbol version. The public zxing Version gives the sizes; its error-correction
 * block table is package-private there and is read from it by reflection.
 */
public final class SymbolVersion {
    public final Version version;
    public final int versionNumber;
    public final int totalCodewords;
    public final BlockSet ecBlocks;

    public SymbolVersion(Version version) {
        this.version = version;
        this.versionNumber = version.getVersionNumber();
        this.totalCodewords = version.getTotalCodewords();
        this.ecBlocks = readBlocks(version);
    }

    private static BlockSet readBlocks(Version version) {
        try {
            Method getBlocks = Version.class.getDeclaredMethod("getECBlocks");
            getBlocks.setAccessible(true);
            Object blocks = getBlocks.invoke(version);
            Method perBlock = blocks.getClass().getDeclaredMethod("getECCodewords");
            perBlock.setAccessible(true);
            Method groupsOf = blocks.getClass().getDeclaredMethod("getECBlocks");
            groupsOf.setAccessible(true);
            Object[] ecbs = (Object[]) groupsOf.invoke(blocks);
            BlockGroup[] groups = new BlockGroup[ecbs.length];
            for (int i = 0; i < ecbs.length; i++) {
                Method count = ecbs[i].getClass().getDeclaredMethod("getCount");
                count.setAccessible(true);
                Method data = ecbs[i].getClass().getDeclaredMethod("getDataCodewords");
                data.setAccessible(true);
                groups[i] = new BlockGroup((Integer) count.invoke(ecbs[i]), (Integer) data.invoke(ecbs[i]));
            }
            return new BlockSet((Integer) perBlock.invoke(blocks), groups);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("zxing Version blocks not readable", e);
        }
    }
}
