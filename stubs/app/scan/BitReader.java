// Stand-in for a zxing type as the Data Matrix decoder merged into app.ui.dialog.ImageViewHolder
// uses it (fields where zxing has getters), under the name that code imports.
package app.scan;

/**
 * Reads bits from a byte array, most significant first (zxing's BitSource): byteOffset and
 * bitOffset say where the next read starts.
 */
public final class BitReader {
    private final byte[] bytes;
    public int byteOffset;
    public int bitOffset;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public int readBits(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        if (bitOffset > 0) {
            int bitsLeft = 8 - bitOffset;
            int toRead = Math.min(numBits, bitsLeft);
            int bitsToNotRead = bitsLeft - toRead;
            int mask = (0xFF >> (8 - toRead)) << bitsToNotRead;
            result = (bytes[byteOffset] & mask) >> bitsToNotRead;
            numBits -= toRead;
            bitOffset += toRead;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (bytes[byteOffset] & 0xFF);
                byteOffset++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int bitsToNotRead = 8 - numBits;
                int mask = (0xFF >> bitsToNotRead) << bitsToNotRead;
                result = (result << numBits) | ((bytes[byteOffset] & mask) >> bitsToNotRead);
                bitOffset += numBits;
            }
        }
        return result;
    }

    public int available() {
        return 8 * (bytes.length - byteOffset) - bitOffset;
    }
}
