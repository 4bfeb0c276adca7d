// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.decode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Glide's ResourceTranscoder (from a decoded resource to the requested type). */
public interface BitmapDecoder<Z, R> extends ResourceTranscoder<Z, R> {
}
