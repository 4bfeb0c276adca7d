// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/** A resource encoder for the resource class. */
public final class ResourceEncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public ResourceEncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }

    public boolean handles(Class type) {
        return resourceClass.isAssignableFrom(type);
    }
}
