// Stand-in for R8's renamed androidx.appcompat.app.AlertController.AlertParams ("f.b_2"), the
// parameters of an alert dialog builder as CetakActivity fills them: d = title, l = list items,
// n = the listener of an item click.
package f;

import android.content.DialogInterface;

public class b_2 {
    public CharSequence d;
    public CharSequence[] l;
    public DialogInterface.OnClickListener n;
}
