// Stand-in for R8's renamed androidx.activity.result.ActivityResult ("a_2") with its fields as the
// app reads them: i = the result code, j = the returned Intent; made from the real ActivityResult.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int i;
    public final Intent j;

    public a_2(ActivityResult result) {
        this.i = result.getResultCode();
        this.j = result.getData();
    }
}
