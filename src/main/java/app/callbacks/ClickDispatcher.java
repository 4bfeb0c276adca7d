/*
 * Routes clicks from many screens and list rows to one action, chosen by an integer kind fixed at
 * construction. onClick switches on kind, casts owner to the type that case expects, and runs one
 * action. Most row cases share a pattern: read the holder's adapter, skip when its listener is
 * null or it is loading, read the holder's binding-adapter position, skip when that is -1, then
 * hand the item at that position to a callback. Other cases press back on a transaction screen,
 * open option or confirmation dialogs, open a banner link, type keypad keys into an input
 * connection, copy an account number, or fill a destination field.
 */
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

import app.adapter.ImageViewHolder;
import app.adapter.ImageTextHolder;
import app.adapter.MultiTypeAdapter;
import app.adapter.DeviceLoginHolder;
import app.adapter.DownlineViewHolder;
import app.adapter.MultiTypeHistoryAdapter;
import app.adapter.MenuViewHolder2;
import app.adapter.TransactionHolder;
import app.adapter.ShimmerViewHolder2;
import app.adapter.MenuViewHolder;
import app.adapter.ShimmerRowViewHolder;
import app.adapter.ShimmerCardHolder;
import app.adapter.OperatorPrefixAdapter;
import app.adapter.TransactionAdapter;
import app.adapter.ProductAdapter;
import app.adapter.DigiposViewHolder;
import app.adapter.PrizeViewHolder;
import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentMethodViewHolder;
import app.adapter.MultiItemAdapter;
import app.adapter.ButtonHolder;
import app.adapter.PreferenceMenuAdapter;
import app.adapter.PreferenceMenuViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ProductHolder;
import app.adapter.OperatorSelectListener;
import app.adapter.OperatorViewHolder;
import app.adapter.KasirListModel;
import app.adapter.RecyclerHolder;
import app.adapter.PosMethodListener;
import app.adapter.MenuItemViewHolder;
import app.adapter.PaymentAccountHolder;
import app.adapter.ProductListAdapter2;
import app.adapter.ProductGridViewHolder;
import app.adapter.ReportRowViewHolder;
import app.adapter.ProductPriceAdapter;
import app.adapter.ProductPriceViewHolder;
import app.adapter.ActivityHolder;
import app.adapter.RekeningSelectListener;
import app.adapter.ItemActionHolder;
import app.adapter.DownlineAdapter;
import app.adapter.HomeSectionAdapter;
import app.dialogs.KeypadListener;
import app.ui.dialog.PriceEditor;
import app.ui.dialog.EditPriceClickListener;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ModelRegistry;
import core.AppContainer;
import app.keyboard.KeyInputTarget;
import app.listeners.DeviceActionCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.KategoriResponseListener;
import app.ui.dialog.PaymentMethodSelectListener;
import sections.ListItem;
import callbacks.OmniHost;
import purchase.PurchaseTask;
import app.cart.CartItem;
import transaksi.CallbackDispatcher;
import app.ui.dialog.PaymentMethodPickerDialog;
import com.m23.qitakomgrosir.models.common.App;
import app.tasks.UiActionTask;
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
    /**
     * Picks the switch branch in onClick. Values 0 through 28 have their own cases, and any other
     * value falls to the default, which fills a destination number field.
     */
    public final int kind;
    /**
     * Its runtime type must match what the case for kind casts it to: one of four transaction
     * activities for kinds 0 to 3, and a view holder for every other kind.
     */
    public final Object owner;

    /**
     * Both values are stored as final and nothing checks that n and object belong together, so a
     * mismatched pair only fails at click time, with a ClassCastException from the case's cast.
     */
    public ClickDispatcher(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so exactly one action runs per click and no case falls
        // through into the next.
        switch (this.kind) {
            // Kinds 0 to 3 do nothing but forward the click to onBackPressed, each on a different
            // transaction activity type.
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
            // Case 4 asks to confirm an action on a logged-in device row. adapter.loading is cast
            // to Boolean and unboxed, so it must hold a non-null Boolean here or the check throws
            // NullPointerException.
            case 4: {
                DeviceLoginHolder holder = (DeviceLoginHolder) this.owner;
                HomeSectionAdapter adapter = holder.adapter;
                if ((AppContainer) adapter.extras != null && !(Boolean) adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, which the holder reports while it is not
                    // bound to an adapter position, for example during a pending layout after a
                    // removal. Indexing the item list with it would throw, so the click is dropped
                    // instead.
                    if (position != -1) {
                        AppContainer handler = (AppContainer) adapter.extras;
                        DeviceLoginModel model = (DeviceLoginModel) ((ArrayList) adapter.items).get(position);
                        DeviceListActivity activity = (DeviceListActivity) handler.target;
                        // Tools.confirmAction gets a DeviceActionCallback tagged 0 that carries
                        // the activity and the clicked device. What runs after the user confirms
                        // is decided inside that callback.
                        Tools.confirmAction(activity, new DeviceActionCallback(activity, model, 0));
                    }
                }
                return;
            }
            // Case 5 hands the ListItem stored at the clicked position in items3 to the adapter
            // listener's onItemClick.
            case 5: {
                DigiposViewHolder holder = (DigiposViewHolder) this.owner;
                ProductAdapter baseAdapter = holder.adapter;
                if (baseAdapter.listener != null && !baseAdapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ProductAdapter adapter = holder.adapter;
                        adapter.listener.onItemClick((ListItem) adapter.items3.get(position));
                    }
                }
                return;
            }
            // Case 6 opens a three-option list dialog for one downline user. The handler's target
            // must be a DownlineListActivity, which also serves as the dialog's context.
            case 6: {
                DownlineViewHolder holder = (DownlineViewHolder) this.owner;
                DownlineAdapter adapter = holder.adapter;
                if ((AppContainer) adapter.filterOne != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        AppContainer handler = (AppContainer) adapter.filterOne;
                        UserModel model = (UserModel) adapter.items.get(position);
                        CharSequence[] sequences = new CharSequence[3];
                        sequences[0] = "Edit Markup";
                        Context context = (DownlineListActivity) handler.target;
                        // The second option's text comes from a string resource, while the other
                        // two options are literals.
                        sequences[1] = context.getString(2131952204);
                        sequences[2] = "";
                        // The third option flips with getAktif(): an active downline is offered
                        // "Nonaktifkan Downline", and an inactive one is offered "Aktifkan
                        // Downline".
                        sequences[2] = model.getAktif() ? "Nonaktifkan Downline" : "Aktifkan Downline";
                        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
                        builder.setTitle("Opsi Downline");
                        // setItems passes the chosen index to this DialogClickListener, tagged 0,
                        // together with the handler and model. Index 0 is Edit Markup, 1 is the
                        // resource text and 2 is the toggle.
                        DialogClickListener clickListener = new DialogClickListener(handler, model, 0);
                        builder.setItems(sequences, clickListener);
                        builder.show();
                    }
                }
                return;
            }
            // Case 7 passes the clicked product together with the adapter's operator field to
            // onProductSelected, so the handler receives both in one call.
            case 7: {
                ProductPriceViewHolder holder = (ProductPriceViewHolder) this.owner;
                ProductPriceAdapter adapter = holder.adapter;
                if (adapter.handler != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        adapter.handler.onProductSelected((ProductModel) adapter.products.get(position), adapter.operator);
                    }
                }
                return;
            }
            // Case 8 asks for confirmation on a prize row. The message joins resource strings with
            // getJumlahpoin() and getNama(), separated by single spaces and ending in " ?".
            case 8: {
                PrizeViewHolder holder = (PrizeViewHolder) this.owner;
                MultiItemAdapter adapter = holder.adapter;
                if ((AppContainer) adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        AppContainer handler = (AppContainer) adapter.listener;
                        HadiahModel model = (HadiahModel) adapter.items.get(position);
                        Context context = (HadiahActivity) handler.target;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                        String title = context.getString(2131951890);
                        builder.setTitle(title);
                        builder.setMessage(context.getString(2131951859) + " " + model.getJumlahpoin() + " "
                                + context.getString(2131952089) + " " + model.getNama() + " ?");
                        // The negative button only dismisses, through DialogDismissListener tagged
                        // 0. The positive button hands the model to DialogClickListener tagged 1,
                        // so the action runs only on the positive choice.
                        builder.setNegativeButton(context.getString(2131951680), new DialogDismissListener(0));
                        builder.setPositiveButton(context.getString(2131952226), new DialogClickListener(handler, model, 1));
                        builder.show();
                    }
                }
                return;
            }
            // Case 9 opens a banner's target URL. Unlike most cases, it checks no listener or
            // loading flag, only the position.
            case 9: {
                ImageViewHolder holder = (ImageViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    try {
                        String targeturl = ((BannerModel) ((ArrayList) holder.adapter.items).get(position)).getTargeturl();
                        if (targeturl != null && (targeturl.startsWith("http://") || targeturl.startsWith("https://"))) {
                            Context context = (Context) holder.adapter.extras;
                            Uri uri = Uri.parse(targeturl);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    } catch (Exception exception) {
                        AppUtils.logError((Context) holder.adapter.extras, "ImageViewPagerAdapter OnImageClick()",
                                exception);
                    }
                }
                return;
            }
            // Cases 10, 11, 19, 22 and 27 run the same steps for different holder types that all
            // use MultiTypeHistoryAdapter: guard on listener and loading, then pass
            // items[position] to onItemClick.
            case 10: {
                MenuViewHolder2 holder = (MenuViewHolder2) this.owner;
                MultiTypeHistoryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        MultiTypeHistoryAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Same steps as case 10, for ShimmerRowViewHolder.
            case 11: {
                ShimmerRowViewHolder holder = (ShimmerRowViewHolder) this.owner;
                MultiTypeHistoryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        MultiTypeHistoryAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Case 12 applies a single-choice pick in a price-type dialog to a price editor. There
            // is no listener or loading guard here, only the position check.
            case 12: {
                ImageTextHolder holder = (ImageTextHolder) this.owner;
                MultiTypeAdapter adapter = holder.adapter;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // Single choice: only the clicked item stays checked
                    ((ItemCheckModel) ((ArrayList) adapter.data).get(position)).setChecked(true);
                    // With three items and position 1, item 1 is set checked first, then the loop
                    // unchecks items 0 and 2, so exactly one item stays checked.
                    for (int i = 0; i < ((ArrayList) adapter.data).size(); i++) {
                        if (i != position) {
                            ((ItemCheckModel) ((ArrayList) adapter.data).get(i)).setChecked(false);
                        }
                    }
                    // adapter.extra is a CallbackDispatcher whose target is a UiActionTask, whose
                    // target in turn is the DialogHelper holding the open dialog. That dialog is
                    // dismissed before the choice is applied.
                    CallbackDispatcher selectListener = (CallbackDispatcher) adapter.extra;
                    ArrayList items = (ArrayList) adapter.data;
                    ItemCheckModel selected = (ItemCheckModel) items.get(position);
                    DialogHelper priceTypeDialog = (DialogHelper) ((UiActionTask) selectListener.target).target;
                    ((Dialog) priceTypeDialog.dialog).dismiss();
                    // The DialogHelper's label carries the CallbackDispatcher whose target, an
                    // EditPriceClickListener, leads through its owner to the UiActionTask holding
                    // the PriceEditor.
                    app.data.CallbackDispatcher action = (app.data.CallbackDispatcher) priceTypeDialog.label;
                    UiActionTask editorTask = ((EditPriceClickListener) action.target).owner;
                    PriceEditor editor = (PriceEditor) editorTask.target;
                    // The editor receives the whole options list, which already holds the new
                    // checked states. The product's jenis_harga_jual is then set to the selected
                    // item's id.
                    editor.options = items;
                    // The follow-up action is posted to the UI thread as UiActionTask kind 17
                    // wrapping action. For this to work, the editor's context must be an Activity.
                    editor.product.setJenis_harga_jual(selected.getId());
                    ((Activity) ((PriceEditor) editorTask.target).context).runOnUiThread(new UiActionTask(17, action));
                }
                return;
            }
            // Case 13 shows a detail dialog for a cart item. A ModelRegistry of kind 0 is given
            // the activity, an AppContainer of kind 24 that wraps the listener, and the clicked
            // record.
            case 13: {
                ActivityHolder holder = (ActivityHolder) this.owner;
                MultiItemAdapter adapter = holder.adapter;
                if ((KategoriResponseListener) adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        KategoriResponseListener clickListener = (KategoriResponseListener) adapter.listener;
                        CartItem record = (CartItem) adapter.items.get(position);
                        Activity activity = clickListener.activity;
                        AppContainer handler = new AppContainer(24, clickListener);
                        ModelRegistry detailDialog = new ModelRegistry(0);
                        detailDialog.context = activity;
                        detailDialog.decoderRegistry = handler;
                        detailDialog.resourceEncoders = record;
                        // The dialog task is posted only while the activity is not destroyed, so
                        // no dialog is shown on a finished activity's window.
                        if (!activity.isDestroyed()) {
                            activity.runOnUiThread(new UiActionTask(24, detailDialog));
                        }
                    }
                }
                return;
            }
            // Case 14 indexes the list returned by shownItems(), so that list must line up with
            // the rows the adapter binds, and the result goes to onKategoriSelected.
            case 14: {
                RecyclerHolder holder = (RecyclerHolder) this.owner;
                KasirListModel adapter = holder.adapter;
                if (adapter.host != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        adapter.host.onKategoriSelected((PosKategoriModel) adapter.shownItems().get(position));
                    }
                }
                return;
            }
            // Cases 15 and 16 check the position first and then only check for a null listener in
            // extras. They have no loading guard.
            case 15: {
                MenuItemViewHolder holder = (MenuItemViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    HomeSectionAdapter adapter = holder.adapter;
                    PosMethodListener listener = (PosMethodListener) adapter.extras;
                    if (listener != null) {
                        listener.onMethodSelected((PosMethodModel) ((ArrayList) adapter.items).get(position));
                    }
                }
                return;
            }
            // Passes the clicked account row to onRekeningSelected when a RekeningSelectListener
            // is set in extras.
            case 16: {
                PaymentAccountHolder holder = (PaymentAccountHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    HomeSectionAdapter adapter = holder.adapter;
                    RekeningSelectListener listener = (RekeningSelectListener) adapter.extras;
                    if (listener != null) {
                        listener.onRekeningSelected((PosRekeningModel) ((ArrayList) adapter.items).get(position));
                    }
                }
                return;
            }
            // Case 17 passes items[position] to the TransactionAdapter's listener after the usual
            // listener and loading guard.
            case 17: {
                TransactionHolder holder = (TransactionHolder) this.owner;
                TransactionAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        TransactionAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Case 18 is an on-screen keypad. adapter.loading holds the KeypadListener, and extras
            // holds a String[] of key labels indexed by position. String.valueOf turns a null
            // label into the text "null".
            case 18: {
                ButtonHolder holder = (ButtonHolder) this.owner;
                HomeSectionAdapter adapter = holder.adapter;
                if ((KeypadListener) adapter.loading != null) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        KeypadListener keypadListener = (KeypadListener) adapter.loading;
                        String key = String.valueOf(((String[]) adapter.extras)[position]);
                        KeyInputTarget target = (KeyInputTarget) keypadListener.target;
                        // Nothing is typed while no input connection is attached. Otherwise
                        // deleteSurroundingText(1, 0) removes the one character before the cursor,
                        // and commitText(key, 1) inserts the key and leaves the cursor after it.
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
            // Same steps as case 10, for ShimmerViewHolder2.
            case 19: {
                ShimmerViewHolder2 holder = (ShimmerViewHolder2) this.owner;
                MultiTypeHistoryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        MultiTypeHistoryAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Case 20 starts a purchase for an omni product row. The listener must be a
            // TransaksiOmniActivity, which is cast directly from the OmniHost reference.
            case 20: {
                ProductHolder holder = (ProductHolder) this.owner;
                MultiItemAdapter adapter = holder.adapter;
                if ((OmniHost) adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        OmniHost listener = (OmniHost) adapter.listener;
                        OmniProdukModel model = (OmniProdukModel) adapter.items.get(position);
                        TransaksiOmniActivity activity = (TransaksiOmniActivity) listener;
                        // The operator comes from OperatorModel.newDigiposOperator, and its id is
                        // later shown as the payment sheet's label.
                        OperatorModel operator = OperatorModel.newDigiposOperator(activity);
                        TaggedCallback callback = new TaggedCallback(activity, 3, model);
                        // The PurchaseTask combines the product, the operator, the activity and a
                        // TaggedCallback tagged 3 that carries the model.
                        PurchaseTask helper = new PurchaseTask(model, operator, activity, callback);
                        // canProceed receives the model only when its runtime class is exactly
                        // ProductModel, and null otherwise. A null model skips the whole sheet.
                        if (model != null && PurchaseTask.canProceed(activity,
                                ((Object) model).getClass() == ProductModel.class ? (ProductModel) (Object) model : null)) {
                            ArrayList list = new ArrayList<>();
                            PaymentItemModel paymentItem = helper.getPaymentItem();
                            if (paymentItem != null) {
                                list.add(paymentItem);
                            }
                            // The PurchaseTask itself is the sheet's PaymentMethodSelectListener,
                            // so the chosen payment method goes back to the task that holds the
                            // product and operator.
                            PaymentMethodSelectListener paymentListener = helper;
                            PaymentMethodPickerDialog sheet = new PaymentMethodPickerDialog();
                            sheet.context = activity;
                            sheet.listener = paymentListener;
                            sheet.label = operator.getOperatorid();
                            // The user comes from the App instance returned by
                            // getApplicationContext(), so the application class must be App.
                            sheet.user = ((App) activity.getApplicationContext()).user;
                            // The sheet is added to the activity's support fragment manager under
                            // the tag "payment_method_dialog_fragment".
                            sheet.show(activity.getSupportFragmentManager(), "payment_method_dialog_fragment");
                        }
                    }
                }
                return;
            }
            // Case 21 uses the adapter's activity field as the OperatorSelectListener and passes
            // it the clicked OperatorModel.
            case 21: {
                OperatorViewHolder holder = (OperatorViewHolder) this.owner;
                DownlineAdapter adapter = holder.adapter;
                if ((OperatorSelectListener) adapter.activity != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ((OperatorSelectListener) adapter.activity).onOperatorSelected((OperatorModel) adapter.items.get(position));
                    }
                }
                return;
            }
            // Same steps as case 10, for MenuViewHolder.
            case 22: {
                MenuViewHolder holder = (MenuViewHolder) this.owner;
                MultiTypeHistoryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        MultiTypeHistoryAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Case 23 reads this adapter's own field set, listener2, loading2 and items4, and
            // sends the clicked row to onItemClick.
            case 23: {
                PaymentMethodViewHolder holder = (PaymentMethodViewHolder) this.owner;
                PaymentMethodAdapter adapter = holder.adapter;
                if (adapter.listener2 != null && !adapter.loading2) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        adapter.listener2.onItemClick((ListItem) adapter.items4.get(position));
                    }
                }
                return;
            }
            // Case 24 follows the same guard with handler, loading3 and items5 of
            // PreferenceMenuAdapter.
            case 24: {
                PreferenceMenuViewHolder holder = (PreferenceMenuViewHolder) this.owner;
                PreferenceMenuAdapter adapter = holder.adapter;
                if (adapter.handler != null && !adapter.loading3) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        PreferenceMenuAdapter current = holder.adapter;
                        current.handler.onItemClick((ListItem) current.items5.get(position));
                    }
                }
                return;
            }
            // Case 25 mirrors case 7 for ProductListAdapter2, passing the clicked product and the
            // adapter's operator to callback.onProductSelected.
            case 25: {
                ReportRowViewHolder holder = (ReportRowViewHolder) this.owner;
                ProductListAdapter2 adapter = holder.adapter;
                if (adapter.callback != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ProductListAdapter2 current = holder.adapter;
                        current.callback.onProductSelected((ProductModel) current.products.get(position), holder.adapter.operator);
                    }
                }
                return;
            }
            // Case 26 indexes shownItems rather than a full list, so the position must refer to
            // the rows currently bound.
            case 26: {
                ProductGridViewHolder holder = (ProductGridViewHolder) this.owner;
                OperatorPrefixAdapter baseAdapter = holder.adapter;
                if (baseAdapter.listener != null && !baseAdapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        OperatorPrefixAdapter adapter = holder.adapter;
                        adapter.listener.onItemClick((ListItem) adapter.shownItems.get(position));
                    }
                }
                return;
            }
            // Same steps as case 10, for ShimmerCardHolder.
            case 27: {
                ShimmerCardHolder holder = (ShimmerCardHolder) this.owner;
                MultiTypeHistoryAdapter adapter = holder.adapter;
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        MultiTypeHistoryAdapter current = holder.adapter;
                        current.listener.onItemClick((ListItem) current.items.get(position));
                    }
                }
                return;
            }
            // Case 28 copies the clicked account's number to the clipboard under the label
            // "Rekening" and confirms with a short toast. extras must be a Context, and there is
            // no listener or loading guard.
            case 28: {
                ItemActionHolder holder = (ItemActionHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    String nomor = ((RekeningModel) ((ArrayList) holder.adapter.items).get(position)).getNomor();
                    AppUtils.copyToClipboard((Context) holder.adapter.extras, "Rekening", nomor);
                    Toast.makeText((Context) holder.adapter.extras, "Nomor Rekening berhasil disalin", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The default covers any kind outside 0 to 28. It writes the clicked saved destination
            // number into the transaction's destination field.
            default: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.owner;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // getBindingAdapter returns the adapter that bound this holder, which keeps
                    // the position local to that adapter even inside a ConcatAdapter. It must be a
                    // HomeSectionAdapter here.
                    HomeSectionAdapter adapter = (HomeSectionAdapter) holder.getBindingAdapter();
                    DestinationFieldHolder fieldHolder = (DestinationFieldHolder) adapter.extras;
                    if (fieldHolder != null) {
                        String nomor = ((ResellerNomorTujuanModel) ((ArrayList) adapter.items).get(position)).getNomor();
                        TujuanTransaksiEditText editText = fieldHolder.editText;
                        editText.setText(nomor);
                        // Moving the selection to the text length puts the cursor at the end. For
                        // example, a number "12345" gives selection 5.
                        editText.setSelection(nomor.length());
                    }
                }
                return;
            }
        }
    }
}
