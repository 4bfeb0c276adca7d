/*
 * Holds one report row for ProductListAdapter2. It caches the shimmer wrapper, the row container
 * and seven text views for date, type, amount, status, detail, note and an extra value, the last
 * one bound to the points view. Taps anywhere on the row go to a ClickDispatcher built from a
 * fixed code and this holder, whose adapter field gives the handler the owning adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportRowViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView dateText;
    public final MaterialTextView typeText;
    public final MaterialTextView amountText;
    public final MaterialTextView statusText;
    public final MaterialTextView detailText;
    public final MaterialTextView noteText;
    public final MaterialTextView extraText;
    public final ShimmerFrameLayout shimmerLayout;
    public final RelativeLayout container;
    public final ProductListAdapter2 adapter;
    public ReportRowViewHolder(ProductListAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        shimmerLayout=view.findViewById(R.id.sl_content);
        dateText = view.findViewById(R.id.date);
        typeText = view.findViewById(R.id.type);
        amountText = view.findViewById(R.id.amount);
        statusText = view.findViewById(R.id.status);
        detailText = view.findViewById(R.id.detail);
        noteText = view.findViewById(R.id.note);
        extraText = view.findViewById(R.id.points);
        container = view.findViewById(R.id.container);
        view.setOnClickListener(new ClickDispatcher(25,this));
    }
}
