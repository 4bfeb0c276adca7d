// Stand-in for datatransport's MetadataBackendRegistry (not served): the context and creation
// context factory the transport backends are made from.
package M2;

import android.content.Context;

public final class j_2 {
    public final Context context;
    public final k_2 factory;

    public j_2(Context context, k_2 factory) {
        this.context = context;
        this.factory = factory;
    }
}
