/*
 * Applies one UI update after a reply or event, picked by kind. target is the object that started
 * the work, a request, callback or wrapper through which the screen is reached, and payload is the
 * reply or data. Kinds 0 to 2 fill history and recap figures, 3 and 4 hand a result to a callback,
 * 5 to 20 refresh destination, operator and product lists, 21 shows a push-message popup, and 22
 * to 28 and every other value re-enable a save or confirm button and toast the reply's message.
 */
package app.history;

import androidx.fragment.app.FragmentManager;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import app.adapter.FragmentTabAdapter;
import transaksi.CallbackDispatcher;
import app.callback2.TransaksiClickListener;
import app.callback2.KolektifPilihTujuanFragment;
import app.callback2.KolektifTujuanFragment;
import app.callback2.OmniProdukFragment;
import app.callback2.OperatorHostFragment;
import app.callback2.OperatorListFragment;
import app.callback2.OperatorPickerHolder;
import app.callback2.OperatorProdukFragment;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorResponseHandler;
import app.callback2.OperatorResponseListener;
import app.callback2.OperatorSearchFragment;
import app.callback2.ProductPickFragment;
import app.callback2.SidompulProdukFragment;
import app.callback2.SimpleProdukFragment;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import app.listeners.ActionHandler;
import app.listeners.FilterTextWatcher;
import app.popup.PopupDialog;
import app.request.HistoryRequest;
import app.response.StatusResponse;
import api.BaseResponse;
import app.handler.OmniProdukCallback;
import app.ui.dialog.DialogButtonListener2;
import app.ui.dialog.PendingDialogTask;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.RekeningSaveCallback;
import app.ui.dialog.RetryClickListener;
import app.ui.dialog.SaveClickListener;
import app.ui2.PaymentMethodFragment;

import com.google.firebase.messaging.RemoteMessage;

import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.OperatorProductsResponse;
import com.m23.qitakomgrosir.models.responses.PosTransactionsResponse;
import com.m23.qitakomgrosir.models.responses.RekapTransactionResponse;
import com.m23.qitakomgrosir.network.FirebaseCloudMessagingService;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public final class UiUpdateTask implements Runnable {
    public final Object target;
    /**
     * Selects the branch in run(); values 22 and up also turn on the StatusResponse wrapping at
     * its top.
     */
    public final int kind;
    /**
     * Not final because run() may swap a plain BaseResponse for a StatusResponse before branching.
     */
    public Object payload;

    public UiUpdateTask(Object target, int kind, Object payload) { this.target = target; this.kind = kind; this.payload = payload; }

    /**
     * Same fields with payload first; the boolean is not read.
     */
    public UiUpdateTask(Object payload, Object target, int kind, boolean dummy) { this.kind = kind; this.payload = payload; this.target = target; }

    /**
     * Nearly every branch changes views and case 5 calls LiveData.setValue, so run() belongs on
     * the main thread.
     */
    @Override
    public final void run() {
        // The save branches (22 and up) read the reply as a StatusResponse; the senders hand over
        // the plain parsed reply.
        if (kind >= 22 && payload instanceof BaseResponse && !(payload instanceof StatusResponse)) {
            // A payload that is already a StatusResponse, or is not a BaseResponse at all, is left
            // as it is.
            payload = new StatusResponse((BaseResponse) payload);
        }
        switch (kind) {
            case 0: {
                // target is the HistoryRequest made by loadHistory, whose page and dates are read
                // below.
                HistoryRequest req = (HistoryRequest) target;
                HistoryBaseFragment frag = (HistoryBaseFragment) req.fragment;
                RekapTransactionResponse response = (RekapTransactionResponse) payload;
                // items is the page of models for buildItems; its size alone decides the empty
                // layout below.
                ArrayList list = response.items;

                // An empty first page hides the list and shows the empty layout; later pages keep
                // the list shown.
                if (list.size() > 0 || req.page != 1) {
                    // Reached for any non-empty page and for every page after the first, so an
                    // empty page 3 still keeps the list shown.
                    frag.emptyLayout.setVisibility(View.GONE);
                    frag.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    frag.emptyLayout.setVisibility(View.VISIBLE);
                    frag.recyclerView.setVisibility(View.GONE);
                }

                // Hides the shimmer before the loading flag is read below.
                frag.historyAdapter.hideShimmer();

                // Insert position for appended rows: 0 while the adapter is still loading (its
                // shimmer state, or after clearHistory), otherwise the current row count, so 20
                // rows shown gives 20.
                int oldSize = 0;
                if (!frag.historyAdapter.loading.booleanValue()) {
                    oldSize = frag.historyAdapter.getItemCount();
                }

                int size = list.size();
                // Page 1 replaces every row and refreshes the whole list; buildItems still gets
                // the rows shown before the swap for its header check.
                if (req.page == 1) {
                    ArrayList items = frag.buildItems(list, frag.historyAdapter.items);
                    frag.historyAdapter.setItems(items);
                    frag.historyAdapter.notifyDataSetChanged();
                } else {
                    ArrayList items = frag.buildItems(list, frag.historyAdapter.items);
                    // Drop the shimmer placeholder rows before appending the next page
                    if (frag.historyAdapter.loading) {
                        frag.historyAdapter.loading = Boolean.FALSE;
                        frag.historyAdapter.notifyItemRangeRemoved(0, 6);
                    }
                    frag.historyAdapter.items.addAll(items);
                    // Notifies using the built list size, so on grouped lists the added header
                    // rows are part of the count.
                    frag.historyAdapter.notifyItemRangeInserted(oldSize, items.size());
                }

                if (frag.showTotal) {
                    // rekap chooses totalHarga over total as the figure shown.
                    frag.totalText.setText(AppUtils.formatNumber(response.rekap ? response.totalHarga : response.total));
                }

                if (frag.flatMode) {
                    // The subtotal is a label from resources, a colon and the formatted
                    // totalJumlah.
                    frag.subtotalText.setText(frag.context.getString(2131952187) + ": " + AppUtils.formatNumber(response.totalJumlah));
                }

                // Shows the request's range rather than anything from the reply, with each slash
                // turned into a dash, so the two day-month-year dates are joined by " / ".
                frag.dateRangeText.setText(((String) req.startDate).replaceAll("/", "-") + " / " + ((String) req.endDate).replaceAll("/", "-"));
                return;
            }
            case 1: {
                // The callback's owner is an ActionCallback whose target is the
                // PosTransactionFragment; each of the four figures goes through
                // AppUtils.formatNumber.
                OmniProdukCallback cb = (OmniProdukCallback) target;
                PosTransactionFragment frag = (PosTransactionFragment) ((ActionCallback) cb.owner).target;
                PosTransactionsResponse r = (PosTransactionsResponse) payload;
                frag.totalText2.setText(AppUtils.formatNumber(r.hargaBeli));
                frag.countText.setText(AppUtils.formatNumber(r.laba));
                frag.dateText.setText(AppUtils.formatNumber(r.ppn));
                frag.statusText.setText(AppUtils.formatNumber(r.pph));
                return;
            }
            case 2: {
                OmniProdukCallback cb = (OmniProdukCallback) target;
                // Reaches RecapHistoryFragment through the callback's TaskDispatcher owner and
                // shows the scroll view before filling the three totals.
                RecapHistoryFragment frag = (RecapHistoryFragment) ((TaskDispatcher) cb.owner).target;
                frag.scrollView.setVisibility(View.VISIBLE);
                RekapTransactionResponse r = (RekapTransactionResponse) payload;
                frag.firstValue.setText(AppUtils.formatNumber(r.firstTotal));
                frag.secondValue.setText(AppUtils.formatNumber(r.secondTotal));
                frag.thirdValue.setText(AppUtils.formatNumber(r.thirdTotal));
                return;
            }
            case 3: {
                E4.D_2 wrapper = (E4.D_2) payload;
                // The Typeface comes in target; it is passed on only when the payload holds a
                // FontRequestCallback.
                Typeface font = (Typeface) target;
                androidx.core.provider.FontsContractCompat.FontRequestCallback callback = wrapper.j;
                if (callback != null) {
                    callback.onTypefaceRetrieved(font);
                }
                return;
            }
            case 4: {
                ((androidx.core.util.Consumer) payload).accept(target);
                return;
            }
            case 5: {
                PaymentMethodFragment frag = (PaymentMethodFragment) ((TaskDispatcher) target).target;
                // Refreshes the adapter, then publishes the reply's list to the view model's
                // LiveData.
                frag.adapter.notifyDataSetChanged();
                frag.viewModel.listData.setValue(((ListDataResponse) payload).items);
                return;
            }
            case 6: {
                KolektifPilihTujuanFragment frag = (KolektifPilihTujuanFragment) ((CallbackDispatcher) target).payload;
                ArrayList items = ((ListDataResponse) payload).items;
                // The search field shows for two or more destinations, with a FilterTextWatcher of
                // kind 7 on its text.
                if (items.size() > 1) {
                    frag.inputLayout.setVisibility(View.VISIBLE);
                    frag.inputLayout.getEditText().addTextChangedListener(new FilterTextWatcher(7, frag));
                } else {
                    frag.inputLayout.setVisibility(View.GONE);
                }
                // Clearing the recycled view pool keeps old row views from being reused in the
                // refresh.
                frag.listView.getRecycledViewPool().clear();
                frag.adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                KolektifTujuanFragment frag = (KolektifTujuanFragment) target;
                frag.adapter.notifyDataSetChanged();
                ArrayList items = (ArrayList) payload;
                // Here the payload is the bare list; the search field shows only above ten items,
                // so 11 shows it and exactly 10 hides it.
                if (items.size() > 10) {
                    frag.inputLayout.setVisibility(View.VISIBLE);
                    frag.inputLayout.getEditText().addTextChangedListener(new FilterTextWatcher(9, frag));
                } else {
                    frag.inputLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 8: {
                OperatorHostFragment frag = (OperatorHostFragment) target;
                ArrayList products = (ArrayList) payload;
                // A null list leaves the current rows untouched; otherwise every row is replaced.
                if (products != null) {
                    frag.listAdapter.clear();
                    frag.listAdapter.addAll(products);
                    frag.listAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 9: {
                OperatorResponseListener wrapper = (OperatorResponseListener) target;
                OperatorHostFragment frag = wrapper.screen;
                // Products are set for the screen's current operator before the refresh; the
                // search field keeps the same above-ten rule.
                frag.adapter.setProducts(frag.operator, ((ListDataResponse) payload).items);
                frag.adapter.notifyDataSetChanged();
                ArrayList items = ((ListDataResponse) payload).items;
                if (items.size() > 10) {
                    frag.inputLayout.setVisibility(View.VISIBLE);
                    frag.inputLayout.getEditText().addTextChangedListener(new FilterTextWatcher(11, frag));
                } else {
                    frag.inputLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 10: {
                OperatorPickerHolder frag = (OperatorPickerHolder) ((CallbackDispatcher) target).payload;
                // Replaces the picker's rows with the reply's list before refreshing.
                frag.adapter.setItems(((ListDataResponse) payload).items);
                frag.adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                OperatorRequestHolder frag = (OperatorRequestHolder) ((CallbackDispatcher) target).payload;
                frag.adapter.notifyDataSetChanged();
                ArrayList items = ((ListDataResponse) payload).items;
                // Same above-ten rule, here on searchLayout with a kind 13 watcher.
                if (items.size() > 10) {
                    frag.searchLayout.setVisibility(View.VISIBLE);
                    frag.searchLayout.getEditText().addTextChangedListener(new FilterTextWatcher(13, frag));
                } else {
                    frag.searchLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 12: {
                OperatorListFragment frag = (OperatorListFragment) ((app.history.ActionDispatcher) target).target;
                FragmentManager manager = frag.getChildFragmentManager();
                ArrayList items = ((OperatorProductsResponse) payload).items;
                KategoriMenuModel menu = frag.menu;
                // Pairs the reply's items with the menu for titles; more than two tabs switches
                // TabLayout to mode 0, its scrollable mode, before linking it to the pager.
                FragmentTabAdapter tabAdapter = new FragmentTabAdapter(manager, 0, 1);
                tabAdapter.fragments = items;
                tabAdapter.titles = menu;
                frag.operatorAdapter = tabAdapter;
                frag.viewPager.setAdapter(frag.operatorAdapter);
                if (items.size() > 2) {
                    frag.tabLayout.setTabMode(0);
                }
                frag.tabLayout.setupWithViewPager(frag.viewPager);
                return;
            }
            case 13: {
                OperatorListFragment frag = (OperatorListFragment) ((CallbackDispatcher) target).payload;
                // Shows the card and gives it a click listener that receives this task.
                frag.cardView.setVisibility(View.VISIBLE);
                frag.cardView.setOnClickListener(new TransaksiClickListener(5, this));
                return;
            }
            case 14: {
                OperatorSearchFragment frag = (OperatorSearchFragment) ((CallbackDispatcher) target).payload;
                frag.adapter.setItems(((ListDataResponse) payload).items);
                frag.adapter.notifyDataSetChanged();
                return;
            }
            case 15: {
                CallbackDispatcher cb = (CallbackDispatcher) target;
                ProductPickFragment frag = (ProductPickFragment) cb.payload;
                ArrayList items = (ArrayList) payload;
                // Backup items are set, then an insert from position 0 for the list's length is
                // reported, so eight items report positions 0 to 7 as new; cases 19 and 20 do the
                // same for their screens.
                frag.productAdapter.setBackupItems(items);
                frag.productAdapter.notifyItemRangeInserted(0, items.size());
                return;
            }
            case 16: {
                OperatorProdukFragment frag = (OperatorProdukFragment) ((app.history.ActionDispatcher) target).target;
                // Like case 13 but also shows the header, and the screen is reached through an
                // ActionDispatcher target.
                frag.cardView.setVisibility(View.VISIBLE);
                frag.header.setVisibility(View.VISIBLE);
                frag.cardView.setOnClickListener(new TransaksiClickListener(7, this));
                return;
            }
            case 17: {
                OperatorProdukFragment frag = ((OperatorResponseHandler) target).owner;
                frag.produkAdapter.notifyDataSetChanged();
                ArrayList items = ((ListDataResponse) payload).items;
                // Same above-ten rule on searchLayout, with a kind 15 watcher.
                if (items.size() > 10) {
                    frag.searchLayout.setVisibility(View.VISIBLE);
                    frag.searchLayout.getEditText().addTextChangedListener(new FilterTextWatcher(15, frag));
                } else {
                    frag.searchLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 18: {
                // The reply's items become the tab fragments, paired with the menu for titles.
                ArrayList productFragments = ((ListDataResponse) payload).items;
                OmniProdukCallback cb = (OmniProdukCallback) target;
                app.binding.OmniProdukBinding binding = (app.binding.OmniProdukBinding) cb.binding;
                OmniProdukFragment frag = (OmniProdukFragment) cb.owner;

                try {
                    // The data binding is refreshed at once before the tabs are built, with the
                    // same above-two scrollable rule as case 12.
                    binding.notifyChange();
                    binding.invalidateAll();
                    binding.executePendingBindings();
                    FragmentManager manager = frag.getChildFragmentManager();
                    KategoriMenuModel menu = frag.menu;
                    FragmentTabAdapter tabAdapter = new FragmentTabAdapter(manager, 0, 0);
                    tabAdapter.fragments = productFragments;
                    tabAdapter.titles = menu;
                    frag.adapter = tabAdapter;
                    frag.viewPager.setAdapter(frag.adapter);
                    if (productFragments.size() > 2) {
                        frag.tabLayout.setTabMode(0);
                    }
                    frag.tabLayout.setupWithViewPager(frag.viewPager);
                } catch (Exception e) {}
                return;
            }
            case 19: {
                CallbackDispatcher cb = (CallbackDispatcher) target;
                SidompulProdukFragment frag = (SidompulProdukFragment) cb.payload;
                ArrayList items = (ArrayList) payload;
                frag.produkAdapter.setBackupItems(items);
                frag.produkAdapter.notifyItemRangeInserted(0, items.size());
                return;
            }
            case 20: {
                app.history.ActionDispatcher cb = (app.history.ActionDispatcher) target;
                SimpleProdukFragment frag = (SimpleProdukFragment) cb.target;
                ArrayList items = (ArrayList) payload;
                frag.itemAdapter.setBackupItems(items);
                frag.itemAdapter.notifyItemRangeInserted(0, items.size());
                return;
            }
            case 21: {
                FirebaseCloudMessagingService service = (FirebaseCloudMessagingService) target;
                MainActivity activity = ((App) service.getApplicationContext()).activity;
                RemoteMessage msg = (RemoteMessage) payload;
                String imgUrl = (String) msg.getData().get("imgurl");
                String title = (String) msg.getData().get("title");
                String body = (String) msg.getData().get("body");
                // The popup is shown on the activity held by App, built from the message's imgurl
                // data entry.
                new PopupDialog(activity, imgUrl);
                return;
            }
            case 22: {
                // Kinds 22 to 26 differ only in how they reach the PendingDialogTask: 22 and 24
                // through app.data.CallbackDispatcher.target, 23 and 25 through the transaksi
                // CallbackDispatcher's payload, 26 through an OmniProdukCallback's owner; 22 and
                // 23 then take the DialogButtonListener2 host, the others the RetryClickListener
                // host.
                app.data.CallbackDispatcher cb = (app.data.CallbackDispatcher) target;
                ActionHandler wrapper = (ActionHandler) cb.target;
                PendingDialogTask frag = (PendingDialogTask) ((DialogButtonListener2) wrapper.listener).host.target;
                // Re-enables confirm and shows a short toast of the message that run() wrapped as
                // a StatusResponse.
                frag.confirmButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(frag.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 23: {
                ActionHandler wrapper = (ActionHandler) ((CallbackDispatcher) target).payload;
                PendingDialogTask frag = (PendingDialogTask) ((DialogButtonListener2) wrapper.listener).host.target;
                frag.confirmButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(frag.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 24: {
                app.data.CallbackDispatcher cb = (app.data.CallbackDispatcher) target;
                ActionHandler wrapper = (ActionHandler) cb.target;
                PendingDialogTask frag = (PendingDialogTask) ((RetryClickListener) wrapper.listener).host.target;
                frag.confirmButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(frag.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 25: {
                ActionHandler wrapper = (ActionHandler) ((CallbackDispatcher) target).payload;
                PendingDialogTask frag = (PendingDialogTask) ((RetryClickListener) wrapper.listener).host.target;
                frag.confirmButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(frag.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 26: {
                OmniProdukCallback cb = (OmniProdukCallback) target;
                ActionHandler wrapper = (ActionHandler) cb.owner;
                PendingDialogTask frag = (PendingDialogTask) ((RetryClickListener) wrapper.listener).host.target;
                frag.confirmButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(frag.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 27: {
                // Kinds 27 and 28 reach the RekeningFormState through the RekeningSaveCallback's
                // owner holder, from the two CallbackDispatcher types as in kinds 22 to 25.
                app.data.CallbackDispatcher cb = (app.data.CallbackDispatcher) target;
                RekeningSaveCallback request = (RekeningSaveCallback) cb.target;
                RekeningFormState holder = (RekeningFormState) request.owner.holder.payload;
                // Re-enables save and toasts the wrapped reply's message on the form's context.
                holder.saveButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(holder.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 28: {
                CallbackDispatcher cb = (CallbackDispatcher) target;
                RekeningSaveCallback request = (RekeningSaveCallback) cb.payload;
                RekeningFormState holder = (RekeningFormState) request.owner.holder.payload;
                holder.saveButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(holder.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Taken for any kind not listed above; it reaches the RekeningFormState through
                // the SaveClickListener's holder.
                OmniProdukCallback cb = (OmniProdukCallback) target;
                ActionHandler wrapper = (ActionHandler) cb.owner;
                RekeningFormState holder = (RekeningFormState) ((SaveClickListener) wrapper.listener).holder.payload;
                holder.saveButton.setEnabled(true);
                StatusResponse response = (StatusResponse) payload;
                Toast.makeText(holder.context, (String) response.message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
