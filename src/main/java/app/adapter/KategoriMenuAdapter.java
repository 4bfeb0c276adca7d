/*
 * Shows a category's menus as icon cells. While showLimit is on, the list is capped at max_menu
 * entries plus one extra cell labelled "Lainnya". getItemCount and onBindViewHolder apply the same
 * cap test, so the cell at index max_menu shows a fixed icon instead of reading a model. Each
 * other cell loads its image from the holder's base URL plus the menu's imgurl, and shows a badge
 * only when one is set. Clicks go to a CategoryClickListener that gets the listener and showLimit
 * as they stand when the holder is created.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.Objects;

public final class KategoriMenuAdapter extends RecyclerView.Adapter {
    public final KategoriModel kategori;
    public KategoriSelectListener listener;
    /**
     * Starts true. When false, every menu is shown and no extra cell appears.
     */
    public boolean showLimit;

    public KategoriMenuAdapter(KategoriModel kategoriModel) {
        this.showLimit = true;
        this.kategori = kategoriModel;
    }

    @Override
    public final int getItemCount() {
        KategoriModel kategoriModel = this.kategori;
        if (kategoriModel.getMenus() == null) {
            return 0;
        }
        // For example, 10 menus with max_menu 7 and showLimit on give 8 cells: indices 0 to 6 are
        // menus and index 7 is the extra cell. With 5 menus the count stays 5. A null menu list
        // gives 0.
        return (this.showLimit & (kategoriModel.getMenus().size() > kategoriModel.getMax_menu())) ? kategoriModel.getMax_menu() + 1 : kategoriModel.getMenus().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuItemHolder2 menuItemHolder2 = (MenuItemHolder2) viewHolder;
        ImageView imageView = menuItemHolder2.image;
        View view = menuItemHolder2.itemView;
        TextView textView = menuItemHolder2.title;
        KategoriModel kategoriModel = this.kategori;
        // This condition must stay the same as the one in getItemCount(): the cell at index max_menu is the
        // extra cell and has no model behind it.
        if ((kategoriModel.getMenus().size() > kategoriModel.getMax_menu()) & (i == kategoriModel.getMax_menu()) & this.showLimit) {
            textView.setText("Lainnya");
            Glide.with(view).load(R.drawable.ic_category).into(imageView);
            return;
        }
        // Below the cap index the position maps straight onto the menu list.
        KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) kategoriModel.getMenus().get(i);
        TextView textView2 = menuItemHolder2.badge;
        textView.setText(String.valueOf(kategoriMenuModel.getNama()));
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view).load(menuItemHolder2.baseUrl + kategoriMenuModel.getImgurl()).placeholder(R.drawable.ic_photo)).error(R.drawable.ic_photo)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestBuilder.into(imageView);
        // Both a null badge and an empty one hide the badge with GONE, so it takes no space in the
        // cell.
        if (kategoriMenuModel.getBadge() == null || Objects.equals(kategoriMenuModel.getBadge(), "")) {
            textView2.setVisibility(TextView.GONE);
        } else {
            textView2.setVisibility(TextView.VISIBLE);
            textView2.setText(kategoriMenuModel.getBadge());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fr_layout_menu_item, viewGroup, false);
        // listener and showLimit are read here, so a later change to either field does not reach
        // holders that already exist.
        KategoriSelectListener kategoriSelectListener = this.listener;
        boolean showLimit = this.showLimit;
        MenuItemHolder2 menuItemHolder2 = new MenuItemHolder2(view);
        menuItemHolder2.image = (ImageView) view.findViewById(R.id.image);
        menuItemHolder2.title = (MaterialTextView) view.findViewById(R.id.menu_title);
        MaterialCardView card = (MaterialCardView) view.findViewById(R.id.card);
        RelativeLayout chipContainer = (RelativeLayout) view.findViewById(R.id.chip_container);
        menuItemHolder2.badge = (TextView) view.findViewById(R.id.badge);
        // The base URL is fetched once per created holder, not on every bind.
        menuItemHolder2.baseUrl = new Tools().getbase();
        view.setOnClickListener(new CategoryClickListener(menuItemHolder2, kategoriSelectListener, this.kategori, showLimit));
        return menuItemHolder2;
    }
}
