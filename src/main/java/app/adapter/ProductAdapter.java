/*
 * Shows products under section headers in a RecyclerView, and the type given at construction picks
 * the row layout, the holder and the product model. Type 0 binds DigiposProdukModel rows with
 * duration and quota chips, type 1 binds RitaProdukModel, type 2 binds SidompulProdukModel, and
 * any other value binds SimpleProdukModel. Rows come from items3, a copy taken in setBackupItems,
 * in which each ListItem carries a viewType, a title and a data object. While loading, the list
 * shows six shimmering rows and reads no product data. Every bind sets or resets price, promo and
 * points views, because holders are recycled.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.AdapterCallback;
import sections.ListItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukModel;
import com.m23.qitakomgrosir.models.objects.digipos.DurationModel;
import com.m23.qitakomgrosir.models.objects.digipos.QuotaModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

/** Multi-type adapter for products (category products, CUANKU list, promo). */
public final class ProductAdapter extends BaseShimmerAdapter implements Filterable  {

    /**
     * When this menu is set, its isShow_points flag decides whether points are shown; when it is
     * null, showPointsDefault decides instead.
     */
    public KategoriMenuModel menuModel;
    public boolean showPointsDefault;
    /**
     * The rows that binding reads by position, a separate copy made in setBackupItems;
     * getItemViewType calls size() on it, so it has to be set before the list asks for view types.
     */
    public ArrayList items3;
    public ArrayList filteredItems;
    /**
     * Public and never assigned in this class; getFilter casts whatever is stored here to
     * ListFilter.
     */
    public Filter filter;
    /**
     * Fixed for the adapter's life; values other than 0, 1 and 2, negatives included, all take the
     * last branch in creation and binding.
     */
    public final int type;
    /**
     * Positions past the end of items3 report 1, which happens while loading because getItemCount
     * returns 6. With two loaded items, positions 0 and 1 use their own viewType and positions 2
     * to 5 become product skeletons; with an empty items3 all six rows are product skeletons.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= items3.size()) {
            return 1;
        }
        return ((ListItem) items3.get(position)).viewType;
    }
    /**
     * The base implementation runs first, then items3 gets its own ArrayList, so adding or
     * removing rows in items3 leaves the passed list's contents unchanged.
     */
    @Override
    public void setBackupItems(ArrayList items) {
        super.setBackupItems(items);
        this.items3 = new ArrayList<>(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder holder = null;

        // view type 1 is a product row, view type 0 a section header
        if (type == 0) {
            // In every type, viewType 1 gets a product holder built with this adapter, and
            // viewType 0 gets a header holder whose label is looked up from headerText here rather
            // than inside the holder.
            switch (viewType) {
                case 1:
                    view = inflater.inflate(R.layout.pulsa_produk_item, parent, false);
                    DigiposViewHolder h = new DigiposViewHolder(this,view);

                    return h;
                case 0:
                    view = inflater.inflate(R.layout.shimmer_text_item, parent, false);
                    TextHolder2 holder1 = new TextHolder2(view);
                    holder1.label = view
                            .findViewById(R.id.headerText);
                    return holder1;
            }
        }else if(type==1) {
            switch (viewType) {
                case 1:
                    view = inflater.inflate(R.layout.pln_produk_item, parent, false);
                    TicketViewHolder h = new TicketViewHolder(this, view);
                    return h;
                case 0:
                    view = inflater.inflate(R.layout.shimmer_text_item, parent, false);
                    TextHolder holder4 = new TextHolder(view);
                    holder4.label = view
                            .findViewById(R.id.headerText);
                    return holder4;
            }
        } else if(type==2){
            switch (viewType) {
                case 1:
                    // Types 1 and 2 share pln_produk_item but bind it through different holders,
                    // TicketViewHolder here and KategoriHolder for type 2.
                    view = inflater.inflate(R.layout.pln_produk_item, parent, false);
                    KategoriHolder h=new KategoriHolder(this,view);
                    return h;
                case 0:
                    view = inflater.inflate(R.layout.shimmer_text_item, parent, false);
                    TextItemHolder holder2 = new TextItemHolder(view);
                    holder2.label = view
                            .findViewById(R.id.headerText);
                    return holder2;
            }
        }else{
            // Reached for type 3 and for any other value; products use produk_item and headers use
            // ItemTextHolder2.
            switch (viewType) {
                case 1:
                    view = inflater.inflate(R.layout.produk_item, parent, false);
                    KategoriHolder2 h2=new KategoriHolder2(this,view);
                    return h2;
                case 0:
                    view = inflater.inflate(R.layout.shimmer_text_item, parent, false);
                    ItemTextHolder2 holderk = new ItemTextHolder2(view);
                    holderk.label = view
                            .findViewById(R.id.headerText);
                    return holderk;
            }
        }

        // Only a viewType other than 0 or 1 gets here, and holder is still null at that point.
        return holder;
    }

    /**
     * Every branch returns the same count: six while loading, otherwise the size of items3, e.g.
     * 12 for ten products under two headers.
     */
    @Override
    public int getItemCount() {
        if (type == 0) {
            return loading ? 6 : items3.size();
        } else if(type==1){
            return loading ? 6 : items3.size();
        } else if(type==2){
            return loading ? 6 : items3.size();
        } else{
            return loading ? 6 : items3.size();
        }
    }

    /**
     * Binding splits first on type and then on the holder's own viewType, and it casts the holder
     * to the class onCreateViewHolder made for that pair, so the pairs in both methods must stay
     * in step.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 0) {
            switch (holder.getItemViewType()) {
                case 0:
                    TextView labelAtas = ((TextHolder2)holder).label;
                    // While loading, the header keeps its shimmer_text_item look; afterwards only
                    // its text is set, with none of the highlight the other types apply.
                    if (!loading) {
                        String label = ((ListItem) items3.get(position)).title;
                        labelAtas.setText(label);
                    }
                    break;
                case 1:
                    DigiposViewHolder h = (DigiposViewHolder) holder;
                    ShimmerFrameLayout shimmerLayout = h.shimmerLayout;
                    MaterialTextView namaProduk = h.titleText;
                    ChipGroup chipGroup = h.chipGroup;
                    MaterialTextView txtHarga = h.priceText;
                    MaterialTextView txtStrikePrice = h.strikePriceText;
                    MaterialTextView txtPoin = h.pointsText;
                    View iconPoin = h.pointsIcon;
                    // Skeleton state: only the shimmer starts and no item is read, so a position
                    // past the end of items3 is harmless here.
                    if (loading) {
                        shimmerLayout.startShimmer();
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);

                        // A ListItem whose data is not a DigiposProdukModel makes this cast throw
                        // ClassCastException.
                        DigiposProdukModel produk = ((DigiposProdukModel) ((ListItem) items3.get(position)).data);


                        namaProduk.setText(produk.getNamaproduk());
                        namaProduk.setBackground(null);

                        LayoutInflater inflater = LayoutInflater.from(context);
                        // A recycled holder still holds the previous product's chips, so the group
                        // is emptied before any new ones are added.
                        chipGroup.removeAllViews();
                        // Duration chips come first, each inflated from chip_layout and tinted
                        // with the primary colour; quota chips follow from chip_layout2 with that
                        // layout's own colours. A product with two durations and one quota ends
                        // with three chips, the first two tinted.
                        for (DurationModel dur : produk.getDurasi()) {

                            Chip chip = (Chip) inflater.inflate(R.layout.chip_layout, (ViewGroup) chipGroup, false);

                            String warna = AppUtils.getPrimaryColorHex(context);

                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read, so getPrimaryColorHex has to return a form parseColor
                            // accepts, such as #RRGGBB.
                            ColorStateList colorStateList2 = ColorStateList.valueOf(Color.parseColor(warna));
                            chip.setChipBackgroundColor(colorStateList2);
                            chip.setText(dur.getDurasi());
                            chipGroup.addView(chip);
                        }
                        for (QuotaModel quota : produk.getQuota()) {

                            Chip chip = (Chip) inflater.inflate(R.layout.chip_layout2, (ViewGroup) chipGroup, false);
                            chip.setText(quota.getQuota());
                            chipGroup.addView(chip);
                        }

                        chipGroup.setBackground(null);
                        // The normal price is written first and replaced below only for promo
                        // products, so non-promo rows always end up showing getHarga.
                        txtHarga.setText(AppUtils.formatNumber(produk.getHarga()));
                        txtHarga.setBackground(null);
                        // Made visible once real data is bound; nothing in this adapter hides them
                        // again.
                        h.discountLabel.setVisibility(View.VISIBLE);
                        h.buyButton.setVisibility(View.VISIBLE);

                        // Promo example: with getHarga 10000 and getHargapromo 8000, the main
                        // price shows 8000 through formatNumber, and 10000 appears through
                        // formatPrice with a strike-through.
                        if (produk.getPromo()) {
                            txtHarga.setText(AppUtils.formatNumber(produk.getHargapromo()));
                            txtStrikePrice.setText(AppUtils.formatPrice(context, produk.getHarga()));
                            int flag = txtStrikePrice.getPaintFlags();
                            // The strike flag is ORed in so other paint flags stay, and it is
                            // never removed; non-promo rows use INVISIBLE instead, which still
                            // keeps the view's space in the layout.
                            txtStrikePrice.setPaintFlags(flag | Paint.STRIKE_THRU_TEXT_FLAG);
                            txtStrikePrice.setVisibility(View.VISIBLE);
                            // In this type the points icon follows the promo state, not the points
                            // setting checked below.
                            iconPoin.setVisibility(View.VISIBLE);
                        } else {
                            txtStrikePrice.setVisibility(View.INVISIBLE);
                            iconPoin.setVisibility(View.INVISIBLE);
                        }

                        // Points show when a menu is set and its isShow_points is true, or when no
                        // menu is set and showPointsDefault is true; e.g. menuModel null with
                        // showPointsDefault false hides them.
                        if((menuModel!=null&&menuModel.isShow_points())||(menuModel==null&&showPointsDefault)) {
                            txtPoin.setVisibility(View.VISIBLE);
                            // Type 0 appends the R.string.point resource, while the other types
                            // append the literal " Poin".
                            txtPoin.setText(String.valueOf(produk.getPoin()) + context.getString(R.string.point));
                        }else{
                            // Hidden explicitly so that a recycled row does not keep the previous
                            // product's points.
                            txtPoin.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
            }
        }
        else if(type==1) {
            switch (holder.getItemViewType()) {
                case 0:
                    TextView labelAtas = ((TextHolder) holder).label;
                    if (!loading) {
                        String label = ((ListItem) items3.get(position)).title;
                        labelAtas.setText(label);
                        // Titles in types 1 and 2 are compared with "CUANKU" to choose the
                        // highlighted style; equals is called on the title itself, so a null title
                        // throws NullPointerException.
                        if (label.equals("CUANKU")) {
                            AppUtils.highlightLabel(context, labelAtas);
                        } else {
                            // Every other header is reset to black, because a recycled holder may
                            // have been highlighted before; only the text colour is reset here.
                            labelAtas.setTextColor(context.getColor(R.color.black));
                        }
                    }
                    break;
                case 1:
                    // Rita rows have no promo handling: the price is always getHarga, and no
                    // struck price or points icon is touched.
                    TicketViewHolder h = (TicketViewHolder) holder;
                    MaterialTextView txtPoin = h.pointsText;
                    MaterialTextView txtHarga = h.priceText;
                    MaterialTextView txtDeskripsi = h.descriptionText;
                    MaterialTextView namaProduk = h.titleText;
                    ShimmerFrameLayout shimmerLayout = h.shimmerLayout;
                    if (loading) {
                        shimmerLayout.startShimmer();
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                        // For type 1, data has to be a RitaProdukModel, or this cast throws.
                        RitaProdukModel produk = (RitaProdukModel) ((ListItem) items3.get(position)).data;
                        namaProduk.setText(produk.getNamaproduk());
                        namaProduk.setBackground(null);
                        txtDeskripsi.setText(produk.getDeskripsi());
                        txtDeskripsi.setBackground(null);
                        txtHarga.setText(AppUtils.formatNumber(produk.getHarga()));
                        txtHarga.setBackground(null);
                        h.discountLabel.setVisibility(View.VISIBLE);
                        h.buyButton.setVisibility(View.VISIBLE);
                        // When the points condition is false, the points view is left as it was,
                        // unlike in type 0, so a recycled row keeps the visibility and text from
                        // its last bind.
                        if((menuModel!=null&&menuModel.isShow_points())||(menuModel==null&&showPointsDefault)) {
                            txtPoin.setVisibility(View.VISIBLE);
                            txtPoin.setText(String.valueOf(produk.getPoin()) + " Poin");
                        }
                    }
                    break;
            }
        }
        else if(type==2) {
            // Type 2 uses the same header rule as type 1, and its products follow type 0's price
            // and promo steps without chips.
            switch (holder.getItemViewType()) {
                case 0:
                    TextView labelAtas = ((TextItemHolder) holder).label;
                    if (!loading) {
                        String label = ((ListItem) items3.get(position)).title;
                        labelAtas.setText(label);
                        if (label.equals("CUANKU")) {
                            AppUtils.highlightLabel(context, labelAtas);
                        } else {
                            labelAtas.setTextColor(context.getColor(R.color.black));
                        }
                    }
                    break;
                case 1:
                    KategoriHolder h = (KategoriHolder) holder;
                    MaterialTextView txtPoin = h.pointsText;
                    View iconPoin = h.pointsIcon;
                    MaterialTextView txtDeskripsi = h.descriptionText;
                    MaterialTextView namaProduk = h.titleText;
                    MaterialTextView txtHarga = h.priceText;
                    ShimmerFrameLayout shimmerLayout = h.shimmerLayout;
                    MaterialTextView txtStrikePrice = h.strikePriceText;
                    if (loading) {
                        shimmerLayout.startShimmer();
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                        // Reads SidompulProdukModel, whose promo flag comes through isPromo rather
                        // than getPromo.
                        SidompulProdukModel produk = (SidompulProdukModel) ((ListItem) items3.get(position)).data;
                        namaProduk.setText(produk.getNamaproduk());
                        namaProduk.setBackground(null);
                        txtDeskripsi.setText(produk.getDeskripsi());
                        txtDeskripsi.setBackground(null);
                        txtHarga.setText(AppUtils.formatNumber(produk.getHarga()));
                        txtHarga.setBackground(null);
                        h.discountLabel.setVisibility(View.VISIBLE);
                        h.buyButton.setVisibility(View.VISIBLE);
                        if (produk.isPromo()) {
                            txtHarga.setText(AppUtils.formatNumber(produk.getHargapromo()));
                            txtStrikePrice.setText(AppUtils.formatPrice(context, produk.getHarga()));
                            int flag = txtStrikePrice.getPaintFlags();
                            txtStrikePrice.setPaintFlags(flag | Paint.STRIKE_THRU_TEXT_FLAG);
                            txtStrikePrice.setVisibility(View.VISIBLE);
                            iconPoin.setVisibility(View.VISIBLE);
                        } else {
                            txtStrikePrice.setVisibility(View.INVISIBLE);
                            iconPoin.setVisibility(View.INVISIBLE);
                        }
                        // As in type 1, nothing hides the points view when the condition is false.
                        if((menuModel!=null&&menuModel.isShow_points())||(menuModel==null&&showPointsDefault)) {
                            txtPoin.setVisibility(View.VISIBLE);
                            txtPoin.setText(String.valueOf(produk.getPoin()) + " Poin");
                        }
                    }
                    break;
            }
        }else{
            switch (holder.getItemViewType()) {
                case 0:
                    TextView labelAtas = ((ItemTextHolder2) holder).label;
                    if (!loading) {
                        String label = ((ListItem) items3.get(position)).title;
                        labelAtas.setText(label);
                        // Type 3 and any other type highlight a header whose title equals
                        // "HOTPROMO" rather than "CUANKU", and equals is still called on a title
                        // that may be null.
                        if (label.equals("HOTPROMO")) {
                            AppUtils.highlightLabel(context, labelAtas);
                        } else {
                            labelAtas.setTextColor(context.getColor(R.color.black));
                        }
                    }
                    break;
                case 1:
                    KategoriHolder2 h = (KategoriHolder2) holder;
                    MaterialTextView txtPoin = h.pointsText;
                    View iconPoin = h.pointsIcon;
                    MaterialTextView txtDeskripsi = h.descriptionText;
                    MaterialTextView namaProduk = h.titleText;
                    MaterialTextView txtHarga = h.priceText;
                    ShimmerFrameLayout shimmerLayout = h.shimmerLayout;
                    MaterialTextView txtStrikePrice = h.strikePriceText;
                    if (loading) {
                        shimmerLayout.startShimmer();
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                        // Reads SimpleProdukModel and then follows the same promo and points steps
                        // as type 2.
                        SimpleProdukModel produk = (SimpleProdukModel) ((ListItem) items3.get(position)).data;
                        namaProduk.setText(produk.getNamaproduk());
                        namaProduk.setBackground(null);
                        txtDeskripsi.setText(produk.getDeskripsi());
                        txtDeskripsi.setBackground(null);
                        txtHarga.setText(AppUtils.formatNumber(produk.getHarga()));
                        txtHarga.setBackground(null);
                        h.discountLabel.setVisibility(View.VISIBLE);
                        h.buyButton.setVisibility(View.VISIBLE);
                        if (produk.isPromo()) {
                            txtHarga.setText(AppUtils.formatNumber(produk.getHargapromo()));
                            txtStrikePrice.setText(AppUtils.formatPrice(context, produk.getHarga()));
                            int flag = txtStrikePrice.getPaintFlags();
                            txtStrikePrice.setPaintFlags(flag | Paint.STRIKE_THRU_TEXT_FLAG);
                            txtStrikePrice.setVisibility(View.VISIBLE);
                            iconPoin.setVisibility(View.VISIBLE);
                        } else {
                            txtStrikePrice.setVisibility(View.INVISIBLE);
                            iconPoin.setVisibility(View.INVISIBLE);
                        }
                        if((menuModel!=null&&menuModel.isShow_points())||(menuModel==null&&showPointsDefault)) {
                            txtPoin.setVisibility(View.VISIBLE);
                            txtPoin.setText(String.valueOf(produk.getPoin()) + " Poin");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The base class takes the context and listener; the context and loading fields used in
     * binding are inherited, and type stays fixed, so showing another product kind needs a new
     * adapter.
     */
    public ProductAdapter(Context context, AdapterCallback listener,int type) {
        super(context, listener);
        this.type = type;
    }

    /**
     * Every branch returns the same cast of filter: null unless a caller assigned the field, and
     * ClassCastException if it holds any Filter that is not a ListFilter.
     */
    @Override
    public Filter getFilter() {
        if(type==0){
            return (ListFilter) filter;
        }else if(type==1){
            return (ListFilter) filter;
        }else if(type==2){
            return (ListFilter) filter;
        }else{
            return (ListFilter) filter;
        }
    }

    /** Tells the list that count rows were inserted at start (used by the list filters). */
    public final void insertRange(int start, int count) {
        // Only notifies; items3 must already hold the new rows at those positions, e.g. start 3
        // and count 2 mean the entries now at positions 3 and 4, or RecyclerView's expected count
        // will not match getItemCount.
        notifyItemRangeInserted(start, count);
    }
}
