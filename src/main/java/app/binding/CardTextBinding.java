package app.binding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.h_2;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends h_2 {
  public final MaterialCardView cardView;
  
  public String text;
  
  public CardTextBinding(c_2 bindingComponent, View paramView, MaterialCardView paramMaterialCardView) {
    super(bindingComponent, paramView, 0);
    this.cardView = paramMaterialCardView;
  }
}
