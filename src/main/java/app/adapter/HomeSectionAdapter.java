/*
 * Drives one of several RecyclerView lists, chosen once by type: device logins, banners, payment
 * methods, payment accounts, categories with a nested grid, keypad buttons, transfer accounts,
 * reseller numbers and reseller contacts. The three Object fields change meaning with type: items
 * is usually the row list, loading is usually a Boolean that swaps real rows for shimmering
 * placeholders, and extras holds a listener or key labels. getItemCount, onCreateViewHolder and
 * onBindViewHolder all switch on the same type, so each bind branch casts only the holder its own
 * create branch made.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.BannerModel;
import com.m23.qitakomgrosir.models.objects.DeviceLoginModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.objects.RekeningModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class HomeSectionAdapter extends RecyclerView.Adapter {
    /** Redraws every row (the name the list replies call; AdapterUpdateRunnable). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Fixed per instance. The viewType that RecyclerView passes is ignored, so every row of one
     * adapter uses the same layout.
     */
    public final int type;
    /**
     * The row data: an ArrayList of the model for the type, or for type 5 the Context used to load
     * the backspace icon.
     */
    public Object items;
    /**
     * A Boolean for most types, true while data is pending. For type 1 it holds the base URL put
     * in front of each banner path. The other types except 5 unbox it on every count and bind, so
     * it has to be set first.
     */
    public Object loading;
    /**
     * For type 4, a KategoriSelectListener handed to each nested grid. For type 5, the String
     * array of key labels, which also sets the row count. The listener constructor stores a
     * RekeningSelectListener here.
     */
    public Object extras;

    @Override
    public final int getItemCount() {
        // While loading, most types report a fixed number of placeholder rows so skeletons fill
        // the list: six in most cases, three for categories, none for reseller numbers. Example:
        // type 2 with loading true shows 6 rows whatever items holds; once loading is false and
        // items has 2 entries, it shows 2.
        switch (this.type) {
            case 0:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<DeviceLoginModel>)this.items).size();
                }
                return 6;
            case 1:
                ArrayList itemArr = (ArrayList<BannerModel>)this.items;
                // Banners have no loading state; a null list counts as zero rows.
                return itemArr == null ? 0 : itemArr.size();
            case 2:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<PosMethodModel>)this.items).size();
                }
                return 6;
            case 3:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<PosRekeningModel>)this.items).size();
                }
                return 6;
            case 4:
                if (!(Boolean)this.loading) {
                    ArrayList arr = (ArrayList<KategoriModel>)this.items;
                    return arr == null ? 0 : arr.size();
                }
                return 3;
            case 5:
                // One key per label; for example, a 12-label array gives 12 buttons.
                return ((String[])this.extras).length;
            case 6:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<RekeningModel>)this.items).size();
                }
                return 6;
            case 7:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<ResellerNomorTujuanModel>)this.items).size();
                }
                return 0;
            default:
                if (!(Boolean)this.loading) {
                    return ((ArrayList<ResellerNomorTujuanModel>)this.items).size();
                }
                return 6;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For real data, each branch stops the shimmer, removes its effect and clears the text
        // views' placeholder backgrounds, so the skeleton blocks disappear. While loading, it only
        // starts the shimmer and leaves the placeholder look in place.
        switch (this.type) {
            case 0:
                DeviceLoginHolder deviceHolder = (DeviceLoginHolder)holder;
                MaterialTextView createdText = deviceHolder.createdText;
                ShimmerFrameLayout shimmer = deviceHolder.shimmer;
                if (!(Boolean)this.loading) {
                    try {
                        MaterialTextView phoneText = deviceHolder.phoneText;
                        MaterialTextView nameText = deviceHolder.nameText;
                        shimmer.stopShimmer();
                        shimmer.setShimmer(null);
                        DeviceLoginModel device = (DeviceLoginModel)((ArrayList)this.items).get(position);
                        String name = device.getDeviceName();
                        nameText.setText(name);
                        nameText.setBackground(null);
                        String phone = device.getNomorhp();
                        phoneText.setText(phone);
                        phoneText.setBackground(null);
                        String created = device.getCreatedAt();
                        try {
                            // Both patterns use the device locale, so the month name follows the
                            // phone's language. Input must be day-month-year with seconds; the
                            // output drops the seconds and puts a comma before the time.
                            created = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(
                                    new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).parse(created));
                        } catch (Exception ignored) {
                            // an unparseable date is shown as received
                        }

                        // The label is prefixed to the formatted or unformatted time alike.
                        String creaDate = "Login Pada: " + created;
                        createdText.setText(creaDate);
                        createdText.setBackground(null);
                        // The action button is made visible only once a real login is bound.
                        deviceHolder.actionButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // An exception in this block leaves the row partly filled and only prints
                        // the trace.
                        e.printStackTrace();
                    }
                } else {
                    shimmer.startShimmer();
                }
                break;

            case 1:
                ImageViewHolder imageHolder = (ImageViewHolder)holder;
                // Any exception here is swallowed, so a bad URL or a failed cast leaves the image
                // view as it was.
                try {
                    BaseRequestOptions ob = new RequestOptions();
                    // CenterCrop runs first and CenterInside then runs on its result, combined
                    // into one transformation.
                    Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new CenterInside()};
                    RequestOptions op = (RequestOptions)ob.transform(new MultiTransformation<>(transformations));
                    // For banners, loading carries the URL prefix; the final address is that
                    // prefix followed by the banner's image path.
                    String url = (String)this.loading;
                    BannerModel banner = (BannerModel)((ArrayList)this.items).get(position);
                    String imgUrl =
                            url + banner.getImgurl();
                    ((RequestBuilder)Glide.with(imageHolder.itemView).load(imgUrl).apply(op)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageHolder.image);
                } catch (Exception e) {
                }
                break;

            case 2:
                MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
                shimmer = menuHolder.shimmer;
                if (!(Boolean)this.loading) {
                    TextView nameText = menuHolder.nameText;
                    ImageView imageView = menuHolder.imageView;
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    PosMethodModel method = (PosMethodModel)((ArrayList)this.items).get(position);
                    String name = String.valueOf(method.getNama());
                    nameText.setText(name);
                    nameText.setBackground(null);
                    imageView.setBackground(null);
                    int icon = method.icon;
                    // An icon id of 0 means none was given, so the bundled grocery icon is used
                    // instead.
                    if (icon != 0)
                        imageView.setImageResource(icon);
                    else
                        imageView.setImageResource(R.drawable.icon_grocery);
                } else {
                    shimmer.startShimmer();
                }
                break;

            case 3:
                PaymentAccountHolder itemHolder = (PaymentAccountHolder)holder;
                shimmer = itemHolder.shimmer;
                if (!(Boolean)this.loading) {
                    // The model name goes into the holder's title view, the account number into
                    // its subtitle and the bank name into detail.
                    MaterialTextView detText = itemHolder.subtitle;
                    MaterialTextView subtitle = itemHolder.title;
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    PosRekeningModel bank = (PosRekeningModel)((ArrayList)this.items).get(position);
                    String title = bank.getNama();
                    subtitle.setText(title);
                    subtitle.setBackground(null);
                    String bankNumber = bank.getNomor();
                    detText.setText(bankNumber);
                    detText.setBackground(null);
                    String bankName = bank.getBank();
                    itemHolder.detail.setText(bankName);
                } else {
                    shimmer.startShimmer();
                }
                break;

            case 4:
                RecyclerHolder recyclerHolder = (RecyclerHolder)holder;
                shimmer = recyclerHolder.shimmer;
                if (!(Boolean)this.loading) {
                    RecyclerView recyclerView = recyclerHolder.recycler;
                    MaterialTextView text = recyclerHolder.header;
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    KategoriModel category = (KategoriModel)((ArrayList)this.items).get(position);
                    String title = String.valueOf(category.getTitle());
                    text.setText(title);
                    text.setBackground(null);
                    // A new nested adapter and 4-column grid manager are made on every bind, so a
                    // recycled row is rebuilt from the category at its new position.
                    KategoriMenuAdapter kategoriMenuAdapter = new KategoriMenuAdapter(
                            (KategoriModel)((ArrayList)this.items).get(position));
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
                    recyclerView.setAdapter(kategoriMenuAdapter);
                    KategoriSelectListener listener = (KategoriSelectListener)this.extras;
                    if (listener != null) {
                        kategoriMenuAdapter.listener = listener;
                    }
                } else {
                    // Category placeholders also call showShimmer(true) before starting, which the
                    // other types do not.
                    shimmer.showShimmer(true);
                    shimmer.startShimmer();
                }
                break;

            case 5:
                MaterialButton button = ((ButtonHolder)holder).button;
                // The label "<" marks the backspace key and shows an icon; every other label
                // becomes button text. Neither branch clears what the other sets, which is why
                // these holders are created non-recyclable.
                if (((String[])this.extras)[position].equals("<")) {
                    button.setIcon(((Context)this.items).getDrawable(R.drawable.icon_backspace));
                } else {
                    String label = String.valueOf(((String[])this.extras)[position]);
                    button.setText(label);
                }
                break;

            case 6:
                ItemActionHolder itemActionHolder = (ItemActionHolder)holder;
                View actionButton = itemActionHolder.actionButton;
                shimmer = itemActionHolder.shimmerLayout;
                if (!(Boolean)this.loading) {
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    RekeningModel rekening =
                            (RekeningModel)((ArrayList)this.items).get(position);
                    TextView nameText = itemActionHolder.titleText;
                    String name = String.valueOf(rekening.getNama());
                    nameText.setText(name);
                    nameText.setBackground(null);
                    TextView infoText = itemActionHolder.subtitleText;
                    String info = String.valueOf(rekening.getNomor());
                    infoText.setText(info);
                    infoText.setBackground(null);
                    TextView price = itemActionHolder.priceText;
                    String priceInfo = String.valueOf(rekening.getBank());
                    price.setText(priceInfo);
                    price.setBackground(null);
                    actionButton.setVisibility(View.VISIBLE);
                    // The image address is the holder's own base URL plus the account image path,
                    // cached on disk in both original and transformed forms.
                    String url = itemActionHolder.baseUrl;
                    ((RequestBuilder)Glide.with(itemActionHolder.itemView).load(url + rekening.getImgurl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(itemActionHolder.itemImage);
                } else {
                    shimmer.startShimmer();
                    // INVISIBLE keeps the button's space, so placeholder rows have the same size
                    // as real rows.
                    actionButton.setVisibility(View.INVISIBLE);
                }
                break;

            case 7:
                ResellerNumberHolder numberHolder = (ResellerNumberHolder)holder;
                shimmer = numberHolder.shimmer;
                if (!(Boolean)this.loading) {
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    ResellerNomorTujuanModel number = (ResellerNomorTujuanModel)((ArrayList)this.items).get(position);
                    String name = String.valueOf(number.getNama());
                    // Reseller-number rows show only the name; the default type below also shows
                    // the number.
                    numberHolder.nameText.setText(name);
                } else {
                    shimmer.startShimmer();
                }
                break;

            default:
                ResellerContactHolder contactHolder = (ResellerContactHolder)holder;
                shimmer = contactHolder.shimmer;
                if (!(Boolean)this.loading) {
                    shimmer.stopShimmer();
                    shimmer.setShimmer(null);
                    ResellerNomorTujuanModel number = (ResellerNomorTujuanModel)((ArrayList)this.items).get(position);
                    String name = String.valueOf(number.getNama());
                    contactHolder.nameText.setText(name);
                    String phone = String.valueOf(number.getNomor());
                    contactHolder.phoneText.setText(phone);
                } else {
                    shimmer.startShimmer();
                }
                break;

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // The layout follows this.type, not the viewType argument.
        switch (this.type) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_login, parent, false);
                return new DeviceLoginHolder(this, itemView);

            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
                return new ImageViewHolder(this, itemView);

            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_menu, parent, false);
                return new MenuItemViewHolder(this, itemView);

            case 3:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_rekening, parent, false);
                return new PaymentAccountHolder(this, itemView);

            case 4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_kategori, parent, false);
                // RecyclerHolder takes only the view, so its shimmer, header and nested list are
                // looked up here.
                RecyclerHolder recyclerHolder = new RecyclerHolder(itemView);
                recyclerHolder.shimmer = itemView.findViewById(R.id.shimmer);
                recyclerHolder.header = itemView.findViewById(R.id.txtHeader);
                recyclerHolder.recycler = itemView.findViewById(R.id.recyclerView);
                return recyclerHolder;

            case 5:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_small, parent, false);
                RecyclerView.ViewHolder viewHolder = new ButtonHolder(this, itemView);
                // Keypad holders are never reused, so a button that shows the backspace icon is
                // never rebound to a digit and left with the icon.
                viewHolder.setIsRecyclable(false);
                return viewHolder;

            case 6:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_rekening, parent, false);
                return new ItemActionHolder(this, itemView);

            case 7:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reseller_number, parent, false);
                return new ResellerNumberHolder(this, itemView);

            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reseller_number_splitted, parent, false);
                return new ResellerContactHolder(this, itemView);
        }
    }

    // Constructors
    public HomeSectionAdapter(RekeningSelectListener listener) {
        // The account list starts in the loading state and shows six placeholders until loading is
        // set to false.
        this.type = 3;
        this.loading = true;
        this.extras = listener;
    }

    public HomeSectionAdapter(int type) {
        // Leaves items, loading and extras null; the caller fills whichever ones the chosen type
        // reads.
        this.type = type;
    }

    public HomeSectionAdapter(ArrayList<KategoriModel> items, Context context) {
        // The category list is ready at once: loading is false, the context argument is not kept,
        // and extras stays null, so nested grids get no listener.
        this.type = 4;
        this.items = items;
        this.loading = false;
    }
}
