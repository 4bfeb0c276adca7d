/*
 * Base binding for a card holding a tujuan edit text. It keeps the card and the edit text, each
 * also under a second field name, and declares one observable slot to ViewDataBinding, leaving the
 * bind logic to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

public abstract class TujuanCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final TujuanTransaksiEditText tujuanInput;
    // The root card and the edit text under the names the mapper clears their tags by.
    public final MaterialCardView rootCard;
    public final TujuanTransaksiEditText tujuanEditText;

    public TujuanCardBinding(DataBindingComponent component, View view, MaterialCardView card,
            TujuanTransaksiEditText tujuanInput) {
        super(component, view, 1);
        this.card = card;
        this.tujuanInput = tujuanInput;
        this.rootCard = card;
        this.tujuanEditText = tujuanInput;
    }
}
