/*
 * Lists payment methods under section headers on top of BaseShimmerAdapter, keeping its own list
 * (items4) and loading flag (loading2). Each element is a ListItem whose viewType picks a header
 * (0) or a method row (1), and whose title or data supplies the text. setItems swaps in a new list
 * and clears loading2. While loading2 is true, getItemCount reports three placeholder rows whose
 * shimmer is started on bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import app.history.ActionDispatcher;
import app.listener.AdapterCallback;
import sections.ListItem;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodAdapter extends BaseShimmerAdapter {
    /**
     * The shown constructor leaves this null, and getItemCount unboxes it, so setItems must run
     * before the list is first laid out.
     */
    public Boolean loading2;
    public ActionDispatcher listener2;
    public ArrayList items4;
    /**
     * Read when binding headers to get the label colour. The shown constructor does not assign it,
     * so it must be set before any header is bound.
     */
    public Context context2;
    public PaymentMethodAdapter(Context context, AdapterCallback callback)
    {
        super(context,callback);
    }
    @Override
    public void setItems(ArrayList items)
    {
        // This override neither calls super nor notifies the RecyclerView, so a redraw must be
        // triggered after it.
        items4=items;
        this.loading2=false;
    }
    // item count
    @Override
    public int getItemCount() {
        // While loading, three placeholder rows are counted no matter what items4 holds.
        return loading2 ? 3 : items4.size();
    }
    // item view type: 0 header, 1 payment method
    @Override
    public int getItemViewType(int position) {
        // With an empty list, every position is reported as a method row, so loading over an empty
        // list shows three shimmering method rows.
        if(items4.size()==0)
        {
            return 1;
        }
        else
        {
            return ((ListItem) items4.get(position)).viewType;
        }
    }

    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch(viewtype)
        {
            case 0:
            {
                View view = inflater.inflate(R.layout.item_label_header, viewGroup, false);
                LabelViewHolder holder=new LabelViewHolder(view);
                holder.labelText=view.findViewById(R.id.label);
                return holder;
            }
            case 1:
            {
                View view = inflater.inflate(R.layout.item_pembayaran_lite, viewGroup, false);
                // Method rows receive this adapter so their click dispatch can reach it.
                return new PaymentMethodViewHolder(this,view);
            }
            default:
                // An unknown view type returns no holder, so every ListItem type must be 0 or
                // 1.
                return null;
        }
    }
    // bind view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type, matching what getItemViewType returned for this position.
        switch (holder.getItemViewType())
        {
            case 0:
            {
                TextView labelText=((LabelViewHolder)holder).labelText;
                // While loading, header rows keep their inflated text.
                if(!loading2)
                {
                    labelText.setText(((ListItem) items4.get(position)).title);
                    labelText.setTextColor(context2.getColor(R.color.grey_20));
                }
                break;
            }
            case 1:
            {
                PaymentMethodViewHolder h = (PaymentMethodViewHolder) holder;

                ImageView image = h.image;
                MaterialTextView titleText = h.titleText;
                MaterialTextView descriptionText = h.descriptionText;
                ShimmerFrameLayout shimmerLayout = h.shimmerLayout;

                if (loading2) {
                    shimmerLayout.startShimmer();
                } else {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);

                    // A method row's model is the ListItem's data payload, so an item with
                    // viewType 1 must carry a PaymentMethodModel or this cast fails.
                    PaymentMethodModel item = (PaymentMethodModel) ((ListItem) items4.get(position)).data;
                    titleText.setText(String.valueOf(item.getNama()));
                    titleText.setBackground(null);

                    // An empty description hides its view, and a non-empty one sets it visible
                    // again. Both branches are needed because a recycled row may have been hidden
                    // by an earlier item.
                    if (item.getDeskripsi().equals("")) {
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(String.valueOf(item.getDeskripsi()));
                    }
                    image.setBackground(null);

                    // Glide loads the logo, with no placeholder or error drawable.
                    Glide.with(h.itemView).load(item.getLogo()).into(image);
                }
                break;
            }
        }
    }
}
