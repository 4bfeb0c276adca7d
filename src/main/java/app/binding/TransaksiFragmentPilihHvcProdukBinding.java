/*
 * The number reaches the screen in two steps. setNomor stores it, ORs in flag 1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when flag 1 or 2 is
 * set, formats the number and sets the text. The filter card and the recycler are read from the
 * mapped views but not kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;

/**
 * Binding of transaksi_fragment_pilih_hvc_produk: the destination number, spaced in groups of four,
 * over the filter card and the product list.
 */
public final class TransaksiFragmentPilihHvcProdukBinding extends OperatorListBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor then overwrites it with 2 through invalidateAll, so
   * the first pass always writes the text.
   */
  public long mDirtyFlags = -1L;

  public final TextView nomorView;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardFilter, 2);
    sViewsWithIds.put(R.id.recycler_operator, 3);
  }

  public TransaksiFragmentPilihHvcProdukBinding(View paramView) {
    // mapBindings fills four slots: index 0 is the root layout, 1 the number text, and 2 and 3 the
    // ids registered above.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
  }

  // The layout's views are mapped once and handed to this constructor.
  private TransaksiFragmentPilihHvcProdukBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView);
    MaterialCardView filterCard = (MaterialCardView)arrayOfObject[2];
    RecyclerView recyclerView = (RecyclerView)arrayOfObject[3];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    this.nomorView = (TextView)arrayOfObject[1];
    this.nomorView.setTag(null);
    // setRootTag links the view back to this binding before invalidateAll schedules the first
    // pass.
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String nomor = this.nomor;
    String formatted = null;
    if ((dirtyFlags & 0x3L) != 0L) {
      // String.valueOf turns a null number into the text null, so the view shows that word rather
      // than receiving a null.
      formatted = String.valueOf(nomor);
      try {
        // A space goes after every run of four characters: 08123456789 becomes 0812 3456 789, and
        // a length that is a multiple of four ends with a trailing space.
        formatted = formatted.replaceAll("....", "$0 ");
      } catch (Exception exception) {}
      TextViewBindingAdapter.setText(this.nomorView, formatted);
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

  @Override
  public final void setNomor(String paramString) {
    this.nomor = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
}
