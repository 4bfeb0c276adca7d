// Stand-in for androidx.core FontRequestWorker.TypefaceResult (package-private): the loaded
// typeface (a) or the failure status (b, 0 on success).
package M;

import android.graphics.Typeface;

public final class g {
    public final Typeface a;
    public final int b;

    public g(Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}
