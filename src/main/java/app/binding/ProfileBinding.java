package app.binding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.h_2;

import com.google.android.material.card.MaterialCardView;

import viewmodel.TransactionViewModel;

public abstract class ProfileBinding extends h_2 {
  public final MaterialCardView cardView;
  
  public TransactionViewModel profile;
  
  public ProfileBinding(c_2 bindingComponent, View paramView, MaterialCardView paramMaterialCardView) {
    super(bindingComponent, paramView, 2);
    this.cardView = paramMaterialCardView;
  }
  
  public abstract void setProfile(TransactionViewModel paramTransactionViewModel);
}
