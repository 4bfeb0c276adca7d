// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.loader;

import java.util.List;

/** The cached model loaders of one model class. */
public final class ModelLoaderCacheEntry {
    public final List loaders;

    public ModelLoaderCacheEntry(List loaders) {
        this.loaders = loaders;
    }
}
