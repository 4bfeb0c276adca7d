// Stand-in for R8's renamed com.google.android.material.dialog.MaterialAlertDialogBuilder
// ("s2.b_2") as CetakActivity uses it: new b_2(context), the parameters in j (f.b_2: title, items,
// item listener), b() = show(). The dialog itself is a real MaterialAlertDialogBuilder dialog.
package s2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends H1.w_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
        this.j = new f.b_2();
    }

    /** Builds the dialog from the parameters in j and shows it. */
    public AlertDialog b() {
        f.b_2 params = (f.b_2) this.j;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (params.d != null) {
            builder.setTitle(params.d);
        }
        if (params.l != null) {
            builder.setItems(params.l, params.n);
        }
        return builder.show();
    }
}
