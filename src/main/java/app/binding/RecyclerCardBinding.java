package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerCardBinding extends LabelBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  public final TextView valueView;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362412, 2);
    sViewsWithIds.put(2131362527, 3);
    sViewsWithIds.put(2131362619, 4);
    sViewsWithIds.put(2131362620, 5);
    sViewsWithIds.put(2131362577, 6);
    sViewsWithIds.put(2131362002, 7);
    sViewsWithIds.put(2131362575, 8);
  }
  
  public RecyclerCardBinding(View paramView) {
    super(null, paramView, 0);
    Object[] arrayOfObject = ViewDataBinding.K(paramView, 9, null, sViewsWithIds);
    MaterialCardView materialCardView = (MaterialCardView)arrayOfObject[7];
    MaterialCardView materialCardView1 = (MaterialCardView)arrayOfObject[2];
    ImageView imageView = (ImageView)arrayOfObject[3];
    RecyclerView recyclerView2 = (RecyclerView)arrayOfObject[8];
    RecyclerView recyclerView1 = (RecyclerView)arrayOfObject[6];
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[4];
    MaterialTextView materialTextView = (MaterialTextView)arrayOfObject[5];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    TextView textView = (TextView)arrayOfObject[1];
    this.valueView = textView;
    textView.setTag(null);
    P(paramView);
    I();
  }
  
  @Override
  public final void E() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String label = this.label;
    long labelChanged = dirtyFlags & 0x3L;
    String formatted;
    if (labelChanged != 0L) {
      formatted = String.valueOf(label);
      try {
        // Example: "ABCDEFGHI" becomes "ABCD EFGH I", since the leftover character does not match
        // the four-character pattern.
        formatted = formatted.replaceAll("....", "$0 ");
      } catch (Exception exception) {}
    } else {
      // With no pending bit the text stays untouched, because the setText below is skipped too.
      formatted = null;
    }
    if (labelChanged != 0L) {
      TextViewBindingAdapter.setText(this.valueView, formatted);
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
    return false;
  }

  /**
   * Can be called at any time; the write to mDirtyFlags is under the same lock E uses to read and
   * clear it.
   */
  public final void setLabel(String paramString) {
    this.label = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    v(2);
    N();
  }
}
