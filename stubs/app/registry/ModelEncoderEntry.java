// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.registry;

import com.bumptech.glide.load.Encoder;

/** An encoder for the data class. */
public final class ModelEncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public ModelEncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }

    public boolean handles(Class type) {
        return dataClass.isAssignableFrom(type);
    }
}
