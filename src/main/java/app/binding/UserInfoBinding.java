/*
 * Abstract binding for a user card holding a UserViewModel and four views, passed in the order
 * card, email, name, point. The super argument 1 reserves one observable field slot, matching slot
 * 0, which the subclasses' L methods accept. setViewModel is only a second name for setUser.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import viewmodel.UserViewModel;

public abstract class UserInfoBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  
  public final TextView emailView;
  
  public UserViewModel user;
  
  public final TextView nameView;
  
  public final TextView pointView;
  
  public UserInfoBinding(DataBindingComponent bindingComponent, View paramView, MaterialCardView paramMaterialCardView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(bindingComponent, paramView, 1);
    this.cardView = paramMaterialCardView;
    this.emailView = paramTextView1;
    this.nameView = paramTextView2;
    this.pointView = paramTextView3;
  }
  
  public abstract void setUser(UserViewModel paramUserViewModel);

  public void setViewModel(UserViewModel paramUserViewModel) {
    setUser(paramUserViewModel);
  }
}
