/*
 * Holds the views of one category row for a MultiViewAdapter: the constructor looks up the image,
 * title and subtitle views once and stores the result of Tools.getbase(). It sends clicks anywhere
 * on the row to a HolderClickListener of kind 3, which carries this holder and the
 * ProdukSelectListener.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.Tools;



public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final MaterialTextView titleText;
    public final String baseUrl;

    public CategoryViewHolder(MultiViewAdapter kolektifListAdapter, View view, ProdukSelectListener produkSelectListener) {
        super(view);
        this.adapter = kolektifListAdapter;
        this.imageView = (ImageView) view.findViewById(2131362443);
        this.titleText = (MaterialTextView) view.findViewById(R.id.titleText);
        // The card and image layout are looked up only into locals, so nothing else can reach them
        // through this holder.
        MaterialCardView cardView = (MaterialCardView) view.findViewById(R.id.mainCard);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);
        this.subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        this.baseUrl = new Tools().getbase();
        view.setOnClickListener(new HolderClickListener(this, 3, produkSelectListener));
    }
}
