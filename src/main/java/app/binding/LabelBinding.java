package app.binding;

import android.view.View;

import androidx.databinding.h_2;

public abstract class LabelBinding extends h_2 {
  public String label;
  
  public LabelBinding(Object paramObject, View paramView, int paramInt) {
    super(paramObject, paramView, paramInt);
  }
}
