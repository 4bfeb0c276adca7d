/*
 * Section list adapter built on BaseShimmerAdapter, so it inherits the six loading rows and the
 * placeholder rows appended for further pages. The constructor picked fixes mode. Mode 0 binds
 * PosTransactionModel rows into list_penjualan through TransactionHolder. Any other mode binds
 * HistoryTransaksiModel rows into list_transaksi through ShimmerTransactionHolder. Both modes
 * share the header layout and turn a numeric status into a label through statusMap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.dispatch.TaskDispatcher;

import java.util.HashMap;

/**
 * Shows transactions in date sections: view type 0 is a header and 1 is a transaction row. Models
 * are stored in the data of each row, and section titles in its title.
 */
public final class TransactionAdapter extends BaseShimmerAdapter {
    // 0 lists sales transactions, 1 lists purchase history
    public final int mode;
    /**
     * Keyed by the status turned into a string; a status missing from the map gives null, which a
     * TextView shows as empty text.
     */
    public final HashMap statusMap;

    public TransactionAdapter(Context context, TaskDispatcher dispatcher) {
        // The dispatcher becomes the base adapter's listener.
        super(context, dispatcher);
        this.statusMap = HistoryTransaksiModel.getStatusTransaksi();
        this.mode = 0;
    }

    /**
     * The byte only selects this overload; its value is never read, and any value gives mode 1.
     */
    public TransactionAdapter(Context context, TaskDispatcher dispatcher, byte variant) {
        super(context, dispatcher);
        this.statusMap = HistoryTransaksiModel.getStatusTransaksi();
        this.mode = 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(this.mode) {
            case 0:
                Context context = this.context;
                // The type comes from the holder, fixed when it was created; the six loading rows
                // are all type 1 because the base returns 1 for an empty list.
                int viewType = viewHolder.getItemViewType();
                if(viewType != 0) {
                    if(viewType == 1) {
                        TransactionHolder transactionHolder = (TransactionHolder)viewHolder;
                        View container = transactionHolder.container;
                        MaterialTextView time = transactionHolder.time;
                        MaterialTextView total = transactionHolder.total;
                        MaterialTextView method = transactionHolder.method;
                        ShimmerFrameLayout shimmer = transactionHolder.shimmer;
                        MaterialTextView status = transactionHolder.status;
                        // Rows flagged as placeholder are page-load placeholders and get the same shimmer
                        // look as the initial loading.
                        if(this.loading || items.get(position).placeholder) {
                            shimmer.startShimmer();
                            shimmer.showShimmer(true);
                            // Texts are cleared and grey backgrounds set so the fields draw as
                            // shimmer bars, and a recycled row shows no earlier data.
                            method.setText(null);
                            method.setBackgroundResource(R.color.shimmer_background);
                            status.setText(null);
                            time.setText(null);
                            total.setText(null);
                            total.setBackgroundResource(R.color.shimmer_background);
                            container.setVisibility(View.INVISIBLE);
                        } else {
                            shimmer.stopShimmer();
                            shimmer.hideShimmer();
                            // Every type 1 row in this mode must carry a PosTransactionModel in
                            // data, or this cast throws.
                            PosTransactionModel posTransactionModel = (PosTransactionModel)items.get(position).data;
                            method.setText(posTransactionModel.getMetode());
                            // Clears the grey bar set by the placeholder branch, which a recycled
                            // holder may still carry.
                            method.setBackground(null);
                            String status2 = String.valueOf(posTransactionModel.getStatus());
                            status.setText((CharSequence)this.statusMap.get(status2));
                            status.setBackground(null);
                            // Example: status 2 becomes "2" and is shown red; "1" is blue, and
                            // anything else gets the primary colour.
                            if(status2.equals("1")) {
                                status.setTextColor(context.getColor(R.color.label_blue));
                            } else if(status2.equals("2")) {
                                status.setTextColor(context.getColor(R.color.label_red));
                            } else {
                                status.setTextColor(context.getColor(R.color.primary_blue));
                            }

                            try {
                                // Shows the part after the first space, e.g. the time in a value
                                // that holds a date and a time. Without a space, or with a null
                                // value, the empty catch swallows the exception and the field
                                // keeps its previous text.
                                time.setText(posTransactionModel.getWaktu().split(" ")[1]);
                                time.setBackground(null);
                            } catch(Exception e) {
                            }

                            total.setText(AppUtils.formatNumber(posTransactionModel.getTotal_harga()));
                            total.setBackground(null);
                            container.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Header rows get their section title only after loading; while loading the
                    // label is left as it was.
                    LabelHolder labelHolder = (LabelHolder)viewHolder;
                    if(!this.loading) {
                        String string = items.get(position).title;
                        labelHolder.label.setText(string);
                    }
                }
                break;
            default:
                Context context1 = this.context;
                int viewType1 = viewHolder.getItemViewType();
                if(viewType1 != 0) {
                    if(viewType1 == 1) {
                        ShimmerTransactionHolder historyItemHolder = (ShimmerTransactionHolder)viewHolder;
                        View itemNote = historyItemHolder.itemNote;
                        TextView itemDate = historyItemHolder.itemDate;
                        MaterialTextView itemPrice = historyItemHolder.itemPrice;
                        MaterialTextView historyItemHolder_subtitle = historyItemHolder.itemSubtitle;
                        MaterialTextView historyItemHolder_title = historyItemHolder.itemTitle;
                        ShimmerFrameLayout shimmerLayout = historyItemHolder.shimmerLayout;
                        TextView itemStatus = historyItemHolder.itemStatus;
                        // The condition is the reverse of mode 0's, with the same short-circuit
                        // keeping the list unread while loading.
                        if(!this.loading && !items.get(position).placeholder) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.hideShimmer();
                            // Every type 1 row in this mode must carry a HistoryTransaksiModel in
                            // data, or this cast throws.
                            HistoryTransaksiModel statusTransaksiModel = (HistoryTransaksiModel)items.get(position).data;
                            historyItemHolder_title.setText(statusTransaksiModel.getNamaproduk());
                            historyItemHolder_title.setBackground(null);
                            historyItemHolder_subtitle.setText(statusTransaksiModel.getTujuan());
                            historyItemHolder_subtitle.setBackground(null);
                            String status3 = String.valueOf(statusTransaksiModel.getStatus());
                            itemStatus.setText((CharSequence)this.statusMap.get(status3));
                            // Compares the converted status, so a null status falls through to
                            // the primary colour.
                            if(status3.equals("1")) {
                                itemStatus.setTextColor(context1.getColor(R.color.label_blue));
                            } else if(status3.equals("2")) {
                                itemStatus.setTextColor(context1.getColor(R.color.label_red));
                            } else {
                                itemStatus.setTextColor(context1.getColor(R.color.primary_blue));
                            }

                            // itemDate never receives a grey background in the placeholder branch,
                            // so only its text is set here.
                            itemDate.setText(statusTransaksiModel.getJam());
                            itemPrice.setText(AppUtils.formatNumber(statusTransaksiModel.getHarga()));
                            itemPrice.setBackground(null);
                            itemNote.setVisibility(View.VISIBLE);
                        } else {
                            // Placeholder rows clear their texts and show grey bars; itemNote is
                            // hidden rather than removed, so the row keeps its height.
                            shimmerLayout.startShimmer();
                            shimmerLayout.showShimmer(true);
                            historyItemHolder_title.setText(null);
                            historyItemHolder_title.setBackgroundResource(R.color.shimmer_background);
                            historyItemHolder_subtitle.setText(null);
                            historyItemHolder_subtitle.setBackgroundResource(R.color.shimmer_background);
                            itemStatus.setText(null);
                            itemDate.setText(null);
                            itemPrice.setText(null);
                            itemPrice.setBackgroundResource(R.color.shimmer_background);
                            itemNote.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    LabelHolder headerHolder = (LabelHolder)viewHolder;
                    if(!this.loading) {
                        String string2 = items.get(position).title;
                        headerHolder.label.setText(string2);
                    }
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater;
        RecyclerView.ViewHolder viewHolder;
        // In mode 0 every branch breaks out of the switch, so it never falls through into the
        // default layouts. View types other than 0 and 1 produce no holder.
        switch(this.mode) {
            case 0:
                layoutInflater = LayoutInflater.from(viewGroup.getContext());
                if(viewType != 0) {
                    if(viewType == 1) {
                        View inflate = layoutInflater.inflate(R.layout.list_penjualan, viewGroup, false);
                        viewHolder = new TransactionHolder(this, inflate);
                        break;
                    } else {
                        viewHolder = null;
                        break;
                    }
                } else {
                    View inflate2 = layoutInflater.inflate(R.layout.list_header, viewGroup, false);
                    LabelHolder labelHolder = new LabelHolder(inflate2);
                    viewHolder = labelHolder;
                    // LabelHolder does not look up its label, so it is assigned here before any
                    // binding reads it.
                    labelHolder.label = (TextView)inflate2.findViewById(R.id.label_list);
                    break;
                }
            default:
                layoutInflater = LayoutInflater.from(viewGroup.getContext());
                if(viewType != 0) {
                    if(viewType == 1) {
                        View inflate3 = layoutInflater.inflate(R.layout.list_transaksi, viewGroup, false);
                        viewHolder = new ShimmerTransactionHolder(this, inflate3);
                        break;
                    } else {
                        viewHolder = null;
                        break;
                    }
                } else {
                    View inflate4 = layoutInflater.inflate(R.layout.list_header, viewGroup, false);
                    LabelHolder headerHolder = new LabelHolder(inflate4);
                    viewHolder = headerHolder;
                    headerHolder.label = (TextView)inflate4.findViewById(R.id.label_list);
                    break;
                }
        }

        return viewHolder;
    }
}
