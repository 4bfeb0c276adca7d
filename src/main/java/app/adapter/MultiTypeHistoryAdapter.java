/*
 * Renders the history lists of several screens in one adapter class. The screen number given to
 * the constructor picks the layouts, the holder classes and the model class, in both
 * onCreateViewHolder and onBindViewHolder. Within a screen, the per-row type picks a header (0) or
 * a data row (1). Rows come from the inherited items list of ListItem objects: headers show
 * ListItem.title, and data rows cast ListItem.data to the screen's model. While the inherited
 * loading flag is set, or a row is marked placeholder, data rows show a running shimmer with
 * blanked fields; otherwise the shimmer stops and the model fills the fields.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.m23.qitakomgrosir.models.objects.HistoryKomisiModel;
import com.m23.qitakomgrosir.models.objects.HistoryPaymentModel;
import com.m23.qitakomgrosir.models.objects.HistoryRedeemModel;
import com.m23.qitakomgrosir.models.objects.HistoryRekapTransaksiModel;
import com.m23.qitakomgrosir.models.objects.HistorySaldoModel;
import com.m23.qitakomgrosir.models.objects.HistoryTransferModel;
import com.m23.qitakomgrosir.models.objects.InboxModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import app.listener.AdapterCallback;
import sections.ListItem;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class MultiTypeHistoryAdapter extends BaseShimmerAdapter {
    /** Redraws every row after the list was emptied (the pull-to-refresh reset, TaskDispatcher). */
    public final void refreshItems() {
        // notifyDataSetChanged rebinds every visible row and asks again for every row type, so it
        // has to follow any change to items or to loading.
        notifyDataSetChanged();
    }


    /**
     * Screen number, fixed at construction and read by both switch statements; any value other
     * than 0 to 6 gets the transfer layouts and HistoryTransferModel. In onCreateViewHolder a
     * parameter with the same name holds the row type, so the screen is read there as
     * this.viewType.
     */
    public final int viewType;

    public MultiTypeHistoryAdapter(Context context, AdapterCallback adapterCallback, int viewtype) {
        super(context, adapterCallback);
        this.viewType = viewtype;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context ctx = context;
        // The outer switch picks the screen and the inner test picks the row type; a row type
        // other than 0 or 1 binds nothing and just returns.
        switch (viewType) {
            // Case 0: inbox history, header + item rows
            case 0:
                if (holder.getItemViewType() == 0) {
                    TitleViewHolder h0 = (TitleViewHolder)holder;
                    // Header text is written only once loading ends. While loading, the header
                    // view is left untouched, so a recycled header can keep its earlier title
                    // until it is bound again after loading.
                    if (!loading) h0.title.setText(((ListItem)items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    MenuViewHolder2 h1 = (MenuViewHolder2)holder;
                    // A row stays a skeleton if the whole list is loading or if just this ListItem
                    // has placeholder set, so single skeleton rows can sit among real ones after
                    // loading. Because || short-circuits, items.get(position) is not evaluated at
                    // all while loading.
                    if (loading || ((ListItem)items.get(position)).placeholder) {
                        h1.shimmerLayout.startShimmer();
                        h1.shimmerLayout.showShimmer(true);
                        h1.nameText.setText(null);
                        // Each text is blanked and given the same background resource, which draws
                        // a bar in place of the text. The data branch removes it with
                        // setBackground(null), which recycled rows need, because one holder can go
                        // from skeleton to data and back.
                        h1.nameText.setBackgroundResource(2131100441);
                        h1.descText.setText(null);
                        h1.descText.setBackgroundResource(2131100441);
                        h1.priceText.setText(null);
                        h1.priceText.setBackgroundResource(2131100441);
                    } else {
                        // The cast assumes that every data row on this screen carries an
                        // InboxModel; any other model class throws ClassCastException here.
                        InboxModel iv1 = (InboxModel)((ListItem)items.get(position)).data;
                        h1.shimmerLayout.stopShimmer();
                        h1.shimmerLayout.setShimmer(null);
                        // The holder's field names do not match their content: nameText shows the
                        // time, descText the message body and priceText the transaction id.
                        h1.nameText.setText(String.valueOf(iv1.getJam()));
                        h1.nameText.setBackground(null);
                        h1.descText.setText(iv1.getIsi());
                        h1.descText.setBackground(null);
                        h1.priceText.setText(iv1.getIdtransaksi());
                        h1.priceText.setBackground(null);
                    }
                    return;
                }
                return;
            // Case 1: inbox history, item rows only
            case 1:
                // Header rows get their section title once loading ends, as on the other screens.
                if (holder.getItemViewType() == 0) {
                    TitleViewHolder riwayatHeader = (TitleViewHolder) holder;
                    if (!loading) riwayatHeader.title.setText(((ListItem) items.get(position)).title);
                } else if (holder.getItemViewType() == 1) {
                    // Same binding as screen 0, but through ShimmerRowViewHolder, whose
                    // constructor sends taps on the whole row to a ClickDispatcher.
                    ShimmerRowViewHolder riwayatHolder = (ShimmerRowViewHolder) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        riwayatHolder.shimmer.startShimmer();
                        riwayatHolder.shimmer.showShimmer(true);
                        riwayatHolder.title.setText(null);
                        riwayatHolder.title.setBackgroundResource(2131100441);
                        riwayatHolder.subtitle.setText(null);
                        riwayatHolder.subtitle.setBackgroundResource(2131100441);
                        riwayatHolder.amount.setText(null);
                        riwayatHolder.amount.setBackgroundResource(2131100441);
                    } else {
                        InboxModel riwayat = (InboxModel) ((ListItem) items.get(position)).data;
                        riwayatHolder.shimmer.stopShimmer();
                        riwayatHolder.shimmer.setShimmer(null);
                        riwayatHolder.title.setText(String.valueOf(riwayat.getJam()));
                        riwayatHolder.title.setBackground(null);
                        riwayatHolder.subtitle.setText(riwayat.getIsi());
                        riwayatHolder.subtitle.setBackground(null);
                        riwayatHolder.amount.setText(riwayat.getIdtransaksi());
                        riwayatHolder.amount.setBackground(null);
                    }
                }
                return;
            // Case 2: commission history
            case 2:
                if (holder.getItemViewType() == 0) {
                    TextHolder orderHeader = (TextHolder) holder;
                    if (!loading) orderHeader.text.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    ShimmerViewHolder2 orderHolder = (ShimmerViewHolder2) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        orderHolder.shimmerLayout.startShimmer();
                        orderHolder.shimmerLayout.showShimmer(true);
                        orderHolder.titleView.setText(null);
                        orderHolder.titleView.setBackgroundResource(2131100441);
                        orderHolder.subtitleView.setText(null);
                        orderHolder.subtitleView.setBackgroundResource(2131100441);
                        orderHolder.labelView.setText(null);
                        orderHolder.labelView.setBackgroundResource(2131100441);
                        // valueView is hidden in the skeleton and in every data row that is not
                        // redeemed, so it appears only for a redeemed entry. Both branches set it,
                        // so a recycled row cannot keep it visible.
                        orderHolder.valueView.setVisibility(View.INVISIBLE);
                    } else {
                        HistoryKomisiModel order = (HistoryKomisiModel) ((ListItem) items.get(position)).data;
                        orderHolder.shimmerLayout.stopShimmer();
                        orderHolder.shimmerLayout.setShimmer(null);
                        orderHolder.titleView.setText(String.valueOf(order.getJam()));
                        orderHolder.titleView.setBackground(null);
                        orderHolder.subtitleView.setText(order.getKeterangan());
                        orderHolder.subtitleView.setBackground(null);
                        // getMutasi is read into an int and formatted through
                        // AppUtils.formatPrice, which, unlike the formatNumber calls on the other
                        // screens, also takes the context.
                        int total = order.getMutasi();
                        orderHolder.labelView.setText(AppUtils.formatPrice(ctx, total));
                        orderHolder.labelView.setBackground(null);
                        if (order.getRedeemed()) {
                            orderHolder.valueView.setVisibility(View.VISIBLE);
                        } else {
                            orderHolder.valueView.setVisibility(View.INVISIBLE);
                        }
                    }
                    return;
                }
                return;
            // Case 3: payment history with status
            case 3:
                if (holder.getItemViewType() == 0) {
                    TextViewHolder3 orderTitle = (TextViewHolder3) holder;
                    if (!loading) orderTitle.labelText.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    MenuViewHolder orderHolder = (MenuViewHolder) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        orderHolder.shimmerLayout.startShimmer();
                        orderHolder.shimmerLayout.showShimmer(true);
                        orderHolder.titleText.setText(null);
                        orderHolder.titleText.setBackgroundResource(2131100441);
                        orderHolder.subtitleText.setText(null);
                        orderHolder.subtitleText.setBackgroundResource(2131100441);
                        orderHolder.priceText.setText(null);
                        orderHolder.strikePriceText.setText(null);
                        orderHolder.discountText.setText(null);
                        orderHolder.discountText.setBackgroundResource(2131100441);
                        // pointsText is hidden in the skeleton and made visible again only when
                        // real data is bound.
                        orderHolder.pointsText.setVisibility(View.INVISIBLE);
                    } else {
                        HistoryPaymentModel orderModel = (HistoryPaymentModel) ((ListItem) items.get(position)).data;
                        orderHolder.shimmerLayout.stopShimmer();
                        orderHolder.shimmerLayout.hideShimmer();
                        // jenis is lowercased with Locale.ROOT, so the result does not depend on
                        // the device language. A value of exactly "0" shows the fixed title Topup
                        // and any other value shows the product name. getJenis must not return
                        // null here, since toLowerCase would throw.
                        String type = orderModel.getJenis().toLowerCase(Locale.ROOT);
                        orderHolder.titleText.setText(type.equals("0") ? "Topup" : orderModel.getNamaproduk());
                        orderHolder.titleText.setBackground(null);
                        orderHolder.subtitleText.setText(orderModel.getPesan());
                        orderHolder.subtitleText.setBackground(null);
                        String statusText;
                        // Only the three exact lowercase codes are turned into capitalised labels;
                        // any other value, for example "SUKSES" or "proses", is shown unchanged. A
                        // switch on a null String throws NullPointerException, so the status must
                        // be present.
                        switch (orderModel.getStatus()) {
                            case "sukses":
                                statusText = "Sukses";
                                break;
                            case "pending":
                                statusText = "Pending";
                                break;
                            case "gagal":
                                statusText = "Gagal";
                                break;
                            default:
                                statusText = orderModel.getStatus();
                        }
                        orderHolder.priceText.setText(statusText);
                        // The colour follows the same raw status: sukses and gagal each get their
                        // own colour, and every other value, pending included, gets the third.
                        // Because it is set in every branch, a recycled row never keeps the
                        // previous row's colour.
                        if (orderModel.getStatus().equals("sukses")) {
                            orderHolder.priceText.setTextColor(ctx.getColor(2131099767));
                        } else if (orderModel.getStatus().equals("gagal")) {
                            orderHolder.priceText.setTextColor(ctx.getColor(2131100434));
                        } else {
                            orderHolder.priceText.setTextColor(ctx.getColor(2131100448));
                        }
                        // Despite their names, strikePriceText holds the time and discountText the
                        // formatted total.
                        orderHolder.strikePriceText.setText(orderModel.getJam());
                        orderHolder.discountText.setText(AppUtils.formatNumber(orderModel.getTotal()));
                        orderHolder.discountText.setBackground(null);
                        orderHolder.pointsText.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            // Case 4: redeem history with image
            case 4:
                if (holder.getItemViewType() == 0) {
                    RedeemHeaderViewHolder mutasiHeader = (RedeemHeaderViewHolder) holder;
                    if (!loading) mutasiHeader.label.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    ProductCardHolder2 itemHolder = (ProductCardHolder2) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        itemHolder.shimmerLayout.startShimmer();
                        itemHolder.shimmerLayout.showShimmer(true);
                        itemHolder.titleText.setText(null);
                        itemHolder.titleText.setBackgroundResource(2131100441);
                        itemHolder.subtitleText.setText(null);
                        itemHolder.subtitleText.setBackgroundResource(2131100441);
                        itemHolder.priceText.setText(null);
                        itemHolder.priceText.setText(null);
                        itemHolder.badgeText.setText(null);
                        itemHolder.badgeText.setBackgroundResource(2131100441);
                        // setImageResource(0) leaves the image empty while the skeleton background
                        // stands in for it.
                        itemHolder.productImage.setImageResource(0);
                        itemHolder.productImage.setBackgroundResource(2131100441);
                    } else {
                        HistoryRedeemModel item = (HistoryRedeemModel) ((ListItem) items.get(position)).data;
                        itemHolder.shimmerLayout.stopShimmer();
                        itemHolder.shimmerLayout.hideShimmer();
                        itemHolder.titleText.setText(item.getJam());
                        itemHolder.titleText.setBackground(null);
                        itemHolder.subtitleText.setText(item.getHadiah());
                        itemHolder.subtitleText.setBackground(null);
                        // The text comes from statustext, but the colour comes from the separate
                        // status code: "1" and "2" get their own colours and any other code gets
                        // the third.
                        itemHolder.priceText.setText(item.getStatustext());
                        itemHolder.priceText.setBackground(null);
                        String hadiahType = item.getStatus();
                        switch (hadiahType) {
                            case "1":
                                itemHolder.priceText.setTextColor(ctx.getColor(2131099767));
                                break;
                            case "2":
                                itemHolder.priceText.setTextColor(ctx.getColor(2131100434));
                                break;
                            default:
                                itemHolder.priceText.setTextColor(ctx.getColor(2131100448));
                                break;
                        }
                        itemHolder.badgeText.setText(AppUtils.formatNumberString(item.getJumlahpoint()) + " " + ctx.getString(2131952088));
                        itemHolder.badgeText.setBackground(null);
                        itemHolder.productImage.setBackground(null);
                        // label holds the base string that Tools.getbase() returned when this
                        // holder was created. The URL is that base followed directly by imgurl,
                        // with no separator added here.
                        String imgUrl = itemHolder.label + item.getImgurl();
                        // Glide.with(holder.itemView) ties the request to the host of that view.
                        // The same drawable is shown while the image loads and if the load fails.
                        Glide.with(holder.itemView)
                                .load(imgUrl)
                                .placeholder(2131231026)
                                .error(2131231026)
                                .into(itemHolder.productImage);
                    }
                    return;
                }
                return;
            // Case 5: transaction recap
            case 5:
                if (holder.getItemViewType() == 0) {
                    TextItemHolder2 recapHeader = (TextItemHolder2) holder;
                    if (!loading) recapHeader.textView.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    ShimmerCardHolder recapHolder = (ShimmerCardHolder) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        recapHolder.shimmerLayout.startShimmer();
                        recapHolder.shimmerLayout.showShimmer(true);
                        recapHolder.subtitleText.setText(null);
                        recapHolder.subtitleText.setBackgroundResource(2131100441);
                        recapHolder.priceText.setText(null);
                        recapHolder.badgeText.setText(null);
                        recapHolder.badgeText.setBackgroundResource(2131100441);
                        // stockText is hidden in the skeleton and shown only once a recap is
                        // bound.
                        recapHolder.stockText.setVisibility(View.INVISIBLE);
                    } else {
                        HistoryRekapTransaksiModel recap = (HistoryRekapTransaksiModel) ((ListItem) items.get(position)).data;
                        recapHolder.shimmerLayout.stopShimmer();
                        recapHolder.shimmerLayout.hideShimmer();
                        recapHolder.subtitleText.setText(recap.getNama());
                        recapHolder.subtitleText.setBackground(null);
                        // titleText is written from kodeproduk, while the row's name goes to
                        // subtitleText.
                        recapHolder.titleText.setText(recap.getKodeproduk());
                        // The count line is the string resource, a colon and a space, then the
                        // formatted count; for a jumlah_transaksi of 12 it ends in ": " followed
                        // by formatNumber's text for 12.
                        recapHolder.priceText.setText(ctx.getString(2131952187) + ": " + AppUtils.formatNumber(recap.getJumlah_transaksi()));
                        recapHolder.badgeText.setText(AppUtils.formatNumber(recap.getTotal_harga()));
                        recapHolder.badgeText.setBackground(null);
                        recapHolder.stockText.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            // Case 6: balance history
            case 6:
                if (holder.getItemViewType() == 0) {
                    ItemTextHolder itemTextHolder = (ItemTextHolder) holder;
                    if (!loading) itemTextHolder.label.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    TransactionItemHolder transactionHolder = (TransactionItemHolder) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        transactionHolder.shimmerLayout.startShimmer();
                        transactionHolder.shimmerLayout.showShimmer(true);
                        transactionHolder.timeText.setText(null);
                        transactionHolder.timeText.setBackgroundResource(2131100441);
                        transactionHolder.descText.setText(null);
                        transactionHolder.descText.setBackgroundResource(2131100441);
                        transactionHolder.amountText.setText(null);
                        transactionHolder.amountText.setBackgroundResource(2131100441);
                        transactionHolder.balanceText.setText(null);
                        transactionHolder.balanceText.setBackgroundResource(2131100441);
                        // Both captions stay hidden until real figures are bound, so a skeleton
                        // shows no labels beside its blank bars.
                        transactionHolder.amountLabel.setVisibility(View.INVISIBLE);
                        transactionHolder.balanceLabel.setVisibility(View.INVISIBLE);
                    } else {
                        HistorySaldoModel transaction = (HistorySaldoModel) ((ListItem) items.get(position)).data;
                        transactionHolder.shimmerLayout.stopShimmer();
                        transactionHolder.shimmerLayout.setShimmer(null);
                        transactionHolder.timeText.setText(String.valueOf(transaction.getJam()));
                        transactionHolder.timeText.setBackground(null);
                        transactionHolder.descText.setText(transaction.getKeterangan());
                        transactionHolder.descText.setBackground(null);
                        transactionHolder.amountText.setText(AppUtils.formatNumber(transaction.getJumlah()));
                        transactionHolder.amountText.setBackground(null);
                        transactionHolder.balanceText.setText(AppUtils.formatNumber(transaction.getSisasaldo()));
                        transactionHolder.balanceText.setBackground(null);
                        transactionHolder.amountLabel.setVisibility(View.VISIBLE);
                        transactionHolder.balanceLabel.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            // Default: transfer history
            default:
                if (holder.getItemViewType() == 0) {
                    SimpleTextHolder transferHeader = (SimpleTextHolder) holder;
                    if (!loading) transferHeader.textView.setText(((ListItem) items.get(position)).title);
                    return;
                } else if (holder.getItemViewType() == 1) {
                    // Every screen number not matched above lands here and binds
                    // HistoryTransferModel rows through PlaceholderHolder.
                    PlaceholderHolder transferHolder = (PlaceholderHolder) holder;
                    if (loading || ((ListItem) items.get(position)).placeholder) {
                        transferHolder.shimmer.startShimmer();
                        transferHolder.shimmer.showShimmer(true);
                        transferHolder.titleText.setText(null);
                        transferHolder.titleText.setBackgroundResource(2131100441);
                        transferHolder.subtitleText.setText(null);
                        transferHolder.subtitleText.setBackgroundResource(2131100441);
                        transferHolder.detailText.setText(null);
                        transferHolder.detailText.setBackgroundResource(2131100441);
                        transferHolder.footerText.setText(null);
                        transferHolder.footerText.setBackgroundResource(2131100441);
                        transferHolder.badgeText.setVisibility(View.INVISIBLE);
                    } else {
                        HistoryTransferModel item = (HistoryTransferModel) ((ListItem) items.get(position)).data;
                        transferHolder.shimmer.stopShimmer();
                        transferHolder.shimmer.setShimmer(null);
                        transferHolder.titleText.setText(String.valueOf(item.getJam()));
                        transferHolder.titleText.setBackground(null);
                        transferHolder.subtitleText.setText(item.getNama());
                        transferHolder.subtitleText.setBackground(null);
                        // detailText shows the iddownline value and footerText the formatted
                        // jumlah; badgeText appears only beside real data.
                        transferHolder.detailText.setText(item.getIddownline());
                        transferHolder.detailText.setBackground(null);
                        transferHolder.footerText.setText(AppUtils.formatNumber(item.getJumlah()));
                        transferHolder.footerText.setBackground(null);
                        transferHolder.badgeText.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when the row type is neither 0 nor 1, and the method then returns null.
        RecyclerView.ViewHolder holder = null;
        // The screen field chooses the layout family, and the row type parameter chooses header or
        // item within it. Every screen inflates the same header layout.
        switch (this.viewType) {
            // Case 0: inbox history
            case 0:
                LayoutInflater mInflater_800 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_800 = mInflater_800.inflate(2131558612, parent, false);
                        holder = new TitleViewHolder(v_800);
                        break;
                    // Item row
                    case 1:
                        View v2_800 = mInflater_800.inflate(2131558575, parent, false);
                        // The row holders for screens 0, 1, 2, 3, 5, 6 and the default receive the
                        // adapter along with the view; screen 4's holder gets only the view and is
                        // wired up field by field below.
                        holder = new MenuViewHolder2(this, v2_800);
                        break;
                }
                break;

            // Case 1: inbox history, item rows only
            case 1:
                LayoutInflater mInflater_1 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_1 = mInflater_1.inflate(2131558612, parent, false);
                        TitleViewHolder riwayatHeader = new TitleViewHolder(v_1);
                        // Returning here and breaking to the final return give the same result:
                        // both paths hand back the one new holder.
                        return riwayatHeader;

                    // Item row
                    case 1:
                        View v2_1 = mInflater_1.inflate(2131558575, parent, false);
                        ShimmerRowViewHolder riwayatHolder = new ShimmerRowViewHolder(this, v2_1);
                        holder = riwayatHolder;
                        break;
                }
                break;

            // Case 2: commission history
            case 2:
                LayoutInflater mInflater_2 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_2 = mInflater_2.inflate(2131558612, parent, false);

                        TextHolder orderHeader = new TextHolder(v_2);
                        // For screens 2 and above, the header's text view is found here and stored
                        // in the holder's public field. onBindViewHolder writes through that
                        // field, so it must be assigned before the first bind.
                        orderHeader.text = v_2.findViewById(2131362729);

                        return orderHeader;

                    // Item row
                    case 1:
                        View v2_2 = mInflater_2.inflate(2131558591, parent, false);
                        ShimmerViewHolder2 orderHolder = new ShimmerViewHolder2(this, v2_2);
                        holder = orderHolder;
                        break;
                }
                break;

            // Case 3: payment history
            case 3:
                LayoutInflater mInflater_3 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_3 = mInflater_3.inflate(2131558612, parent, false);

                        TextViewHolder3 orderTitle = new TextViewHolder3(v_3);
                        orderTitle.labelText = v_3.findViewById(2131362729);

                        return orderTitle;

                    // Item row
                    case 1:
                        View v2_3 = mInflater_3.inflate(2131558595, parent, false);
                        MenuViewHolder orderHolder = new MenuViewHolder(this, v2_3);

                        holder = orderHolder;
                        break;
                }
                break;

            // Case 4: redeem history
            case 4:
                LayoutInflater mInflater_4 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_4 = mInflater_4.inflate(2131558612, parent, false);

                        RedeemHeaderViewHolder redeemHeader = new RedeemHeaderViewHolder(v_4);
                        redeemHeader.label = v_4.findViewById(2131362729);

                        return redeemHeader;

                    // Item row with image; label holds the base URL for the image
                    case 1:
                        View v2_4 = mInflater_4.inflate(2131558602, parent, false);
                        ProductCardHolder2 itemHolder = new ProductCardHolder2(v2_4);
                        // Screen 4's row holder is filled field by field after construction; every
                        // field that the case 4 bind reads must be assigned here.
                        itemHolder.shimmerLayout = v2_4.findViewById(2131362658);
                        itemHolder.titleText = v2_4.findViewById(2131362853);
                        itemHolder.subtitleText = v2_4.findViewById(2131362787);
                        itemHolder.priceText = v2_4.findViewById(2131362823);
                        itemHolder.badgeText = v2_4.findViewById(2131362801);
                        itemHolder.productImage = v2_4.findViewById(2131362241);
                        Tools tool = new Tools();
                        // The image base is fetched once per holder from a new Tools instance and
                        // kept in label; each case 4 bind puts it in front of the image path.
                        itemHolder.label = tool.getbase();

                        holder = itemHolder;
                        break;
                }
                break;

            // Case 5: transaction recap
            case 5:
                LayoutInflater mInflater_5 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_5 = mInflater_5.inflate(2131558612, parent, false);

                        TextItemHolder2 recapHeader = new TextItemHolder2(v_5);
                        recapHeader.textView = v_5.findViewById(2131362729);

                        return recapHeader;

                    // Item row
                    case 1:
                        View v2_5 = mInflater_5.inflate(2131558604, parent, false);
                        ShimmerCardHolder recapHolder = new ShimmerCardHolder(this, v2_5);

                        holder = recapHolder;
                        break;
                }
                break;

            // Case 6: balance history
            case 6:
                LayoutInflater mInflater_6 = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_6 = mInflater_6.inflate(2131558612, parent, false);

                        ItemTextHolder itemTextHolder = new ItemTextHolder(v_6);
                        itemTextHolder.label = v_6.findViewById(2131362729);

                        return itemTextHolder;

                    // Item row
                    case 1:
                        View v2_6 = mInflater_6.inflate(2131558607, parent, false);
                        TransactionItemHolder transactionHolder = new TransactionItemHolder(this, v2_6);
                        holder = transactionHolder;
                        break;
                }
                break;

            // Default: transfer history
            default:
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

                switch (viewType) {
                    // Header
                    case 0:
                        View v_7 = mInflater.inflate(2131558612, parent, false);

                        SimpleTextHolder transferHeader = new SimpleTextHolder(v_7);
                        transferHeader.textView = v_7.findViewById(2131362729);

                        return transferHeader;

                    // Item row
                    case 1:
                        View v2 = mInflater.inflate(2131558616, parent, false);
                        PlaceholderHolder transferHolder = new PlaceholderHolder(this, v2);
                        holder = transferHolder;
                        break;
                }
                break;
        }

        return holder;
	}
}
