// Stand-in for a zxing type as the Data Matrix decoder merged into app.ui.dialog.ImageViewHolder
// uses it (fields where zxing has getters), under the name that code imports.
package matrix;

import java.util.List;

/** The result of decoding a symbol (zxing's DecoderResult): its bytes, text and byte segments. */
public final class DecodeResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecodeResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
    }
}
