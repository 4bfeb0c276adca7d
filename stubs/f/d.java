// Stand-in for R8's renamed androidx.appcompat.app.AlertController ("d"), whose button handler is
// spelled out in app.callback2.TransaksiClickListener 20: the three buttons (i, l, o) with their
// messages (k, n, q), the dialog (b) and the handler (E) that dismisses it (message 1).
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class d {
    public DialogInterface b;
    public Button i;
    public Message k;
    public Button l;
    public Message n;
    public Button o;
    public Message q;
    public Handler E;
}
