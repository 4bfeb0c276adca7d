// Stand-in for R8's renamed androidx.appcompat.view.ActionMode ("a_2"): a() is finish(), which the
// close button of an action mode bar calls (app.callback2.TransaksiClickListener 22).
package k;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
    public void a() {
        finish();
    }
}
