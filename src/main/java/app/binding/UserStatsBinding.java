package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class UserStatsBinding extends UserHeaderBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public final TextView downlineView;
  
  public final TextView hutangView;
  
  public final TextView komisiView;
  
  /**
   * Starts at -1, but I, the last call of the constructor, replaces it with 2.
   */
  public long mDirtyFlags = -1L;
  
  public final TextView pointView;
  
  public final TextView saldoView;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362251, 8);
    sViewsWithIds.put(2131361931, 9);
    sViewsWithIds.put(2131362005, 10);
    sViewsWithIds.put(2131362712, 11);
    sViewsWithIds.put(2131362750, 12);
  }
  
  public UserStatsBinding(View paramView) {
    this(paramView, ViewDataBinding.K(paramView, 13, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and handed to this constructor.
  private UserStatsBinding(View paramView, Object[] arrayOfObject) {
    // Indexes 1 and 2 become nameView and idView through UserHeaderBinding's constructor.
    super(null, paramView, (TextView)arrayOfObject[1], (TextView)arrayOfObject[2]);
    MaterialButton materialButton = (MaterialButton)arrayOfObject[9];
    MaterialCardView materialCardView = (MaterialCardView)arrayOfObject[10];
    View view = (View)arrayOfObject[8];
    TableLayout tableLayout = (TableLayout)arrayOfObject[11];
    TextView textView = (TextView)arrayOfObject[12];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    // Views 3 to 7 are the ones E writes to, so each is kept in its own field.
    textView = (TextView)arrayOfObject[3];
    this.hutangView = textView;
    textView.setTag(null);
    textView = (TextView)arrayOfObject[4];
    this.pointView = textView;
    textView.setTag(null);
    textView = (TextView)arrayOfObject[5];
    this.komisiView = textView;
    textView.setTag(null);
    textView = (TextView)arrayOfObject[6];
    this.saldoView = textView;
    textView.setTag(null);
    textView = (TextView)arrayOfObject[7];
    this.downlineView = textView;
    textView.setTag(null);
    this.nameView.setTag(null);
    this.idView.setTag(null);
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
    UserModel userModel = this.user;
    long userChanged = dirtyFlags & 0x3L;
    String saldoText = null;
    String id;
    String nama;
    String komisiText;
    String downlineText;
    String pointText;
    String hutangText;
    if (userChanged != 0L) {
      int hutang;
      String komisi;
      String saldo;
      String downline;
      String point;
      // With a null user, nama and id become null, hutang falls back to 0, and the other string
      // fields fall back to null.
      if (userModel != null) {
        hutang = userModel.getHutang();
        komisi = userModel.getKomisi();
        saldo = userModel.getSaldo();
        downline = userModel.getDownline();
        point = userModel.getPoint();
        id = userModel.getId();
        nama = userModel.getNama();
      } else {
        saldo = null;
        nama = null;
        downline = null;
        point = null;
        id = null;
        hutang = 0;
        komisi = null;
      }
      // String.valueOf gives "0" for a zero hutang and "null" for any missing string field, so
      // AppUtils always receives a non-null string.
      String hutangValue = String.valueOf(hutang);
      String komisiValue = String.valueOf(komisi);
      String saldoValue = String.valueOf(saldo);
      String downlineValue = String.valueOf(downline);
      String pointValue = String.valueOf(point);
      // The three monetary values go through formatPriceString with a Context, and the two counts
      // go through formatNumberString without one.
      hutangText = AppUtils.formatPriceString(g.getContext(), hutangValue);
      komisiText = AppUtils.formatPriceString(g.getContext(), komisiValue);
      saldoText = AppUtils.formatPriceString(g.getContext(), saldoValue);
      downlineText = AppUtils.formatNumberString(downlineValue);
      pointText = AppUtils.formatNumberString(pointValue);
    } else {
      komisiText = null;
      hutangText = null;
      nama = null;
      downlineText = null;
      pointText = null;
      id = null;
    }
    if (userChanged != 0L) {
      TextViewBindingAdapter.setText(this.hutangView, saldoText);
      TextViewBindingAdapter.setText(this.pointView, pointText);
      TextViewBindingAdapter.setText(this.komisiView, komisiText);
      TextViewBindingAdapter.setText(this.saldoView, downlineText);
      TextViewBindingAdapter.setText(this.downlineView, hutangText);
      TextViewBindingAdapter.setText(this.nameView, nama);
      TextViewBindingAdapter.setText(this.idView, id);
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
      // 2 is one of the two bits E tests, so this single assignment is enough for the first pass
      // after construction to fill all seven views.
      this.mDirtyFlags = 2L;
    }
    N();
  }
  
  @Override
  public final boolean L(int paramInt1, int paramInt2, Object paramObject) {
    // Returns false for every notification, so no observed field can dirty this binding.
    return false;
  }
}
