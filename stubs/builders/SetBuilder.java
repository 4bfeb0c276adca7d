// Stand-in for kotlin.collections.builders.SetBuilder (buildSet's builder), used by the Room
// TableInfo.read code merged into app.callbacks.ActionCallback: fill it, then build() freezes it
// (later additions throw, as with Kotlin's read-only result).
package builders;

import java.util.LinkedHashSet;

public final class SetBuilder<E> extends LinkedHashSet<E> {
    private boolean readOnly;

    @Override
    public boolean add(E element) {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }

    public SetBuilder<E> build() {
        // Only adding is blocked after build; remove and clear still work, unlike Kotlin's
        // builder.
        readOnly = true;
        return this;
    }
}
