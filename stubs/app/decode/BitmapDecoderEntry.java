// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.decode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** A transcoder from the resource class to the transcode class. */
public final class BitmapDecoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public BitmapDecoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }

    public boolean handles(Class from, Class to) {
        return fromClass.isAssignableFrom(from) && to.isAssignableFrom(toClass);
    }
}
