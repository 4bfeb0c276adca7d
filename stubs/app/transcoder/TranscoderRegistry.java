// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.transcoder;

import java.util.HashMap;
import java.util.Map;

/** Glide's data rewinder registry: rewinder factories keyed by data class. */
public final class TranscoderRegistry {
    /**
     * Only exact-class lookups; Glide's registry also matches supertypes and falls back to a
     * default rewinder.
     */
    public final Map<Class, Object> map = new HashMap<>();
}
