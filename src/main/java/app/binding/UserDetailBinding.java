package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import viewmodel.UserViewModel;

public final class UserDetailBinding extends UserInfoBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  public final TextView pointsView;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362627, 5);
    sViewsWithIds.put(2131362625, 6);
    sViewsWithIds.put(2131361957, 7);
  }
  
  public UserDetailBinding(View paramView) {
    this(paramView, ViewDataBinding.K(paramView, 8, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and handed to this constructor.
  private UserDetailBinding(View paramView, Object[] arrayOfObject) {
    // Indexes 4, 1 and 2 become emailView, nameView and pointView, following UserInfoBinding's
    // parameter order.
    super(null, paramView, (MaterialCardView)arrayOfObject[0], (TextView)arrayOfObject[4], (TextView)arrayOfObject[1], (TextView)arrayOfObject[2]);
    MaterialButton materialButton = (MaterialButton)arrayOfObject[7];
    TextView textView = (TextView)arrayOfObject[6];
    ImageView imageView = (ImageView)arrayOfObject[5];
    textView = (TextView)arrayOfObject[3];
    this.pointsView = textView;
    textView.setTag(null);
    this.cardView.setTag(null);
    this.nameView.setTag(null);
    this.emailView.setTag(null);
    this.pointView.setTag(null);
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
    UserViewModel userViewModel = this.user;
    long userChanged = dirtyFlags & 0x7L;
    String pointsText = null;
    String nama;
    String id;
    String saldoText;
    // A null view model, or a LiveData holding no value, leaves nama and id null, which clears
    // those texts.
    if (userChanged != 0L) {
      LiveData liveData;
      if (userViewModel != null) {
        liveData = userViewModel.userData;
      } else {
        liveData = null;
      }
      // Observe the user data so that its changes mark this binding dirty.
      Q(0, liveData);
      UserModel userModel;
      if (liveData != null) {
        userModel = (UserModel)liveData.getValue();
      } else {
        userModel = null;
      }
      String point;
      if (userModel != null) {
        nama = userModel.getNama();
        id = userModel.getId();
        // pointsText first holds the raw saldo and is then reused for the formatted points string.
        pointsText = userModel.getSaldo();
        point = userModel.getPoint();
      } else {
        point = null;
        nama = null;
        id = null;
      }
      // String.valueOf turns a null saldo into the text "null" before it reaches
      // AppUtils.formatNumberString.
      String saldo = String.valueOf(pointsText);
      // The point value, possibly null, is substituted into a string resource read from the view's
      // Resources.
      pointsText = this.pointsView.getResources().getString(2131952091, point);
      saldoText = AppUtils.formatNumberString(saldo);
    } else {
      saldoText = null;
      nama = null;
      id = null;
    }
    if (userChanged != 0L) {
      TextViewBindingAdapter.setText(this.pointsView, pointsText);
      TextViewBindingAdapter.setText(this.emailView, saldoText);
      TextViewBindingAdapter.setText(this.nameView, nama);
      TextViewBindingAdapter.setText(this.pointView, id);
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
      this.mDirtyFlags = 4L;
    }
    N();
  }
  
  /**
   * Only the pair (0, 0) is acted on: slot 0 matches the Q(0, ...) call in E, and for it the
   * method sets bit 0x1 and returns true; any other pair returns false.
   */
  @Override
  public final boolean L(int paramInt1, int paramInt2, Object paramObject) {
    if (paramInt1 != 0)
      return false; 
    LiveData liveData = (LiveData)paramObject;
    if (paramInt2 != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  @Override
  public final void setUser(UserViewModel paramUserViewModel) {
    this.user = paramUserViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    v(10);
    N();
  }
}
