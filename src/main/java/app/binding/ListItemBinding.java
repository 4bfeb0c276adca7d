/*
 * Binds a list item layout that only maps eight view ids to slots 1 to 8 and has no variables to
 * write. Its dirty flag is the whole state: invalidateAll sets it to 2 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBinding extends AbstractBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        (viewsWithIds = new SparseIntArray()).put(2131362029, 1);
        ListItemBinding.viewsWithIds.put(2131362489, 2);
        ListItemBinding.viewsWithIds.put(2131362606, 3);
        ListItemBinding.viewsWithIds.put(2131362405, 4);
        ListItemBinding.viewsWithIds.put(2131362384, 5);
        ListItemBinding.viewsWithIds.put(2131361980, 6);
        ListItemBinding.viewsWithIds.put(2131361972, 7);
        ListItemBinding.viewsWithIds.put(2131361971, 8);
    }

    // The id table under the name the mapper reads it by.
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    /**
     * The caller supplies the root view and the field count; no view lookup happens here.
     */
    public ListItemBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // Nothing is observed, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
