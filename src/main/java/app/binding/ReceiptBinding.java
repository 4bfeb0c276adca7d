/*
 * Abstract binding for a receipt layout of five TextViews, holding the title, subtitle, code and
 * StrukModel values that subclasses write into those views. The constructor keeps the views in
 * call order: title, subtitle, receipt, total, code.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m23.qitakomgrosir.models.objects.StrukModel;

public abstract class ReceiptBinding extends ViewDataBinding {
  /**
   * Filled by setStoreAddress in ReceiptDetailBinding, not by a setter of its own name.
   */
  public String code;
  
  public StrukModel receipt;
  
  public String subtitle;
  
  public final TextView subtitleView;
  
  public String title;
  
  public final TextView titleView;
  
  public final TextView totalView;
  
  public final TextView receiptView;
  
  public final TextView codeView;
  
  public ReceiptBinding(DataBindingComponent bindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5) {
    super(bindingComponent, paramView, 0);
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.receiptView = paramTextView3;
    this.totalView = paramTextView4;
    this.codeView = paramTextView5;
  }
  
  public abstract void setTitle(String paramString);
  
  public abstract void setSubtitle(String paramString);
  
  public abstract void setReceipt(StrukModel paramStrukModel);

  public abstract void setStoreAddress(String paramString);

  /** The store name, shown as the receipt title (CetakActivity's name for setTitle). */
  public void setName(String name) {
    // Delegates entirely, so it sets the same dirty bit and makes the same calls as setTitle.
    setTitle(name);
  }
}
