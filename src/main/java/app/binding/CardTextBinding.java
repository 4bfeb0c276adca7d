/*
 * Abstract base for a binding whose root holds a MaterialCardView; subclasses keep the string
 * given to setNomor in a field and write it into their views when they refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  
  public String text;
  
  public CardTextBinding(DataBindingComponent bindingComponent, View paramView, MaterialCardView paramMaterialCardView) {
    super(bindingComponent, paramView, 0);
    this.cardView = paramMaterialCardView;
  }

  public abstract void setNomor(String paramString);
}
