/*
 * Binds a layout that has ids but no variables or includes: the id table maps thirteen view ids to
 * slots 1 to 13, and the binding methods only manage the dirty flag. invalidateAll sets flag 2 and
 * asks for a rebind, hasPendingBindings reports whether any flag is set, and executeBindings just
 * clears the flags, since there is nothing to write to views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class DetailLayoutBinding extends AbstractBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        (viewsWithIds = new SparseIntArray()).put(2131362489, 1);
        DetailLayoutBinding.viewsWithIds.put(2131362029, 2);
        DetailLayoutBinding.viewsWithIds.put(2131362606, 3);
        DetailLayoutBinding.viewsWithIds.put(2131362405, 4);
        DetailLayoutBinding.viewsWithIds.put(2131362384, 5);
        DetailLayoutBinding.viewsWithIds.put(2131362319, 6);
        DetailLayoutBinding.viewsWithIds.put(2131362757, 7);
        DetailLayoutBinding.viewsWithIds.put(2131362358, 8);
        DetailLayoutBinding.viewsWithIds.put(2131362826, 9);
        DetailLayoutBinding.viewsWithIds.put(2131362827, 10);
        DetailLayoutBinding.viewsWithIds.put(2131361980, 11);
        DetailLayoutBinding.viewsWithIds.put(2131361972, 12);
        DetailLayoutBinding.viewsWithIds.put(2131361971, 13);
    }

    // The id table under the name the mapper reads it by.
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    /**
     * No view lookup happens here; the caller supplies the root view and the field count.
     */
    public DetailLayoutBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // No fields are observed, so every change notice is ignored and reported as not handled.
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
