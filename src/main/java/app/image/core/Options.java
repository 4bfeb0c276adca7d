/*
 * Maps chosen Options to values and acts as a Key. getValue falls back to an option's default, and
 * updateDiskCacheKey runs each entry through its option's updater. Equality and hashCode delegate
 * to the map, so two instances with the same entries are equal.
 */
package app.image.core;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override // app.image.core.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            // An empty map returns at once and leaves the digest untouched; otherwise entries are
            // digested one by one in index order.
            SimpleArrayMap map = this.values;
            if (index >= map.size()) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            KeyValueUpdater keyValueUpdater = option.updater;
            // key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            keyValueUpdater.update(option.keyBytes, value, messageDigest);
            index++;
        }
    }

    public final Object getValue(Option option) {
        SimpleArrayMap map = this.values;
        // containsKey is checked before get, so an option mapped explicitly to null yields null
        // and not its default. Lookup matches on the key string alone, because Option equality
        // uses only the key.
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override // app.image.core.Key
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // app.image.core.Key
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
