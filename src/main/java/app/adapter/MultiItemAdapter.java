/*
 * Serves four unrelated lists from one RecyclerView adapter, chosen by the type given at
 * construction: 0 for prize rows, 1 for cart rows, 2 for product grid cells and any other value
 * for deposit-ticket rows. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * that same type, so the layout, holder class, element class in items and activity held in context
 * must all match it. While loading is true the adapter counts a fixed number of placeholder rows
 * and starts their shimmer. Once loading is false it binds real items by position. After the
 * public fields change, refresh redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import app.cart.CartItem;
import com.m23.qitakomgrosir.models.objects.HadiahModel;
import com.m23.qitakomgrosir.models.objects.TiketDepositModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

public final class MultiItemAdapter extends RecyclerView.Adapter {
    /** Redraws every row (the name the list replies call; AdapterUpdateRunnable). */
    public final void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Fixed at construction because onCreateViewHolder and onBindViewHolder both switch on it; context and items must match the kind.
     */
    public final int type;
    public Object host;
    /**
     * Held as Object and cast on each bind according to type: HadiahActivity for 0, KasirActivity
     * for 1 and TopupActivity for the default kind. Type 2 passes it to LayoutInflater as a plain
     * Context.
     */
    public Object context;
    /**
     * Raw list whose elements are cast by type: HadiahModel, CartItem, OmniProdukModel or
     * TiketDepositModel.
     */
    public ArrayList items;
    /**
     * Switches both counting and binding between placeholder rows and real data. Because it is a
     * Boolean that gets unboxed, it must be non-null before the first layout pass.
     */
    public Boolean loading;
    public Object listener;
    public Boolean enabled;

    public MultiItemAdapter(int type) {
        this.type = type;
    }

    // item count
    @Override
    public int getItemCount() {
        // Placeholder counts differ by kind: 6 shimmer rows for 0, 2 and the default, and 3 for 1.
        // When not loading, the count is the list size.
        int count;
        switch (type)
        {
            case 0:
                count=(loading?6:items.size());
                break;
            case 1:
                // Only kind 1 treats a null list as empty. For example, loading=false with
                // items=null gives 0 rows, while the other kinds call size() on the list.
                count=loading?3:(items==null?0:items.size());
                break;
            case 2:
                count=loading?6:items.size();
                break;
            default:
                count=loading?6:items.size();
        }
        return count;
    }

    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each kind inflates its own row layout without attaching it yet, then wraps it in the
        // matching holder and passes this adapter along.
        View v;
        switch (type)
        {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false);
                return new PrizeViewHolder(this,v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
                return new ActivityHolder(this,v);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produk_grid_baru, parent, false);
                return new ProductHolder(this,v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tiket_deposit, parent, false);
                return new ShimmerDetailHolder(this,v);
        }

    }

    // bind view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // type. This holds because type is final and never changes between the two calls.
        switch (type)
        {
            case 0:
            {
                PrizeViewHolder h=(PrizeViewHolder)holder;
                ShimmerFrameLayout shimmerLayout=h.shimmerLayout;
                // Loading rows only start the shimmer and keep the inflated skeleton views as they
                // are.
                if(loading)
                {
                    shimmerLayout.startShimmer();
                }
                else
                {
                    shimmerLayout.stopShimmer();
                    // Stopping and clearing the shimmer, then nulling each view's background,
                    // turns the skeleton row into a real one.
                    shimmerLayout.setShimmer(null);

                    TextView name=h.nameText;
                    name.setText(String.valueOf(((HadiahModel)items.get(position)).getNama()));
                    name.setBackground(null);

                    TextView points=h.pointsText;
                    // Points show the raw value plus a suffix, so 250 becomes "250 Poin".
                    points.setText(String.valueOf(((HadiahModel)items.get(position)).getJumlahpoin())+" Poin");
                    points.setBackground(null);

                    MaterialButton redeemButton=h.redeemButton;
                    // The redeem button is made visible only on this real-data path.
                    redeemButton.setVisibility(View.VISIBLE);
                    // context must be the prize activity for type 0, otherwise this cast fails.
                    AppUtils.styleButton((HadiahActivity) context,redeemButton);

                    // Glide loads the image URL into the row and shows placeholder2 both while
                    // loading and on error.
                    Glide.with(h.itemView).load(String.valueOf(((HadiahModel)items.get(position)).getImgurl())).placeholder( R.drawable.placeholder2).error(R.drawable.placeholder2).into(h.image);
                }
                break;
            }
            case 1:
            {
                ActivityHolder h=(ActivityHolder) holder;
                // This cast runs on every bind, including while loading, so context must be a
                // KasirActivity for this kind.
                KasirActivity hostActivity=(KasirActivity) context;
                // Kind 1 has no shimmer handling, so loading rows stay exactly as inflated.
                if(!loading){
                    CartItem cartItem=(CartItem) items.get(position);
                    h.nameText.setText(String.valueOf(cartItem.name));
                    // Shows the quantity and the unit price joined by " x ". For example, quantity
                    // 2 and sellPrice 5000 give both values formatted by AppUtils with " x "
                    // between them.
                    h.quantityText.setText(AppUtils.formatNumber(cartItem.quantity)+" x "+AppUtils.formatPrice(hostActivity,cartItem.sellPrice));
                    h.subtotalText.setText(AppUtils.formatPrice(hostActivity,cartItem.total));
                    h.stockText.setText("Stok : "+AppUtils.formatNumber(cartItem.maxStock));
                    // The image URL is the string from the holder's tools getbase followed by the
                    // item's productImg. It shows placeholder_product until loaded, then is
                    // downsampled with CENTER_OUTSIDE and center-cropped into the image.
                    BaseRequestOptions request = Glide.with(hostActivity)
                            .asDrawable()
                            .load(h.tools.getbase()+cartItem.productImg)
                            .placeholder(R.drawable.placeholder_product);
                    DownsampleStrategy downsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE;
                    ((RequestBuilder) request.downsample(downsampleStrategy).transform(new CenterCrop())).into(h.image);
                }
                break;
            }
            case 2:
            {
                ProductHolder h=(ProductHolder)holder;
                ShimmerFrameLayout shimmerLayout = h.shimmer;
                // Any exception while binding a grid cell is caught and dropped, so that cell may
                // stay partly bound while the rest of the list still draws.
                try
                {
                    if(loading)
                    {
                        shimmerLayout.startShimmer();
                    }
                    else
                    {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setShimmer(null);
                        // The holder's field names do not match their content: descText gets the
                        // formatted price (getHarga), and priceText gets the duration (getDurasi).
                        OmniProdukModel data=(OmniProdukModel)items.get(position);
                        h.titleText.setText(data.getNama());
                        h.titleText.setBackground(null);
                        LayoutInflater.from((Context)context);
                        h.descText.setText(AppUtils.formatNumberString(data.getHarga()));
                        h.descText.setBackground(null);
                        h.container.setBackground(null);
                        h.priceText.setText(data.getDurasi());
                        h.priceText.setBackground(null);
                        // The code label and the buy button are revealed only once real data is
                        // bound.
                        h.codeText.setVisibility(View.VISIBLE);
                        h.buyButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // binding errors are ignored
                }
                break;
            }
            default:
            {
                ShimmerDetailHolder h=(ShimmerDetailHolder) holder;
                ShimmerFrameLayout shimmerLayout=h.shimmerLayout;
                // context must be the top-up activity for the default kind.
                TopupActivity hostActivity=(TopupActivity)context;
                if (loading) {
                    shimmerLayout.startShimmer();
                } else {
                    MaterialTextView text1 = h.textPrimary;
                    MaterialTextView text2 = h.textSecondary;
                    MaterialTextView text3 = h.textTertiary;
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);
                    // The nominal is formatted as a price through the top-up activity, then
                    // wrapped in String.valueOf.
                    text1.setText(String.valueOf(AppUtils.formatPriceString(hostActivity, ((TiketDepositModel)items.get(position)).getNominal())));
                    text1.setBackground(null);
                    text2.setText(((TiketDepositModel)items.get(position)).getWaktu());
                    text2.setBackground(null);
                    // Status is matched after lowercasing with Locale.ROOT, so the result does not
                    // depend on the device language. "o" or "0" shows Menunggu in grey_20, "s" or
                    // "1" shows Sukses in green_700, and "c" or "2" shows Dibatalkan in red_700.
                    // For example, "S" lowercases to "s" and shows Sukses in green.
                    switch (((TiketDepositModel)items.get(position)).getStatus().toLowerCase(Locale.ROOT)) {
                        case "o":
                        case "0":
                            text3.setText("Menunggu");
                            text3.setTextColor(hostActivity.getColor(R.color.grey_20));
                            break;
                        case "s":
                        case "1":
                            text3.setText("Sukses");
                            text3.setTextColor(hostActivity.getColor(R.color.green_700));
                            break;
                        case "c":
                        case "2":
                            text3.setText("Dibatalkan");
                            text3.setTextColor(hostActivity.getColor(R.color.red_700));
                            break;
                        default:
                            // Any other status is shown as received, in its original case, and the
                            // view keeps whatever text colour it already has.
                            text3.setText(((TiketDepositModel)items.get(position)).getStatus());
                            break;
                    }
                    text3.setBackground(null);
                }
                break;
            }
        }
    }
}
