/*
 * Serves one of four list layouts, fixed by mode at construction. Mode 0 shows products with
 * image, name and a discount line; mode 1 shows names from KolektifListModel rows; mode 2 shows
 * the name and number of each KolektifListNomorModel; any other mode shows those names and numbers
 * with a checkbox. getItemCount, onCreateViewHolder and onBindViewHolder each switch on mode, and
 * modes 1 and up show six shimmer rows until loading turns false. The untyped fields change
 * meaning per mode, so the caller must fill them with the types that mode casts to. setItems
 * copies rows in and ends loading, and getCheckedNomor reads checkbox choices back.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiViewAdapter extends RecyclerView.Adapter implements Filterable {
    // Selects which list layout and data set this adapter instance serves
    public final int mode;
    /**
     * An ArrayList of row models in modes 1 and up, while filterProducts reads it as a
     * PosKategoriModel. Whatever is stored must match the cast the current caller applies.
     */
    public Object sourceItems;
    public Object kolektifCallback;
    public boolean editable;
    /**
     * getFilter casts this to ListFilter in every mode, so it must hold a ListFilter or stay null.
     */
    public Filter filter;

    /**
     * Rows for mode 0 and for the checkbox mode; setItems fills it with its own copy, separate
     * from sourceItems.
     */
    public ArrayList items;
    /**
     * In mode 0 this holds the ProdukSelectListener given to each CategoryViewHolder; in the
     * checkbox mode it holds the Context used to read the primary colour.
     */
    public Object context;
    /**
     * Modes 1 and up unbox this as a Boolean, so it must be set before the first layout or those
     * calls throw. Mode 0's binding instead casts it to the AppCompatActivity whose colours it
     * reads.
     */
    public Object loading;

    public MultiViewAdapter(int i) {
        // Only the mode is set; every other field starts null until the caller or setItems fills
        // it.
        this.mode = i;
    }

    @Override
    public final int getItemCount() {
        // Example: in mode 2 with loading true the list shows 6 shimmer rows; once loading is
        // false it shows one row per sourceItems entry.
        switch (mode) {
            case 0:
                ArrayList arrayList = items;
                // Mode 0 never reads loading, and it counts a null items as zero rows.
                return arrayList == null ? 0 : arrayList.size();
            case 1:
                int itemsSize;
                if ((boolean)loading) {
                    return 6;
                }else{
                    // Mode 1 alone tolerates a null sourceItems and counts it as zero rows; modes 2
                    // and 3 would throw.
                    itemsSize = sourceItems == null ? 0 : ((ArrayList) sourceItems).size();
                }

                return itemsSize;
            case 2:
                if ((boolean)loading) {
                    return 6;
                }else{
                    return ((ArrayList) sourceItems).size();
                }
            // The checkbox mode counts rows from sourceItems but binds from items, so the two lists
            // must stay the same length.
            default:
                if ((boolean)loading) {
                    return 6;
                }else{
                    return ((ArrayList) sourceItems).size();
                }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                // Mode 0 borrows the loading field as its activity; the row's colour resources are
                // resolved through it.
                Context context = (AppCompatActivity) this.loading;
                PosProdukModel posProdukModel = (PosProdukModel) items.get(position);
                TextView textView = categoryViewHolder.titleText;
                TextView textView2 = categoryViewHolder.subtitleText;
                textView.setText(String.valueOf(posProdukModel.getName()));
                // The image address is the holder's baseUrl with the product's image path
                // appended. Glide shows poster_white while the image loads and also when loading
                // fails.
                String imgUrl = categoryViewHolder.baseUrl + posProdukModel.getImgurl();
                Glide.with(categoryViewHolder.itemView).load(imgUrl).placeholder(
                        R.drawable.poster_white

                ).error(R.drawable.poster_white).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(categoryViewHolder.imageView);

                // A product with stock 0 or less gets a red name, any other a white one; both
                // branches set the colour so a recycled row loses the old one.
                if (posProdukModel.getStock() <= 0) {
                    textView.setTextColor(context.getColor(R.color.label_red));
                } else {
                    textView.setTextColor(context.getColor(R.color.body_white));
                }

                if (posProdukModel.getDiscount() > 0.0f) {
                    textView2.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder("Diskon ");
                    // Discount type 1 reads as an amount, "Diskon Rp. " then the value; every
                    // other type reads as the value followed by "%".
                    if (posProdukModel.getDiscount_type() == 1) {
                        sb.append("Rp. ").append(posProdukModel.getDiscount());
                    } else {
                        sb.append(posProdukModel.getDiscount()).append("%");
                    }
                    textView2.setText(sb.toString());
                } else {
                    // Hidden when there is no discount, so a recycled row does not keep a previous
                    // product's discount line.
                    textView2.setVisibility(View.GONE);
                }
                break;
            case 1:
                KolektifListItemHolder kolektifListItemHolder = (KolektifListItemHolder) viewHolder;
                ShimmerFrameLayout shimmerLayout = kolektifListItemHolder.shimmerLayout;
                // While loading, the six counted rows have no data behind them, so returning here
                // avoids calling get on a list that may be empty.
                if (( Boolean) loading) {
                    shimmerLayout.startShimmer();
                    return;
                }else {
                    shimmerLayout.stopShimmer();
                    // After the animation stops, its shimmer settings are cleared so the real row
                    // content is drawn.
                    shimmerLayout.setShimmer(null);
                    KolektifListModel kolektifListModel = (KolektifListModel) ((ArrayList) sourceItems).get(position);

                    kolektifListItemHolder.titleText.setText(String.valueOf(kolektifListModel.getNama()));

                }
                break;
            case 2:
                KolektifNomorHolder kolektifNomorHolder = (KolektifNomorHolder) viewHolder;
                ShimmerFrameLayout shimmerLayout2 = kolektifNomorHolder.shimmerLayout;
                if (( Boolean) loading) {
                    shimmerLayout2.startShimmer();
                    return;
                }else {
                    shimmerLayout2.stopShimmer();
                    shimmerLayout2.setShimmer(null);
                    // If reading the row throws, the texts keep what the holder last showed and
                    // only a debug log is written.
                    try {
                        KolektifListNomorModel kolektifListNomorModel = (KolektifListNomorModel) ((ArrayList) sourceItems).get(position);
                        kolektifNomorHolder.titleText.setText(String.valueOf(kolektifListNomorModel.getNama()));
                        kolektifNomorHolder.subtitleText.setText(String.valueOf(kolektifListNomorModel.getNomor()));
                    } catch (Exception e) {
                        // The logged size is that of items, the copy setItems made alongside
                        // sourceItems, so it matches the list the row was read from.
                        Log.d("kambing", String.valueOf(position));
                        Log.d("kambing", String.valueOf(items.size()));
                    }
                }
                break;
            default:
                KolektifNomorCheckHolder kolektifNomorCheckHolder = (KolektifNomorCheckHolder) viewHolder;
                ShimmerFrameLayout shimmerLayout3 = kolektifNomorCheckHolder.shimmerLayout;
                if (( Boolean) loading) {
                    shimmerLayout3.startShimmer();
                    return;
                }else {
                    MaterialCheckBox materialCheckBox = kolektifNomorCheckHolder.checkBox;
                    shimmerLayout3.stopShimmer();
                    shimmerLayout3.setShimmer(null);
                    try {
                        // Unlike the count, this mode reads rows from items; setItems fills both
                        // lists with the same entries.
                        KolektifListNomorModel kolektifListNomorModel2 = (KolektifListNomorModel) items.get(position);
                        kolektifNomorCheckHolder.nameText.setText(String.valueOf(kolektifListNomorModel2.getNama()));
                        kolektifNomorCheckHolder.numberText.setText(String.valueOf(kolektifListNomorModel2.getNomor()));
                        Context context2 = (Context) this.context;
                        // Color.parseColor throws on a string it cannot read; that falls into the
                        // catch below, and the row is left partly bound.
                        materialCheckBox.setTextColor(Color.parseColor(AppUtils.getPrimaryColorHex(context2)));
                        materialCheckBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(AppUtils.getPrimaryColorHex(context2))));
                        // Checked state comes from the model on every bind, since a recycled
                        // holder would otherwise keep the previous row's tick.
                        materialCheckBox.setChecked(kolektifListNomorModel2.isChecked());
                        // New listeners are attached on each bind so that taps act on the model
                        // now bound, not on one from an earlier row; the checkbox passes 0 and the
                        // whole row passes 1.
                        materialCheckBox.setOnClickListener(new KolektifNomorCheckClickListener( this, kolektifListNomorModel2, kolektifNomorCheckHolder,0));
                        viewHolder.itemView.setOnClickListener(new KolektifNomorCheckClickListener( this, kolektifListNomorModel2, kolektifNomorCheckHolder,1));
                    } catch (Exception e2) {
                        Log.d("kambing", String.valueOf(position));
                        Log.d("kambing", String.valueOf(items.size()));
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; each adapter instance has a single layout, chosen by mode.
        switch (this.mode) {
            case 0:
                // context is cast to ProdukSelectListener here, so in mode 0 it must implement
                // that interface or holder creation throws.
                return new CategoryViewHolder( this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_model_1, viewGroup, false), (ProdukSelectListener) this.context);
            case 1:
                return new KolektifListItemHolder( this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_model_2, viewGroup, false));
            case 2:
                return new KolektifNomorHolder( this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_model_3, viewGroup, false));
            default:
                // The checkbox holder is built here and its four views are looked up directly,
                // since its constructor takes only the view.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_button, viewGroup, false);
                KolektifNomorCheckHolder kolektifNomorCheckHolder = new KolektifNomorCheckHolder(inflate);
                kolektifNomorCheckHolder.shimmerLayout = (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer);
                kolektifNomorCheckHolder.nameText = (TextView) inflate.findViewById(R.id.title);
                kolektifNomorCheckHolder.numberText = (TextView) inflate.findViewById(R.id.subtitle);
                kolektifNomorCheckHolder.checkBox = (MaterialCheckBox) inflate.findViewById(R.id.checkbox);
                return kolektifNomorCheckHolder;
        }
    }

    @Override
    public final Filter getFilter() {
        // Each branch returns the same field, so the result never depends on mode.
        switch (this.mode) {
            case 0:
                return (ListFilter) this.filter;
            case 1:
                return (ListFilter) this.filter;
            case 2:
                return (ListFilter) this.filter;
            default:
                return (ListFilter) this.filter;
        }
    }

    /**
     * Both branches do the same work. new ArrayList makes a shallow copy, so items and sourceItems
     * share the model objects, and the caller's list can change later without affecting either.
     */
    public void setItems(ArrayList arrayList) {
        switch (this.mode) {
            case 1:
                items = new ArrayList<>(arrayList);
                sourceItems = new ArrayList<>(arrayList);
                loading = false;
                break;
            default:
                items = new ArrayList<>(arrayList);
                sourceItems = new ArrayList<>(arrayList);
                loading = false;
                break;
        }
    }

    /**
     * Scans sourceItems, not items, so checked state only reaches this result through models the two
     * copies share.
     */
    public ArrayList getCheckedNomor() {
        // The result keeps sourceItems order and is empty when nothing is ticked; every entry is
        // cast to KolektifListNomorModel, so only the number modes' data fits.
        ArrayList arrayList = new ArrayList();
        for (KolektifListNomorModel managerModel : (ArrayList<KolektifListNomorModel>) sourceItems) {
            if (managerModel.isChecked()) {
                arrayList.add(managerModel);
            }
        }
        return  arrayList;
    }

    public ArrayList filterProducts(String str) {
        ArrayList<PosProdukModel> arrayList = new ArrayList<>();
        // A null or empty query returns a new list holding every product of the category.
        if (str == null || str.isEmpty()) {
            arrayList.addAll(((PosKategoriModel) sourceItems).getProducts());
        } else {
            // Example: the query "  Gula " becomes "gula" and matches a product named "Gula
            // Pasir". A query of only spaces trims to "", which every name contains, so it returns
            // every product.
            String lowerCase = str.toLowerCase().trim();
            Iterator<PosProdukModel> it = ((PosKategoriModel) sourceItems).getProducts().iterator();
            while (it.hasNext()) {
                PosProdukModel next = it.next();
                // Name and description are lowercased and trimmed the same way, and matching
                // either is enough; the result is a new list and the adapter's rows are not
                // changed.
                if (next.getName().toLowerCase().trim().contains(lowerCase) || next.getDescription().toLowerCase().trim().contains(lowerCase)) {
                    arrayList.add(next);
                }
            }
        }
        return arrayList;
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
