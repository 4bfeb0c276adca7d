// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.registry;

import java.util.HashMap;
import java.util.Map;

/** Glide's load path cache: load paths keyed by data, resource and transcode class. */
public final class ModelCache {
    public final Map<String, Object> paths = new HashMap<>();

    public synchronized Object get(Class dataClass, Class resourceClass, Class transcodeClass) {
        return paths.get(key(dataClass, resourceClass, transcodeClass));
    }

    public synchronized void put(Class dataClass, Class resourceClass, Class transcodeClass, Object path) {
        paths.put(key(dataClass, resourceClass, transcodeClass), path);
    }

    private static String key(Class dataClass, Class resourceClass, Class transcodeClass) {
        return dataClass.getName() + "|" + resourceClass.getName() + "|" + transcodeClass.getName();
    }
}
