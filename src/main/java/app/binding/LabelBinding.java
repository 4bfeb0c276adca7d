/*
 * Abstract base binding holding a label string that RecyclerCardBinding formats into its value
 * view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
  public String label;
  
  public LabelBinding(Object paramObject, View paramView, int paramInt) {
    super(paramObject, paramView, paramInt);
  }
}
