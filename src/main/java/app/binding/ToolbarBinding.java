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
  public final void E() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean H() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void I() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    N();
  }
  
  @Override
  public final boolean L(int paramInt1, int paramInt2, Object paramObject) {
    // Returns false for every change notification, so none of them marks this binding dirty.
    return false;
  }
}
