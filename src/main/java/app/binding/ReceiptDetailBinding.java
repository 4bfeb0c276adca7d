package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m23.qitakomgrosir.models.objects.StrukModel;

public final class ReceiptDetailBinding extends ReceiptBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;

  // The five bound texts under the names the mapper clears their tags by.
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362398, 7);
    sViewsWithIds.put(2131362608, 8);
    sViewsWithIds.put(2131362025, 9);
    sViewsWithIds.put(2131362391, 10);
    sViewsWithIds.put(2131362392, 11);
    sViewsWithIds.put(2131361950, 12);
    sViewsWithIds.put(2131361921, 13);
  }
  
  public ReceiptDetailBinding(DataBindingComponent bindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5) {
    super(bindingComponent, paramView, paramTextView1, paramTextView2, paramTextView3, paramTextView4, paramTextView5);
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
    this.thirdText = paramTextView3;
    this.fourthText = paramTextView4;
    this.fifthText = paramTextView5;
  }
  
  /**
   * Example: after only setReceipt the flags are 0x8, so just subtitleView and totalView change,
   * taking the StrukModel's footer and title; a null receipt writes null to both.
   */
  @Override
  public final void E() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String title = this.title;
    String code = this.code;
    String subtitle = this.subtitle;
    StrukModel strukModel = this.receipt;
    String footer;
    String receiptTitle;
    // The StrukModel is read only when its bit or the full-refresh bit is set, so its getters are
    // not called for unrelated changes.
    if ((0x18L & dirtyFlags) != 0L && strukModel != null) {
      footer = strukModel.getFooter();
      receiptTitle = strukModel.getTitle();
    } else {
      footer = null;
      receiptTitle = null;
    } 
    if ((dirtyFlags & 0x11L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, title); 
    if ((dirtyFlags & 0x18L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, footer);
      TextViewBindingAdapter.setText(this.totalView, receiptTitle);
    } 
    if ((dirtyFlags & 0x14L) != 0L)
      TextViewBindingAdapter.setText(this.receiptView, subtitle); 
    if ((dirtyFlags & 0x12L) != 0L)
      TextViewBindingAdapter.setText(this.codeView, code); 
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
      // 16 is 0x10, which every mask in E includes, so this rewrites every text view.
      this.mDirtyFlags = 16L;
    }
    N();
  }
  
  @Override
  public final boolean L(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
  
  @Override
  public final void setReceipt(StrukModel paramStrukModel) {
    this.receipt = paramStrukModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    v(5);
    N();
  }
  
  @Override
  public final void setSubtitle(String paramString) {
    this.subtitle = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    v(4);
    N();
  }
  
  @Override
  public final void setTitle(String paramString) {
    this.title = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    v(1);
    N();
  }

  @Override
  public final void setStoreAddress(String paramString) {
    // The store address is kept in code, so E shows it in codeView under mask 0x12.
    this.code = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    v(2);
    N();
  }
}
