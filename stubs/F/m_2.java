// Stand-in for R8's renamed androidx.core.content.res.ResourcesCompat ("F.m_2") as CetakActivity
// calls it: b(context, fontRes) = ResourcesCompat.getFont(context, fontRes).
package F;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class m_2 {
    private m_2() {
    }

    /** The font resource as a Typeface (ResourcesCompat.getFont). */
    public static Typeface b(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
