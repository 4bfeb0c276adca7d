/*
 * Holds the views of the payment detail layout as final fields, along with a state object that a
 * subclass binds from. It adds no binding logic of its own, so dirty flags and the observation of
 * the local fields declared to the superclass are left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewmodels.PaymentDetailState;

/**
 * Base of the payment detail binding (activity_payment_detail): the status and detail cards, the
 * amount rows, and the state whose LiveData they show.
 */
public abstract class PaymentBindingBase extends ViewDataBinding {
    /**
     * Neither final nor set by the constructor, so it stays null until something assigns it.
     */
    public PaymentDetailState state;

    public final MaterialButton actionButton;
    public final MaterialCardView detailCard;
    public final MaterialCardView statusCard;
    public final FrameLayout detailFrame;
    public final View emptyView;
    public final TextView totalLabel;
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final TextView totalText;
    public final TextView infoText;
    public final TextView productText;
    public final TextView adminText;
    public final TextView amountText;

    /**
     * Each view arrives already found in the inflated layout and is stored as given. The
     * constructor does no lookup or null check, so a view that was not found simply becomes a null
     * field.
     */
    public PaymentBindingBase(DataBindingComponent component, View view, MaterialButton actionButton,
            MaterialCardView detailCard, MaterialCardView statusCard, FrameLayout detailFrame, View emptyView,
            TextView totalLabel, LinearLayout rootLayout, TextView labelText, TextView totalText,
            TextView infoText, TextView productText, TextView adminText, TextView amountText) {
        // Two LiveData slots: the detail (0) and the label (1).
        super(component, view, 2);
        this.actionButton = actionButton;
        this.detailCard = detailCard;
        this.statusCard = statusCard;
        this.detailFrame = detailFrame;
        this.emptyView = emptyView;
        this.totalLabel = totalLabel;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.totalText = totalText;
        this.infoText = infoText;
        this.productText = productText;
        this.adminText = adminText;
        this.amountText = amountText;
    }
}
