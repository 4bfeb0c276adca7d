/*
 * Holds one collective-list row: a shimmer placeholder, the title text and three image buttons
 * whose clicks go to KolektifListItemClickListener. The delete button gets mode 0, edit mode 1 and
 * nomor mode 2. Each listener keeps this holder, so it reads the current adapter position and the
 * owning MultiViewAdapter only at click time.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.qitakomgrosir.R;

public final class KolektifListItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;

    public KolektifListItemHolder(MultiViewAdapter multiViewAdapter, View view) {
        super(view);
        this.adapter = multiViewAdapter;
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        this.titleText = (TextView) view.findViewById(R.id.text_title);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.edit);
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.nomor);
        ((ImageButton) view.findViewById(R.id.delete)).setOnClickListener(new KolektifListItemClickListener(this, 0));
        imageButton.setOnClickListener(new KolektifListItemClickListener(this, 1));
        imageButton2.setOnClickListener(new KolektifListItemClickListener(this, 2));
    }
}
