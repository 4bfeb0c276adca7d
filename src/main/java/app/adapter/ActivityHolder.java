package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.Tools;

import app.callbacks.ClickDispatcher;

/**
 * Holder for one line of the cashier cart (MultiItemAdapter type 1): product image, name,
 * quantity times price, subtotal and remaining stock. tools gives the image base URL.
 */
public final class ActivityHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter adapter;
    public final ImageView image;
    public final MaterialTextView nameText;
    public final MaterialTextView quantityText;
    public final MaterialTextView subtotalText;
    public final MaterialTextView stockText;
    public final Tools tools;

    public ActivityHolder(MultiItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must hold all five ids. A missing id leaves its field null.
        image = itemView.findViewById(R.id.image);
        nameText = itemView.findViewById(R.id.name_text);
        quantityText = itemView.findViewById(R.id.quantity_text);
        subtotalText = itemView.findViewById(R.id.subtotal_text);
        stockText = itemView.findViewById(R.id.stock_text);
        // A Tools is created once per holder, when the row view is made, not on every bind.
        tools = new Tools();
        // A tap opens the line's quantity sheet (ClickDispatcher 13).
        itemView.setOnClickListener(new ClickDispatcher(13, this));
    }
}
