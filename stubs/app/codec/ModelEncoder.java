// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.codec;

import com.bumptech.glide.load.Encoder;

/** Glide's Encoder of source data. */
public interface ModelEncoder<T> extends Encoder<T> {
}
