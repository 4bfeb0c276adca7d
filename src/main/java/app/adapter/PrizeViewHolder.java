/*
 * Holds a prize row for MultiItemAdapter's type 0. It caches the shimmer wrapper, name, points,
 * image and redeem button, which the adapter's bind step either fills or leaves as a skeleton.
 * Only the redeem button is clickable, routed through a ClickDispatcher built from a fixed code
 * and this holder, so the handler can reach the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;
import com.m23.qitakomgrosir.utils.Tools;

import androidx.recyclerview.widget.RecyclerView;

public final class PrizeViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView pointsText;
    public final ImageView image;
    public final MaterialButton redeemButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final MultiItemAdapter adapter;
    public PrizeViewHolder(MultiItemAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        shimmerLayout = v.findViewById(R.id.sl_content);
        nameText=v.findViewById(R.id.title);
        pointsText=v.findViewById(R.id.points);
        image=v.findViewById(R.id.image_prize);
        redeemButton=v.findViewById(R.id.btn_other);
        Tools t=new Tools();
        t.getbase();
        redeemButton.setOnClickListener(new ClickDispatcher(8,this));
    }
}
