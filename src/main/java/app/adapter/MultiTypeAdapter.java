/*
 * Drives four kinds of list from one adapter class. The viewType given to the constructor, not a
 * per-row type, fixes for the whole adapter what data holds, which layout is inflated and which
 * holder binds it. Type 0 shows a list of ItemCheckModel, type 1 a list of PaymentItemModel, type
 * 2 the products of a RitaProdukKategoriModel, and any other value the subs of a
 * KategoriMenuModel. data and extra must hold the matching types before the RecyclerView first
 * asks for counts or holders, because every method casts them unchecked.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.ArrayList;
import java.util.Objects;

import app.callback2.RitaFilterDismissListener;
import app.listeners.MultiCallbackHandler;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Set once at construction; each switch below branches on it, and every value other than 0, 1
     * and 2 takes the KategoriMenuModel path.
     */
    public final int viewType;
    /**
     * Read on every count, bind and holder creation, so a replaced value is what the next count
     * and bind see.
     */
    public Object data;
    /**
     * Per-type companion object: a Context for type 1, a RitaFilterDismissListener for type 2 and
     * a MultiCallbackHandler for the default type; type 0 does not read it here.
     */
    public Object extra;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                ArrayList<?> arrayList = (ArrayList<?>) this.data;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            case 1:
                // Type 1 reads the size with no null check, so data must already hold a list
                // before the first layout pass.
                return ((ArrayList) this.data).size();
            case 2:
                RitaProdukKategoriModel ritaProdukKategoriModel = (RitaProdukKategoriModel) this.data;
                // A null category or a null product list both count as zero items, so the grid
                // shows empty.
                return (ritaProdukKategoriModel == null || ritaProdukKategoriModel.getProducts() == null) ? 0 : ((RitaProdukKategoriModel) this.data).getProducts().size();
            default:
                KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) this.data;
                // Only a null subs list counts as zero; the parent category itself must already be
                // set.
                if (kategoriMenuModel.getSubs() == null) {
                    return 0;
                }
                return kategoriMenuModel.getSubs().size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (viewType) {
            case 0:
                ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
                ImageView imageView = imageTextHolder.productImage;
                ItemCheckModel itemCheckModel = (ItemCheckModel) ((ArrayList) this.data).get(i);
                // Both branches set visibility because holders are recycled. A checked item shows
                // productImage, and an unchecked one hides it with INVISIBLE, so the image keeps
                // its layout space.
                if (itemCheckModel.isChecked()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                TextView textView = imageTextHolder.titleText;
                MaterialTextView materialTextView = imageTextHolder.subtitleText;
                textView.setText(itemCheckModel.getTitle());
                // The subtitle is hidden with INVISIBLE as well, so it keeps its space whether or
                // not the item has a subtitle.
                if (itemCheckModel.getSubtitle() != null) {
                    materialTextView.setVisibility(View.VISIBLE);
                    materialTextView.setText(itemCheckModel.getSubtitle());
                } else {
                    materialTextView.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                PaymentItemModel paymentItemModel = (PaymentItemModel) ((ArrayList) this.data).get(i);
                TextView textView2 = bannerViewHolder.titleText;
                MaterialTextView materialTextView2 = bannerViewHolder.statusText;
                textView2.setText(String.valueOf(paymentItemModel.getNama()));
                bannerViewHolder.subtitleText.setText(String.valueOf(paymentItemModel.getDesc()));
                TextView textView3 = bannerViewHolder.priceText;
                int price = paymentItemModel.getPrice();
                // Type 1 takes its Context from extra rather than from the holder, so extra must
                // be a Context whenever this type binds.
                Context context = (Context) this.extra;
                textView3.setText(String.valueOf(AppUtils.formatPrice(context, price)));
                // The status text shows the quantity label only for quantities above one and is
                // hidden otherwise.
                if (paymentItemModel.getQuantity() > 1) {
                    materialTextView2.setVisibility(View.VISIBLE);
                    materialTextView2.setText(String.valueOf(paymentItemModel.getQuantity()) + " " + context.getString(R.string.l10));
                } else {
                    // The text is cleared as well as hidden so a recycled holder keeps no stale
                    // label. For example, quantity 3 shows "3 " followed by the l10 string, while
                    // 1 or 0 leaves the view GONE.
                    materialTextView2.setText("");
                    materialTextView2.setVisibility(View.GONE);
                }
                RequestManager requestManager = Glide.with(bannerViewHolder.itemView);
                // Prefer the bundled drawable when no logo URL is given
                Object logo = (!paymentItemModel.getLogo().equals("") || paymentItemModel.getLogoDrawable() == null) ? paymentItemModel.getLogo() : paymentItemModel.getLogoDrawable();
                // as(Drawable.class) lets one builder accept either the String or the drawable
                // object chosen above.
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                requestBuilder = requestBuilder.load(logo);
                requestBuilder.into(bannerViewHolder.imageView);
                break;
            case 2:
                ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
                ShimmerFrameLayout shimmerFrameLayout = shimmerViewHolder.shimmer;
                View view = shimmerViewHolder.chip;
                // The shimmer is stopped and cleared, and both text backgrounds are removed, on
                // every bind, so a recycled cell always ends up in the same state before real text
                // is written.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setShimmer(null);
                RitaProdukModel ritaProdukModel = (RitaProdukModel) ((RitaProdukKategoriModel) this.data).getProducts().get(i);
                MaterialTextView materialTextView3 = shimmerViewHolder.titleText;
                materialTextView3.setBackground(null);
                MaterialTextView materialTextView4 = shimmerViewHolder.subtitleText;
                materialTextView4.setBackground(null);
                materialTextView3.setText(String.valueOf(ritaProdukModel.getNamaproduk()));
                int harga = ritaProdukModel.getHarga();
                // Unlike type 1, the price Context comes from the holder's own view, which leaves
                // extra free to hold the dismiss listener.
                Context context2 = shimmerViewHolder.itemView.getContext();
                materialTextView4.setText(AppUtils.formatPrice(context2, harga));
                // The promo chip uses GONE, so non-promo cards give up its space entirely.
                if (ritaProdukModel.isPromo()) {
                    view.setVisibility(View.VISIBLE);
                    break;
                } else {
                    view.setVisibility(View.GONE);
                    break;
                }
            default:
                MenuItemHolder menuItemHolder = (MenuItemHolder) holder;
                KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) this.data;
                // Rows are the parent's subs, but whether a description is shown depends on the
                // parent's isShow_deskripsi flag, not on each sub.
                KategoriMenuModel kategoriMenuModel2 = (KategoriMenuModel) kategoriMenuModel.getSubs().get(i);
                TextView textView4 = menuItemHolder.title;
                TextView textView5 = menuItemHolder.stock;
                textView4.setText(String.valueOf(kategoriMenuModel2.getNama()));
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(menuItemHolder.itemView).load(menuItemHolder.code + kategoriMenuModel2.getImgurl()).placeholder(R.drawable.ic_category)).error(R.drawable.ic_category)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(menuItemHolder.icon);
                // Guarded by the same flag that decided, when the holder was created, whether
                // description was looked up; the flag must not change while holders exist.
                if (kategoriMenuModel.isShow_deskripsi()) {
                    menuItemHolder.description.setText(kategoriMenuModel2.getDeskripsi());
                }
                // The badge appears only for a non-null, non-empty value. Null or "" hides the
                // stock view with GONE, and any other text is shown in it.
                if (kategoriMenuModel2.getBadge() != null && !Objects.equals(kategoriMenuModel2.getBadge(), "")) {
                    textView5.setVisibility(View.VISIBLE);
                    textView5.setText(kategoriMenuModel2.getBadge());
                    break;
                } else {
                    textView5.setVisibility(View.GONE);
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                return new ImageTextHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_check_img, viewGroup, false));
            case 1:
                View paymentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_payment, viewGroup, false);
                // BannerViewHolder takes only the view; its view fields are filled in here, right
                // after construction and before any bind reads them.
                BannerViewHolder bannerViewHolder = new BannerViewHolder(paymentView);
                bannerViewHolder.imageView = (ImageView) paymentView.findViewById(R.id.productImg);
                bannerViewHolder.titleText = (MaterialTextView) paymentView.findViewById(2131362794);
                bannerViewHolder.subtitleText = (MaterialTextView) paymentView.findViewById(R.id.descText);
                bannerViewHolder.priceText = (MaterialTextView) paymentView.findViewById(R.id.price_payment);
                bannerViewHolder.statusText = (MaterialTextView) paymentView.findViewById(R.id.status_payment);
                MaterialCardView cardView = (MaterialCardView) paymentView.findViewById(R.id.payment_menu);
                return bannerViewHolder;
            case 2:
                View gridView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rita_layout_grid_item, viewGroup, false);
                // The listener and category are read from extra and data each time a holder is
                // created and passed to that holder's ItemClickListener.
                RitaFilterDismissListener ritaFilterDismissListener = (RitaFilterDismissListener) this.extra;
                RitaProdukKategoriModel ritaProdukKategoriModel = (RitaProdukKategoriModel) this.data;
                ShimmerViewHolder shimmerViewHolder = new ShimmerViewHolder(gridView);
                shimmerViewHolder.shimmer = (ShimmerFrameLayout) gridView.findViewById(R.id.shimmerLayout);
                shimmerViewHolder.titleText = (MaterialTextView) gridView.findViewById(2131362578);
                shimmerViewHolder.subtitleText = (MaterialTextView) gridView.findViewById(2131362570);
                shimmerViewHolder.chip = (Chip) gridView.findViewById(R.id.chip);
                // The whole grid cell takes the click, with 0 as the last argument; the default
                // type passes 1 to the same listener class.
                gridView.setOnClickListener(new ItemClickListener(shimmerViewHolder, ritaFilterDismissListener, ritaProdukKategoriModel, 0));
                return shimmerViewHolder;
            default:
                KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) this.data;
                // isShow_deskripsi picks one of two row layouts per holder, so the flag must be
                // settled before the first holder is created.
                View menuView = kategoriMenuModel.isShow_deskripsi() ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_menu_category, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_menu_category_two, viewGroup, false);
                MultiCallbackHandler multiCallbackHandler = (MultiCallbackHandler) this.extra;
                MenuItemHolder menuItemHolder = new MenuItemHolder(menuView);
                menuItemHolder.icon = (ImageView) menuView.findViewById(R.id.img_category);
                menuItemHolder.title = (MaterialTextView) menuView.findViewById(R.id.text_category);
                menuItemHolder.stock = (TextView) menuView.findViewById(R.id.text_empty);
                if (kategoriMenuModel.isShow_deskripsi()) {
                    menuItemHolder.description = (MaterialTextView) menuView.findViewById(R.id.deskripsi_category);
                }
                // Each holder stores the base string that binding puts in front of every icon URL.
                menuItemHolder.code = new Tools().getbase();
                menuView.setOnClickListener(new ItemClickListener(menuItemHolder, multiCallbackHandler, kategoriMenuModel, 1));
                return menuItemHolder;
        }
    }
}
