// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.codec;

/** Glide's ResourceDecoder. */
public interface ResourceDecoder<T, Z> extends com.bumptech.glide.load.ResourceDecoder<T, Z> {
}
