// Stand-in for the R8-renamed androidx.databinding.DataBindingUtil ("d") that some fragments call as
// d.b(layoutId, inflater, parent): DataBindingUtil.inflate(inflater, layoutId, parent, false).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class d {
    private d() {
    }

    public static <T extends ViewDataBinding> T b(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
