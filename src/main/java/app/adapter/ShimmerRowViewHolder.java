/*
 * Holds the shimmer layout and the three text views of an inbox row for MultiTypeHistoryAdapter to
 * write into while binding. It sends taps on the whole row to a ClickDispatcher built with code 11
 * and this holder.
 */
package app.adapter;

import android.view.View;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the inbox item rows of MultiTypeHistoryAdapter's screen 1; the views are looked up once
 * here.
 */
public final class ShimmerRowViewHolder extends RecyclerView.ViewHolder {

    public final ShimmerFrameLayout shimmer;

    public final MaterialTextView title;

    public final MaterialTextView subtitle;

    public final MaterialTextView amount;

    public final MultiTypeHistoryAdapter adapter;

    public ShimmerRowViewHolder(MultiTypeHistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.shimmer = view.findViewById(2131362658);
        this.title = view.findViewById(2131362853);
        this.subtitle = view.findViewById(2131362779);
        this.amount = view.findViewById(2131362772);

        // One listener is set per holder at creation and survives rebinds, so binding the row to
        // another item never has to attach it again.
        view.setOnClickListener(new ClickDispatcher(11, this));
    }
}
