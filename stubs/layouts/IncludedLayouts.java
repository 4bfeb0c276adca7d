// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package layouts;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import datamatrix.SymbolVersion;
import matrix.BitGrid;

/**
 * The module reader of a Data Matrix symbol: grid is the data region without its alignment
 * patterns, mappingMask marks the modules already read, version the symbol version.
 */
public final class IncludedLayouts {
    /**
     * Unlike zxing's BitMatrixParser, no method here walks the whole grid with its corner cases to
     * read all codewords; each codeword is read through readCodeword alone.
     */
    public final Object grid;
    public final Object mappingMask;
    public final Object version;

    public IncludedLayouts(BitGrid bitMatrix) throws FormatException {
        int dimension = bitMatrix.height;
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        Version symbolVersion = Version.getVersionForDimensions(bitMatrix.height, bitMatrix.width);
        this.version = new SymbolVersion(symbolVersion);
        BitGrid region = extractDataRegion(bitMatrix, symbolVersion);
        this.grid = region;
        this.mappingMask = new BitGrid(region.width, region.height);
    }

    /** Reads one module, wrapping around the edges, and marks it read. */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitGrid) mappingMask).set(column, row);
        return ((BitGrid) grid).get(column, row);
    }

    /** Reads the 8 modules of the standard "utah" shaped codeword at row, column. */
    public int readCodeword(int row, int column, int numRows, int numColumns) {
        int currentByte = 0;
        int[][] offsets = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};
        for (int[] offset : offsets) {
            currentByte <<= 1;
            if (readModule(row + offset[0], column + offset[1], numRows, numColumns)) {
                currentByte |= 1;
            }
        }
        return currentByte;
    }

    private static BitGrid extractDataRegion(BitGrid bitMatrix, Version version) {
        int symbolSizeRows = version.getSymbolSizeRows();
        int symbolSizeColumns = version.getSymbolSizeColumns();
        if (bitMatrix.height != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = version.getDataRegionSizeRows();
        int dataRegionSizeColumns = version.getDataRegionSizeColumns();
        int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;
        int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;
        BitGrid bitMatrixWithoutAlignment = new BitGrid(sizeDataRegionColumn, sizeDataRegionRow);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; ++dataRegionRow) {
            int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; ++dataRegionColumn) {
                int dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    int readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    int writeRowOffset = dataRegionRowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        int readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            int writeColumnOffset = dataRegionColumnOffset + j;
                            bitMatrixWithoutAlignment.set(writeColumnOffset, writeRowOffset);
                        }
                    }
                }
            }
        }
        return bitMatrixWithoutAlignment;
    }
}
