// Stand-in for Glide's ActiveResources (package-private): the resources in use, held by weak
// references; when a reference is cleared it is taken out of the active set (UiActionTask 0 runs
// the cleanup loop).
package app.cache;

import app.tasks.TrackedReference;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Map<Object, TrackedReference> activeEngineResources = new HashMap<>();

    public synchronized void activate(Object key, Object resource) {
        activeEngineResources.put(key, new TrackedReference(key, resource, referenceQueue));
    }

    public synchronized void cleanUpReference(TrackedReference reference) {
        // This only drops the entry, whereas Glide also hands cacheable resources to its listener.
        activeEngineResources.remove(reference.key);
    }
}
