package app.adapter;

import android.view.View;

import com.m23.qitakomgrosir.models.objects.PosProdukModel;

/**
 * Row click of a holder that hands its row's model to a listener. Kind 3 is a POS product row of
 * MultiViewAdapter mode 0 (CategoryViewHolder): the tapped product goes to the
 * ProdukSelectListener.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Object listener;

    public HolderClickListener(Object holder, int kind, Object listener) {
        this.holder = holder;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Every kind takes this branch, so holder must be a CategoryViewHolder whatever the kind.
        // The listener must be a ProdukSelectListener, and the item at the position must be a
        // PosProdukModel.
        switch (this.kind) {
            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.holder;
                // The position is read at tap time, not at bind time, so a row that moved since
                // binding still hands over its current product.
                int position = categoryViewHolder.getAdapterPosition();
                // A position of -1 means the holder is no longer bound to an item.
                if (position != -1 && this.listener != null) {
                    ((ProdukSelectListener) this.listener).onProdukSelected((PosProdukModel) categoryViewHolder.adapter.items.get(position));
                }
                return;
        }
    }
}
