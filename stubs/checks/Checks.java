// Stand-in for the Kotlin null check (kotlin.jvm.internal.Intrinsics.checkNotNull) as the DataStore
// code merged into app.ui.dialog.ImageViewHolder calls it, under the name that code imports.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
