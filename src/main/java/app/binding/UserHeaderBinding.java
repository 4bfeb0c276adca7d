/*
 * Abstract binding holding a UserModel and the name and id TextViews that UserStatsBinding fills;
 * the super argument 0 reserves no local observable field slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m23.qitakomgrosir.models.objects.UserModel;

public abstract class UserHeaderBinding extends ViewDataBinding {
  public static final int NO_FLAG = 0;
  
  public final TextView idView;
  
  public final TextView nameView;
  
  public UserModel user;
  
  public UserHeaderBinding(DataBindingComponent bindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2) {
    super(bindingComponent, paramView, 0);
    this.nameView = paramTextView1;
    this.idView = paramTextView2;
  }
}
