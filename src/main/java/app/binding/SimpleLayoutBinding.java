/*
 * Binds a simple layout whose only data is a table mapping five view ids to slots 1 to 5. No
 * fields are observed and nothing is written to views; the dirty flag set to 2 by invalidateAll is
 * what hasPendingBindings reports and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleLayoutBinding extends AbstractBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        (viewsWithIds = new SparseIntArray()).put(2131362747, 1);
        SimpleLayoutBinding.viewsWithIds.put(2131362409, 2);
        SimpleLayoutBinding.viewsWithIds.put(2131362799, 3);
        SimpleLayoutBinding.viewsWithIds.put(2131361933, 4);
        SimpleLayoutBinding.viewsWithIds.put(2131361971, 5);
    }

    // The id table under the name the mapper reads it by.
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public SimpleLayoutBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // With no observed fields, each change notice returns false.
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
            // Setting 2 before requestRebind makes hasPendingBindings true until the scheduled
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
