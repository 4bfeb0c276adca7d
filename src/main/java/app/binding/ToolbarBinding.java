package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ToolbarBinding extends AbstractBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362747, 1);
    sViewsWithIds.put(2131362409, 2);
    sViewsWithIds.put(2131362799, 3);
    sViewsWithIds.put(2131361933, 4);
    sViewsWithIds.put(2131361921, 5);
  }
  
  public ToolbarBinding(Object paramObject, View paramView, int paramInt) {
    super(paramObject, paramView, paramInt);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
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
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}
