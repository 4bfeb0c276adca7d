/*
 * Binds one string to a card layout. setNomor stores the string and sets dirty bit 0x1, and E
 * later copies it into amountView with a space after every four characters, hiding the card when
 * the string is null. Dirty bits are read and cleared under the object's lock, so a setter that
 * runs during E leaves its bit for the next pass. The constructor clears the bound views' tags and
 * calls I, which sets bit 0x2 so the first E pass fills the views even before any setNomor call.
 */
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
import com.google.android.material.textfield.TextInputLayout;

public final class ProductCardBinding extends CardTextBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public final TextView amountView;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362215, 4);
    sViewsWithIds.put(2131362527, 5);
    sViewsWithIds.put(2131362029, 6);
    sViewsWithIds.put(2131362108, 7);
    sViewsWithIds.put(2131362575, 8);
  }
  
  public ProductCardBinding(View paramView) {
    this(paramView, ViewDataBinding.K(paramView, 9, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and handed to this constructor.
  private ProductCardBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView, (MaterialCardView)arrayOfObject[1]);
    TextInputLayout textInputLayout = (TextInputLayout)arrayOfObject[6];
    View view2 = (View)arrayOfObject[7];
    View view1 = (View)arrayOfObject[4];
    ImageView imageView = (ImageView)arrayOfObject[5];
    RecyclerView recyclerView = (RecyclerView)arrayOfObject[8];
    this.cardView.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    TextView textView = (TextView)arrayOfObject[2];
    this.amountView = textView;
    textView.setTag(null);
    ((LinearLayout)arrayOfObject[3]).setTag(null);
    P(paramView);
    I();
  }
  
  /**
   * Applies pending changes: either the setNomor bit (0x1) or the full-refresh bit (0x2) makes it
   * format the text and set the card's visibility together with amountView.
   */
  @Override
  public final void E() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String text = this.text;
    long textChanged = dirtyFlags & 0x3L;
    int visibility = 0;
    String formatted;
    if (textChanged != 0L) {
      formatted = String.valueOf(text);
      boolean hasText = text != null;
      if (textChanged != 0L) {
        dirtyFlags |= hasText ? 8L : 4L;
      }
      try {
        // Each run of four characters is replaced by itself plus a space, so "12345" becomes "1234
        // 5" and "12345678" becomes "1234 5678 ".
        formatted = formatted.replaceAll("....", "$0 ");
      } catch (Exception exception) {}
      // The card is hidden while there is no text.
      if (!hasText) {
        // 8 is View.GONE; while text is present, visibility stays 0, which is View.VISIBLE.
        visibility = 8;
      }
    } else {
      formatted = null;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.cardView.setVisibility(visibility);
      TextViewBindingAdapter.setText(this.amountView, formatted);
    }
  }
  
  /**
   * Reports whether any dirty bit is still set, that is, whether E has work left.
   */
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

  @Override
  public final void setNomor(String paramString) {
    this.text = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    v(2);
    N();
  }
}
