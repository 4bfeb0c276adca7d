// Stand-in for the GoogleApiAvailabilityLight singleton that GMS's availability cache (merged into
// app.callbacks.TaskDispatcher, kind 25) keeps next to its SparseIntArray.
package app.registry;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ProcessRegistry {
    public static final ProcessRegistry INSTANCE = new ProcessRegistry();

    public final GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();

    private ProcessRegistry() {
    }
}
