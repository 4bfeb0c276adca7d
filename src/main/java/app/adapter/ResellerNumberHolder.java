package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

/**
 * Holder for a saved destination number shown by its name. A tap puts the number into the
 * destination field through ClickDispatcher's saved-number branch (code 29).
 */
public final class ResellerNumberHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView nameText;

    public ResellerNumberHolder(final HomeSectionAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer);
        nameText = itemView.findViewById(R.id.name_text);
        // Every tap goes through the shared dispatcher, which reads the row from this holder.
        // Unlike ResellerContactHolder, these rows have no long-press delete.
        itemView.setOnClickListener(new ClickDispatcher(29, this));
    }
}
