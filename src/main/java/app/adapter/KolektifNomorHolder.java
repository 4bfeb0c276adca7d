/*
 * Holds one number row of a collective list: a shimmer placeholder, title and subtitle, and two
 * image buttons. The edit button gets KolektifNomorClickListener mode 0 and the nomor button mode
 * 1. Each listener keeps this holder, so the position and the MultiViewAdapter are read when the
 * click happens.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.qitakomgrosir.R;

public final class KolektifNomorHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public KolektifNomorHolder(MultiViewAdapter multiViewAdapter, View view) {
        super(view);
        this.adapter = multiViewAdapter;
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        this.titleText = (TextView) view.findViewById(R.id.text_title);
        this.subtitleText = (TextView) view.findViewById(R.id.text_subtitle);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.edit);
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.nomor);
        imageButton.setOnClickListener(new KolektifNomorClickListener(this, 0));
        imageButton2.setOnClickListener(new KolektifNomorClickListener(this, 1));
    }
}
