// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package layouts;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

import datamatrix.SymbolVersion;

/**
 * The module reader of a Data Matrix symbol: grid is the data region without its alignment
 * patterns, mappingMask marks the modules already read, version the symbol version.
 */
public final class IncludedLayouts {
    public final Object grid;
    public final Object mappingMask;
    public final Object version;

    public IncludedLayouts(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        Version symbolVersion = Version.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        this.version = new SymbolVersion(symbolVersion);
        BitMatrix region = extractDataRegion(bitMatrix, symbolVersion);
        this.grid = region;
        this.mappingMask = new BitMatrix(region.getWidth(), region.getHeight());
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
        ((BitMatrix) mappingMask).set(column, row);
        return ((BitMatrix) grid).get(column, row);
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

    private static BitMatrix extractDataRegion(BitMatrix bitMatrix, Version version) {
        int symbolSizeRows = version.getSymbolSizeRows();
        int symbolSizeColumns = version.getSymbolSizeColumns();
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = version.getDataRegionSizeRows();
        int dataRegionSizeColumns = version.getDataRegionSizeColumns();
        int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;
        int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;
        BitMatrix bitMatrixWithoutAlignment = new BitMatrix(sizeDataRegionColumn, sizeDataRegionRow);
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
