package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.BannerViewHolder;
import app.adapter.CheckItemViewHolder;
import app.adapter.CheckListAdapter;
import app.adapter.DeviceLoginViewHolder;
import app.adapter.DownlineViewHolder;
import app.adapter.EntryAdapter;
import app.adapter.EntryCardViewHolder;
import app.adapter.EntryGridViewHolder;
import app.adapter.EntryIconViewHolder;
import app.adapter.EntryListViewHolder;
import app.adapter.EntryRowViewHolder;
import app.adapter.EntryTileViewHolder;
import app.adapter.FilteredEntryAdapter;
import app.adapter.FilteredEntryViewHolder;
import app.adapter.GroupedEntryAdapter;
import app.adapter.GroupedEntryViewHolder;
import app.adapter.HadiahViewHolder;
import app.adapter.IconEntryAdapter;
import app.adapter.IconEntryViewHolder;
import app.adapter.ItemListAdapter;
import app.adapter.KeypadViewHolder;
import app.adapter.ListEntryAdapter;
import app.adapter.ListEntryViewHolder;
import app.adapter.NomorTujuanViewHolder;
import app.adapter.OmniProductViewHolder;
import app.adapter.OperatorSelectListener;
import app.adapter.OperatorViewHolder;
import app.adapter.PosKategoriAdapter;
import app.adapter.PosKategoriViewHolder;
import app.adapter.PosMethodListener;
import app.adapter.PosMethodViewHolder;
import app.adapter.PosRekeningViewHolder;
import app.adapter.ProductGridAdapter;
import app.adapter.ProductGridViewHolder;
import app.adapter.ProductListAdapter;
import app.adapter.ProductViewHolder;
import app.adapter.RecordViewHolder;
import app.adapter.RekeningSelectListener;
import app.adapter.RekeningViewHolder;
import app.adapter.SelectableListAdapter;
import app.adapter.SimpleListAdapter;
import app.dialogs.KeypadListener;
import app.dialogs.PriceEditorDialog;
import app.dialogs.PriceTypeCallback;
import app.dialogs.PriceTypeDialog;
import app.dialogs.RecordDetailDialog;
import app.handlers.TaggedHandler;
import app.keyboard.KeyInputTarget;
import app.listeners.DeviceActionCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RecordClickListener;
import app.listeners.TaggedPaymentListener;
import app.menu.MenuEntry;
import app.omni.OmniProductListener;
import app.payment.OmniPaymentHelper;
import app.records.RecordItem;
import app.selection.PriceTypeSelectListener;
import app.sheets.PaymentSheet;
import app.support.TaggedAction;
import app.tasks.TaggedRunnable;
import app.transaction.DestinationFieldHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.BannerModel;
import com.m23.qitakomgrosir.models.objects.DeviceLoginModel;
import com.m23.qitakomgrosir.models.objects.HadiahModel;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.RekeningModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;

/**
 * Click listener shared by several screens and list items; {@code kind} selects
 * which action is run on {@code owner}.
 */
public final class ClickDispatcher
implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * The kind and owner are fixed for the life of the listener, so one instance always runs the
     * same action on the same object.
     */
    public ClickDispatcher(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts owner to the type that case expects, so a kind paired with an owner of
        // another type throws ClassCastException on the first click. Any kind above 28 falls to
        // the default case, not just 29.
        switch (this.kind) {
            case 0: {
                ((TransaksiRitaActivity) this.owner).onBackPressed();
                return;
            }
            case 1: {
                ((TransaksiSidompulActivity) this.owner).onBackPressed();
                return;
            }
            case 2: {
                ((TransaksiSimpleActivity) this.owner).onBackPressed();
                return;
            }
            case 3: {
                ((TransaksiVoucherActivity) this.owner).onBackPressed();
                return;
            }
            case 4: {
                DeviceLoginViewHolder holder = (DeviceLoginViewHolder) this.owner;
                SimpleListAdapter adapter = holder.adapter;
                // Clicks are ignored while no handler is set or while the adapter's secondary flag
                // is true, so a tap during that state does nothing.
                if ((TaggedHandler) adapter.primary != null && !(Boolean) adapter.secondary) {
                    int position = holder.getBindingAdapterPosition();
                    // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the
                    // holder is detached or a data change has not been laid out yet. Skipping the
                    // click then avoids indexing the list with -1.
                    if (position != -1) {
                        TaggedHandler handler = (TaggedHandler) adapter.primary;
                        DeviceLoginModel model = (DeviceLoginModel) ((ArrayList) adapter.items).get(position);
                        DeviceListActivity activity = (DeviceListActivity) handler.target;
                        // Ending a device session goes through a confirmation first, and the model
                        // is captured when the click happens.
                        Tools.confirmAction(activity, new DeviceActionCallback(activity, model, 0));
                    }
                }
                return;
            }
            case 5: {
                GroupedEntryViewHolder holder = (GroupedEntryViewHolder) this.owner;
                EntryAdapter baseAdapter = holder.adapter;
                // A locked adapter ignores clicks, as does one with no listener. The lock is read
                // from the base adapter, but the entry is then taken from groupEntries.
                if (baseAdapter.listener != null && !baseAdapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        GroupedEntryAdapter adapter = holder.adapter;
                        adapter.listener.onEntryClick((MenuEntry) adapter.groupEntries.get(position));
                    }
                }
                return;
            }
            case 6: {
                DownlineViewHolder holder = (DownlineViewHolder) this.owner;
                SelectableListAdapter adapter = holder.adapter;
                if ((TaggedHandler) adapter.actionHandler != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        TaggedHandler handler = (TaggedHandler) adapter.actionHandler;
                        UserModel model = (UserModel) adapter.items.get(position);
                        CharSequence[] sequences = new CharSequence[3];
                        sequences[0] = "Edit Markup";
                        Context context = (DownlineListActivity) handler.target;
                        sequences[1] = context.getString(2131952204);
                        sequences[2] = "";
                        // The third option's label reflects the current state: active downlines
                        // are offered deactivation and inactive ones activation.
                        sequences[2] = model.getAktif() ? "Nonaktifkan Downline" : "Aktifkan Downline";
                        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
                        builder.setTitle("Opsi Downline");
                        // The listener receives the model captured at the time of the click, so
                        // the chosen option acts on that downline even if the list changes while
                        // the dialog is open.
                        DialogClickListener clickListener = new DialogClickListener(handler, model, 0);
                        builder.setItems(sequences, clickListener);
                        builder.show();
                    }
                }
                return;
            }
            case 7: {
                ProductViewHolder holder = (ProductViewHolder) this.owner;
                ProductListAdapter adapter = holder.adapter;
                if (adapter.productListener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        // The adapter's payload is passed with the product, so the listener gets
                        // the context the list was built with.
                        adapter.productListener.onProductClick((ProductModel) adapter.products.get(position), adapter.payload);
                    }
                }
                return;
            }
            case 8: {
                HadiahViewHolder holder = (HadiahViewHolder) this.owner;
                ItemListAdapter adapter = holder.adapter;
                if ((TaggedHandler) adapter.clickHandler != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        TaggedHandler handler = (TaggedHandler) adapter.clickHandler;
                        HadiahModel model = (HadiahModel) adapter.items.get(position);
                        Context context = (HadiahActivity) handler.target;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                        String title = context.getString(2131951890);
                        builder.setTitle(title);
                        // The message joins text resources, the point amount and the gift name
                        // with single spaces and ends with " ?".
                        builder.setMessage(context.getString(2131951859) + " " + model.getJumlahpoin() + " "
                                + context.getString(2131952089) + " " + model.getNama() + " ?");
                        builder.setNegativeButton(context.getString(2131951680), new DialogDismissListener(0));
                        // Only the positive button hands the model to the handler. The negative
                        // button just dismisses the dialog.
                        builder.setPositiveButton(context.getString(2131952226), new DialogClickListener(handler, model, 1));
                        builder.show();
                    }
                }
                return;
            }
            case 9: {
                BannerViewHolder holder = (BannerViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // Errors in lookup, parsing or starting the activity, such as no app to handle
                    // the link, are logged instead of crashing the click.
                    try {
                        String targeturl = ((BannerModel) ((ArrayList) holder.adapter.items).get(position)).getTargeturl();
                        // Only http and https targets are opened with ACTION_VIEW. A null URL or
                        // any other scheme is ignored without a message.
                        if (targeturl != null && (targeturl.startsWith("http://") || targeturl.startsWith("https://"))) {
                            Context context = (Context) holder.adapter.primary;
                            Uri uri = Uri.parse(targeturl);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    } catch (Exception exception) {
                        AppUtils.logError((Context) holder.adapter.primary, "ImageViewPagerAdapter OnImageClick()",
                                exception);
                    }
                }
                return;
            }
            case 10: {
                EntryCardViewHolder holder = (EntryCardViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 11: {
                EntryRowViewHolder holder = (EntryRowViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 12: {
                CheckItemViewHolder holder = (CheckItemViewHolder) this.owner;
                CheckListAdapter adapter = holder.adapter;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // Single choice: only the clicked item stays checked
                    ((ItemCheckModel) ((ArrayList) adapter.items).get(position)).setChecked(true);
                    for (int i = 0; i < ((ArrayList) adapter.items).size(); i++) {
                        if (i != position) {
                            ((ItemCheckModel) ((ArrayList) adapter.items).get(i)).setChecked(false);
                        }
                    }
                    PriceTypeSelectListener selectListener = (PriceTypeSelectListener) adapter.listener;
                    ArrayList items = (ArrayList) adapter.items;
                    ItemCheckModel selected = (ItemCheckModel) items.get(position);
                    PriceTypeDialog priceTypeDialog = (PriceTypeDialog) ((TaggedRunnable) selectListener.task).target;
                    ((Dialog) priceTypeDialog.dialog).dismiss();
                    TaggedAction action = (TaggedAction) priceTypeDialog.callback;
                    TaggedRunnable editorTask = ((PriceTypeCallback) action.target).task;
                    PriceEditorDialog editor = (PriceEditorDialog) editorTask.target;
                    editor.priceTypes = items;
                    editor.draft.setJenis_harga_jual(selected.getId());
                    ((Activity) ((PriceEditorDialog) editorTask.target).activity).runOnUiThread(new TaggedRunnable(17, action));
                }
                return;
            }
            case 13: {
                RecordViewHolder holder = (RecordViewHolder) this.owner;
                ItemListAdapter adapter = holder.adapter;
                if ((RecordClickListener) adapter.clickHandler != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        RecordClickListener clickListener = (RecordClickListener) adapter.clickHandler;
                        RecordItem record = (RecordItem) adapter.items.get(position);
                        Activity activity = clickListener.activity;
                        // The dialog's callback wraps the click listener, so actions from the
                        // detail dialog go back through that listener.
                        TaggedHandler handler = new TaggedHandler(24, clickListener);
                        RecordDetailDialog detailDialog = new RecordDetailDialog(0);
                        detailDialog.activity = activity;
                        detailDialog.callback = handler;
                        detailDialog.record = record;
                        // If the activity is already destroyed, no dialog is scheduled, since
                        // showing a window on a destroyed activity fails.
                        if (!activity.isDestroyed()) {
                            activity.runOnUiThread(new TaggedRunnable(24, detailDialog));
                        }
                    }
                }
                return;
            }
            case 14: {
                PosKategoriViewHolder holder = (PosKategoriViewHolder) this.owner;
                PosKategoriAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        adapter.listener.onKategoriSelected((PosKategoriModel) adapter.categories.get(position));
                    }
                }
                return;
            }
            case 15: {
                PosMethodViewHolder holder = (PosMethodViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                // Method selection has no lock check and runs whenever a listener is set.
                if (position != -1) {
                    SimpleListAdapter adapter = holder.adapter;
                    PosMethodListener listener = (PosMethodListener) adapter.primary;
                    if (listener != null) {
                        listener.onMethodSelected((PosMethodModel) ((ArrayList) adapter.items).get(position));
                    }
                }
                return;
            }
            case 16: {
                PosRekeningViewHolder holder = (PosRekeningViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                // Account selection has no lock check and runs whenever a listener is set.
                if (position != -1) {
                    SimpleListAdapter adapter = holder.adapter;
                    RekeningSelectListener listener = (RekeningSelectListener) adapter.primary;
                    if (listener != null) {
                        listener.onRekeningSelected((PosRekeningModel) ((ArrayList) adapter.items).get(position));
                    }
                }
                return;
            }
            case 17: {
                EntryGridViewHolder holder = (EntryGridViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 18: {
                KeypadViewHolder holder = (KeypadViewHolder) this.owner;
                SimpleListAdapter adapter = holder.adapter;
                if ((KeypadListener) adapter.secondary != null) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        KeypadListener keypadListener = (KeypadListener) adapter.secondary;
                        // The key label is taken from the String[] at the same position as the
                        // row, so that array and the displayed keys must stay in the same order.
                        String key = String.valueOf(((String[]) adapter.primary)[position]);
                        KeyInputTarget target = (KeyInputTarget) keypadListener.target;
                        // Without an active input connection the key press is dropped.
                        if ((InputConnection) target.inputConnection != null) {
                            // "<" is the backspace key
                            if (key.equals("<")) {
                                ((InputConnection) target.inputConnection).deleteSurroundingText(1, 0);
                            } else {
                                ((InputConnection) target.inputConnection).commitText(key, 1);
                            }
                        }
                    }
                }
                return;
            }
            case 19: {
                EntryIconViewHolder holder = (EntryIconViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 20: {
                OmniProductViewHolder holder = (OmniProductViewHolder) this.owner;
                ItemListAdapter adapter = holder.adapter;
                if ((OmniProductListener) adapter.itemListener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        OmniProductListener listener = (OmniProductListener) adapter.itemListener;
                        OmniProdukModel model = (OmniProdukModel) adapter.items.get(position);
                        // The listener is cast straight to TransaksiOmniActivity, so the adapter
                        // must be given that activity as its listener.
                        TransaksiOmniActivity activity = (TransaksiOmniActivity) listener;
                        OperatorModel operator = OperatorModel.newDigiposOperator(activity);
                        // The helper and its callback are built before the canProceed check, so
                        // they exist even when no sheet is shown.
                        TaskDispatcher callback = new TaskDispatcher(activity, 3, model);
                        OmniPaymentHelper helper = new OmniPaymentHelper(model, operator, activity, callback);
                        if (model != null && OmniPaymentHelper.canProceed(activity,
                                ((Object) model).getClass() == ProductModel.class ? (ProductModel) (Object) model : null)) {
                            ArrayList list = new ArrayList<>();
                            PaymentItemModel paymentItem = helper.getPaymentItem();
                            // A null payment item is left out, so the sheet can open with an empty
                            // list.
                            if (paymentItem != null) {
                                list.add(paymentItem);
                            }
                            TaggedPaymentListener paymentListener = new TaggedPaymentListener(28, helper);
                            PaymentSheet sheet = new PaymentSheet();
                            sheet.context = activity;
                            sheet.listener = paymentListener;
                            sheet.items = list;
                            sheet.enabled = true;
                            sheet.show();
                        }
                    }
                }
                return;
            }
            case 21: {
                OperatorViewHolder holder = (OperatorViewHolder) this.owner;
                SelectableListAdapter adapter = holder.adapter;
                if ((OperatorSelectListener) adapter.selectListener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ((OperatorSelectListener) adapter.selectListener).onOperatorSelected((OperatorModel) adapter.items.get(position));
                    }
                }
                return;
            }
            case 22: {
                EntryListViewHolder holder = (EntryListViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 23: {
                IconEntryViewHolder holder = (IconEntryViewHolder) this.owner;
                IconEntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        adapter.listener.onEntryClick((MenuEntry) adapter.entries.get(position));
                    }
                }
                return;
            }
            case 24: {
                ListEntryViewHolder holder = (ListEntryViewHolder) this.owner;
                ListEntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ListEntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 25: {
                ProductGridViewHolder holder = (ProductGridViewHolder) this.owner;
                ProductGridAdapter adapter = holder.adapter;
                if (adapter.productListener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ProductGridAdapter current = holder.adapter;
                        // The payload comes from the adapter at click time, so a later payload
                        // change applies to later clicks.
                        current.productListener.onProductClick((ProductModel) current.products.get(position), holder.adapter.payload);
                    }
                }
                return;
            }
            case 26: {
                FilteredEntryViewHolder holder = (FilteredEntryViewHolder) this.owner;
                EntryAdapter baseAdapter = holder.adapter;
                if (baseAdapter.listener != null && !baseAdapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        FilteredEntryAdapter adapter = holder.adapter;
                        adapter.listener.onEntryClick((MenuEntry) adapter.filteredEntries.get(position));
                    }
                }
                return;
            }
            case 27: {
                EntryTileViewHolder holder = (EntryTileViewHolder) this.owner;
                EntryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.locked) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        EntryAdapter current = holder.adapter;
                        current.listener.onEntryClick((MenuEntry) current.entries.get(position));
                    }
                }
                return;
            }
            case 28: {
                RekeningViewHolder holder = (RekeningViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    String nomor = ((RekeningModel) ((ArrayList) holder.adapter.items).get(position)).getNomor();
                    // The adapter's primary object serves as the Context for both the clipboard
                    // and the toast.
                    AppUtils.copyToClipboard((Context) holder.adapter.primary, "Rekening", nomor);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) holder.adapter.primary, "Nomor Rekening berhasil disalin", 0).show();
                }
                return;
            }
            default: {
                NomorTujuanViewHolder holder = (NomorTujuanViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    SimpleListAdapter adapter = holder.adapter;
                    DestinationFieldHolder fieldHolder = (DestinationFieldHolder) adapter.primary;
                    // Without a field holder the chosen number is not applied.
                    if (fieldHolder != null) {
                        String nomor = ((ResellerNomorTujuanModel) ((ArrayList) adapter.items).get(position)).getNomor();
                        TujuanTransaksiEditText editText = fieldHolder.editText;
                        editText.setText(nomor);
                        // This moves the cursor to the end of the inserted number, e.g. "08123"
                        // puts it at index 5. A null number would fail here after setText.
                        editText.setSelection(nomor.length());
                    }
                }
                return;
            }
        }
    }
}
