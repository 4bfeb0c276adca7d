/*
 * Lists either downline users or operators in a RecyclerView, and which one is fixed by the
 * constructor that ran. The no-argument constructor sets type 0, with user_item rows bound through
 * DownlineViewHolder. The listener constructor sets type 1, with rekening_item rows bound through
 * OperatorViewHolder. setItems keeps the caller's list in originalItems and binds rows from a copy
 * in items. While loading is true the list shows six shimmering skeleton rows instead of data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public final class DownlineAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * 0 for the user list and 1 for the operator list; item count, creation, binding and getFilter
     * all branch on it.
     */
    public final int type;
    public Object filterOne;
    public Filter filterTwo;
    /** The prefix filter of the operator list under the name the number fields use. */
    public Object filter;
    /**
     * The no-argument constructor never sets this, so it has to be assigned before type 0 rows
     * bind; binding casts it to DownlineListActivity and uses it as the Context for price
     * formatting and card colours.
     */
    public Object activity;
    /**
     * Boxed flag: the listener constructor sets TRUE and setItems sets FALSE, but the no-argument
     * constructor leaves it null, so unboxing it in getItemCount or binding throws until setItems
     * has run.
     */
    public Boolean loading;
    public ArrayList originalItems;
    public ArrayList items;
    public DownlineAdapter() {
        this.type=0;
    }
    @Override
    public int getItemCount() {

        if (type == 0) {
            // Both branches are the same: six skeleton rows while loading, otherwise one row per
            // entry in items, e.g. 0 after setItems with an empty list.
            return loading ? 6 :  items.size();
        } else {
            return loading ? 6 :  items.size();
        }

    }

    /** Update the adapter backing list with new items. */
    public void setItems(ArrayList list) {
        this.originalItems = list;
        // A new ArrayList, so removing rows from items leaves originalItems intact, and
        // originalItems is the caller's own list object rather than a copy.
        this.items = new ArrayList<>(list);
        // Clears loading without notifying, so the RecyclerView keeps its old rows until refresh()
        // or another notify call runs.
        loading = Boolean.FALSE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(type==0) {
            DownlineViewHolder holder1 = (DownlineViewHolder) holder;

            ShimmerFrameLayout shimmerLayout = holder1.shimmerLayout;
            MaterialTextView txtName = holder1.nameText;
            MaterialTextView txtID = holder1.idText;
            MaterialTextView txtMarkup = holder1.markupText;
            MaterialTextView txtSaldo = holder1.balanceText;
            MaterialTextView txtKomisi = holder1.commissionText;
            MaterialTextView txtHarga2=holder1.markupLabel;
            MaterialTextView txtKomisi2=holder1.commissionLabel;
            MaterialTextView txtSaldo2=holder1.balanceLabel;
            MaterialCardView cardView = holder1.cardView;
            // A null activity passes this cast, but any object that is not a DownlineListActivity
            // throws ClassCastException.
            Context c=(DownlineListActivity) activity;

            if (loading) {
                shimmerLayout.startShimmer();
            } else {
                // Any exception while filling the row is caught and dropped, so the row keeps
                // whatever was set before the failure, which may include a recycled holder's old
                // values.
                try {

                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);

                    txtName.setText(String.valueOf(((UserModel) items.get(position)).getNama()));
                    txtName.setBackground(null);
                    txtID.setText(((UserModel) items.get(position)).getId());
                    txtID.setBackground(null);
                    txtMarkup.setText(AppUtils.formatPriceString(c, ((UserModel) items.get(position)).getMarkup()));
                    txtMarkup.setBackground(null);
                    txtSaldo.setText(AppUtils.formatPriceString(c, ((UserModel) items.get(position)).getSaldo()));
                    txtSaldo.setBackground(null);
                    txtKomisi.setText(AppUtils.formatPriceString(c, ((UserModel) items.get(position)).getKomisi()));
                    txtKomisi.setBackground(null);
                    txtHarga2.setVisibility(View.VISIBLE);
                    txtSaldo2.setVisibility(View.VISIBLE);
                    txtKomisi2.setVisibility(View.VISIBLE);
                    // Both colours are set explicitly because holders are recycled: a grey card
                    // from an inactive user would otherwise carry over to an active user bound
                    // into the same holder.
                    if(!((UserModel) items.get(position)).getAktif()){
                        cardView.setCardBackgroundColor(c.getColor(R.color.grey_60));
                    }else{
                        cardView.setCardBackgroundColor(c.getColor(R.color.white));
                    }
                } catch (Exception e) {
                }
            }


        }else{
            OperatorViewHolder holder1 = (OperatorViewHolder) holder;
            ShimmerFrameLayout shimmerLayout = holder1.shimmerLayout;
            if (loading) {
                shimmerLayout.startShimmer();
            } else {
                ImageView icon = holder1.iconImage;
                TextView txtNama = holder1.nameText;

                shimmerLayout.stopShimmer();
                shimmerLayout.setShimmer(null);
                // A null entry leaves the row untouched, so after recycling it can still show the
                // previous operator's name and icon.
                if(items.get(position)!=null) {
                    txtNama.setText(String.valueOf(((OperatorModel) items.get(position)).getOperatornama()));
                    txtNama.setBackground(null);
                    // Glide then loads the operator's image URL into the icon and shows image_load
                    // both while the request runs and when it fails.
                    icon.setBackground(null);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(holder1.itemView)
                            .load(String.valueOf(((OperatorModel) items.get(position)).getOperatorurlimage()))
                            .placeholder(R.drawable.image_load))
                            .error(R.drawable.image_load))
                            .into(icon);
                }
            }
        }

    }
    /**
     * Operator mode builds two OperatorFilter instances on this adapter, with modes 0 and 1, and
     * starts in loading so six skeleton rows show until setItems arrives.
     */
    public DownlineAdapter(OperatorSelectListener activity1) {
        this.type=1;
        filterOne = new OperatorFilter(this,0);
        filterTwo = new OperatorFilter(this,1);
        // After construction, filter and filterOne refer to the same mode-0 OperatorFilter object.
        filter = filterOne;
        this.activity = activity1;
        loading = Boolean.TRUE;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder1;
        if(type==0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
             holder1 = new DownlineViewHolder(this,v);
        }else{
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rekening_item, parent, false);
             holder1 = new OperatorViewHolder(this,v);
        }
        return holder1;
    }

    /**
     * Type 0 returns filterTwo cast to ListFilter, which stays null unless assigned from outside,
     * because the no-argument constructor creates no filters; type 1 returns the mode-0 operator
     * filter.
     */
    @Override
    public Filter getFilter() {
        if(type==0){
            return (ListFilter)filterTwo;
        }else{
            return (OperatorFilter)filterOne;
        }
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
