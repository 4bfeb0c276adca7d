package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;

/**
 * Base for the transaction row binding; the concrete subclass fills the view fields and reacts to
 * setModel.
 */
public abstract class PosTransactionBinding extends ViewDataBinding {

    public PosTransactionModel model;
    public final MaterialButton button;
    public final MaterialCardView card;
    public final View divider;
    public final TextView timeText;
    public final TextView changeText;
    public final TextView methodText;
    public final TextView totalText;
    public final TextView priceText;
    public final TextView dateText;

    public PosTransactionBinding(DataBindingComponent component, View view, MaterialButton button,
            MaterialCardView card, View divider, TextView timeText, TextView changeText, TextView methodText,
            TextView totalText, TextView priceText, TextView dateText) {
        // The 0 means this layout observes no LiveData or observable fields.
        super(component, view, 0);
        this.button = button;
        this.card = card;
        this.divider = divider;
        this.timeText = timeText;
        this.changeText = changeText;
        this.methodText = methodText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    /**
     * Implementations must store the model and schedule a rebind.
     */
    public abstract void setModel(PosTransactionModel model);

    /** The transaction shown (setModel), under the name the cashier detail screen uses. */
    public void setTransaction(PosTransactionModel model) {
        setModel(model);
    }

    /**
     * The cashier detail screen rebinds after a new transaction was set: the header and item
     * fields are marked for rebinding and the summary is drawn at once.
     */
    public void bindHeader() {
        invalidateAll();
    }

    public void bindItems() {
        requestRebind();
    }

    public void bindSummary() {
        executePendingBindings();
    }
}
