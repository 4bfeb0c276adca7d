// Stand-in for Glide's ActiveResources.ResourceWeakReference (package-private): a weak reference to
// an active resource that remembers its cache key.
package app.tasks;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TrackedReference extends WeakReference<Object> {
    /**
     * Keeps only the key; Glide's reference also keeps the resource and a cacheable flag.
     */
    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
    }
}
