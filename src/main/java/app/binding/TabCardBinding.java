package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class TabCardBinding extends OmniProdukBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  public final TextView titleView;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362412, 3);
    sViewsWithIds.put(2131362527, 4);
    sViewsWithIds.put(2131362413, 5);
    sViewsWithIds.put(2131362576, 6);
  }
  
  public TabCardBinding(View paramView) {
    this(paramView, ViewDataBinding.K(paramView, 7, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and handed to this constructor.
  private TabCardBinding(View paramView, Object[] arrayOfObject) {
    // The pager at index 2 is passed up to the superclass, and its tag is cleared further down
    // like the other bound views.
    super(null, paramView, (ViewPager)arrayOfObject[2]);
    MaterialCardView materialCardView2 = (MaterialCardView)arrayOfObject[3];
    MaterialCardView materialCardView1 = (MaterialCardView)arrayOfObject[5];
    ImageView imageView = (ImageView)arrayOfObject[4];
    TabLayout tabLayout = (TabLayout)arrayOfObject[6];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    TextView textView = (TextView)arrayOfObject[1];
    this.titleView = textView;
    textView.setTag(null);
    ((ViewPager)arrayOfObject[2]).setTag(null);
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
    String amount = this.amount;
    ArrayList items = this.items;
    String formatted;
    if ((dirtyFlags & 0x5L) != 0L) {
      formatted = String.valueOf(amount);
      try {
        // For the amount "100000" the title reads "1000 00".
        formatted = formatted.replaceAll("....", "$0 ");
      } catch (Exception exception) {}
    } else {
      formatted = null;
    }
    long itemsChanged = dirtyFlags & 0x6L;
    int visibility = 0;
    if (itemsChanged != 0L) {
      // Only null hides the pager; an empty list still leaves it visible.
      boolean noItems = items == null;
      if (itemsChanged != 0L) {
        dirtyFlags |= noItems ? 16L : 8L;
      }
      // The pager is hidden while there is no item list.
      if (noItems) {
        // 8 is View.GONE; otherwise visibility stays 0, which is View.VISIBLE.
        visibility = 8;
      }
    }
    if ((5L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, formatted);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      // Example: after setItems(null) alone the flags are 0x2, so the pager goes GONE while
      // titleView keeps its old text.
      this.viewPager.setVisibility(visibility);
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
      // 0x4 falls inside both of E's masks, 0x5 and 0x6, so one pass after construction sets both
      // the title and the pager.
      this.mDirtyFlags = 4L;
    }
    N();
  }
  
  @Override
  public final boolean L(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
  
  @Override
  public final void setItems(ArrayList paramArrayList) {
    this.items = paramArrayList;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    v(3);
    N();
  }

  @Override
  public final void setNomor(String paramString) {
    this.amount = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    v(2);
    N();
  }
}
