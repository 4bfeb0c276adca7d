// Stand-in for kotlin.collections.builders.MapBuilder (buildMap's builder), used by the Room
// TableInfo.read code merged into app.callbacks.ActionCallback: fill it, then build() freezes it.
package builders;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> extends LinkedHashMap<K, V> {
    public Map<K, V> build() {
        // This is a view, so later puts still show in it; Kotlin's built map throws on them
        // instead.
        return Collections.unmodifiableMap(this);
    }
}
