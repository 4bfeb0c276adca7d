// Stand-in for R8's renamed com.google.android.material.internal.NavigationMenuPresenter ("f_2") as
// its item click listener (app.callback2.TransaksiClickListener default) reads it: M = the menu,
// L = the presenter handed to performItemAction.
package z2;

import l.m_2;

public class f_2 {
    public m_2 M;
    public Object L = this;
}
