// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.registry.DecoderEntry;

/**
 * Glide's class-keyed registries: kind 14 is the resource decoder registry (decoder lists per
 * bucket name, in bucket priority order), kind 13 the model-to-resource class cache.
 */
public final class TypeRegistry {
    public final int kind;
    public final List<String> names = new ArrayList<>();
    public final HashMap<String, List> decodersByName = new HashMap<>();

    public TypeRegistry(int kind) {
        this.kind = kind;
    }

    public synchronized List getOrCreateList(String bucket) {
        if (!names.contains(bucket)) {
            names.add(bucket);
        }
        List entries = decodersByName.get(bucket);
        if (entries == null) {
            entries = new ArrayList();
            decodersByName.put(bucket, entries);
        }
        return entries;
    }

    /** Resource classes that a decoder of dataClass produces, that are subtypes of resourceClass. */
    public synchronized ArrayList<Class> findTypes(Class dataClass, Class resourceClass) {
        ArrayList<Class> types = new ArrayList<>();
        for (String name : names) {
            List entries = decodersByName.get(name);
            if (entries == null) {
                continue;
            }
            for (Object item : entries) {
                DecoderEntry entry = (DecoderEntry) item;
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !types.contains(entry.resourceClass)) {
                    types.add(entry.resourceClass);
                }
            }
        }
        return types;
    }
}
