// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.decode;


/** A transcoder from the resource class to the transcode class. */
public final class BitmapDecoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final BitmapDecoder transcoder;

    public BitmapDecoderEntry(Class fromClass, Class toClass, BitmapDecoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }

    public boolean handles(Class from, Class to) {
        return fromClass.isAssignableFrom(from) && to.isAssignableFrom(toClass);
    }
}
