// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.transcoder;

import com.bumptech.glide.load.data.DataRewinder;

/** Glide's DataRewinder.Factory; key() is the data class it rewinds. */
public interface TranscoderFactory<T> extends DataRewinder.Factory<T> {
    default Class key() {
        return getDataClass();
    }
}
