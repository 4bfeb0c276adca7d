/*
 * Shows a settings menu of ListItem rows, each either a header (viewType 0) or a menu entry
 * (viewType 1) carrying a PreferenceMenuModel. The constructor fills the inherited fields and this
 * class's own copies (items5, loading3, handler) with the same list and callback. Counting, view
 * types and binding read only the own copies. setItems replaces items5 and ends loading; while
 * loading3 is true, three shimmer rows are shown instead of the list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import app.listener.AdapterCallback;
import sections.ListItem;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceMenuAdapter extends BaseShimmerAdapter {
    /**
     * The same callback that the constructor also stores in the inherited listener field, kept
     * final here.
     */
    public final AdapterCallback handler;
    public ArrayList items5;
    public Boolean loading3;
    public PreferenceMenuAdapter(ArrayList items, Context context, AdapterCallback dispatcher) {
        new ArrayList<>();
        this.items=items;
        this.context=context;
        this.loading=false;
        this.listener=dispatcher;
        new ArrayList<>();
        this.items5=items;
        handler=dispatcher;
        // Starts out not loading, so the first layout shows the given items directly.
        loading3=false;
    }
    // item count
    @Override
    public int getItemCount() {
        // Three placeholder rows while loading, otherwise one row per list element.
        return loading3 ? 3 : items5.size();
    }
    // item view type: 0 header, 1 menu entry
    @Override
    public int getItemViewType(int position) {
        // An empty list reports every position as a menu entry.
        if(items5.isEmpty())
        {
            return 1;
        }
        else
        {
            return ((ListItem) items5.get(position)).viewType;
        }
    }
    @Override
    public void setItems(ArrayList items)
    {
        items5=items;
        // Ends loading but does not notify the RecyclerView, so a redraw must follow.
        this.loading3=false;
    }
    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch(viewtype)
        {
            case 0:
            {
                view = inflater.inflate(R.layout.item_header, viewGroup, false);
                // The label is looked up here because HeaderViewHolder's constructor leaves it
                // unset.
                HeaderViewHolder holder=new HeaderViewHolder(view);
                holder.label=view.findViewById(R.id.text_header);
                return holder;
            }
            case 1:
            {
                view = inflater.inflate(R.layout.item_menu_pengaturan, viewGroup, false);
                return new PreferenceMenuViewHolder(this,view);
            }
            default:
                // A view type other than 0 or 1 yields no holder, so every ListItem viewType in
                // items5 must be 0 or 1.
                return null;
        }
    }

    // bind view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType())
        {
            case 0:
            {
                TextView labelText=((HeaderViewHolder)holder).label;
                // While loading, headers stay as inflated.
                if(!loading3)
                {
                    String labelString=((ListItem) items5.get(position)).title;
                    // An empty title hides the header, and a non-empty one sets it visible again.
                    // Resetting visibility matters because recycled headers may have been hidden
                    // by an earlier row.
                    if(labelString.isEmpty())
                    {
                        labelText.setVisibility(View.GONE);
                    }
                    else
                    {
                        labelText.setVisibility(View.VISIBLE);
                        labelText.setText(labelString);
                    }
                }
                break;
            }
            case 1:
            {
                PreferenceMenuViewHolder vh = (PreferenceMenuViewHolder) holder;
                MaterialTextView title = vh.titleText;
                ImageView icon = vh.icon;
                MaterialTextView subtitle = vh.subtitleText;
                ShimmerFrameLayout shimmerLayout=vh.shimmerLayout;
                if (loading3) {
                    shimmerLayout.startShimmer();
                } else {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);
                    // Entry rows must carry a PreferenceMenuModel as their ListItem data.
                    PreferenceMenuModel item = (PreferenceMenuModel) ((ListItem) items5.get(position)).data;
                    title.setText(String.valueOf(item.getNama()));
                    title.setBackground(null);

                    // The subtitle is hidden when empty and shown otherwise, which resets
                    // visibility on recycled rows.
                    if(item.getSubtitle().isEmpty())
                    {
                        subtitle.setVisibility(View.GONE);
                    }
                    else
                    {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(item.getSubtitle());
                    }
                    // A non-null icon is shown, its skeleton background is cleared, and the
                    // Drawable is loaded through Glide.
                    if(item.getIcon()!=null)
                    {
                        icon.setVisibility(View.VISIBLE);
                        icon.setBackground(null);
                        RequestManager requestManager = Glide.with(vh.itemView);
                        Drawable iconDrawable = item.getIcon();
                        RequestBuilder<Drawable> request = requestManager.as(Drawable.class);
                        // The drawable is loaded directly as the model.
                        request = request.load(iconDrawable);
                        // Disk caching is turned off for this Drawable request.
                        request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(icon);
                    }
                    else
                    {
                        // Without an icon the view is hidden.
                        icon.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }
}
