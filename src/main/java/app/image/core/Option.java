/*
 * Names one setting by a non-empty string key and carries a default value and an updater that
 * writes the key bytes and a value into a cache digest. Equality and hash use only the key, so
 * options that share a key but differ in default or updater count as the same. keyBytes starts
 * null and is filled lazily by Options; it is volatile so other threads see the array once it is
 * set.
 */
package app.image.core;

import android.text.TextUtils;

import app.dispatch.HistoryItemBinder;

public final class Option {
    public static final HistoryItemBinder DEFAULT_UPDATER = new HistoryItemBinder(4);
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final KeyValueUpdater updater;

    public Option(String str, Object obj, KeyValueUpdater keyValueUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = keyValueUpdater;
    }

    /**
     * Takes the value first and the key second, and always uses DEFAULT_UPDATER.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Option{key='").append(this.key).append("'}").toString();
    }
}
