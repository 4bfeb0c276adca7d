/*
 * Abstract binding for a card layout with two TransactionViewModel variables, profile and
 * viewModel, each assigned through its own abstract setter; the super argument 2 is the count of
 * local observable field slots handed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import viewmodel.TransactionViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  
  public TransactionViewModel profile;

  public TransactionViewModel viewModel;
  
  public ProfileBinding(DataBindingComponent bindingComponent, View paramView, MaterialCardView paramMaterialCardView) {
    super(bindingComponent, paramView, 2);
    this.cardView = paramMaterialCardView;
  }
  
  public abstract void setProfile(TransactionViewModel paramTransactionViewModel);

  public abstract void setViewModel(TransactionViewModel paramTransactionViewModel);
}
