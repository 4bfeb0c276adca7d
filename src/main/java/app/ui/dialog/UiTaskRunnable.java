/*
 * Runs one of many UI, data-refresh or background jobs, chosen by taskId, against a state holder
 * passed in as payload. Most dialog tasks follow one pattern: cast payload to the holder type for
 * that task, build a SheetDialog or plain Dialog, store its views in the holder's fields, style
 * them, attach listeners that receive this runnable as owner, and show the dialog only if the host
 * activity is still alive. The listeners then reach the same holder through payload, so a sheet's
 * views and its button logic share one holder. Refresh tasks reach a sheet's holder through the
 * OmniProdukCallback whose owner built it, then push the holder's list into the adapter. Tasks 24
 * to 26 drive a measurement service's queue and lifecycle. Any id outside 0 to 28 is treated as a
 * pending data-binding rebind.
 */
package app.ui.dialog;

import app.adapter.HomeSectionAdapter;
import app.adapter.ListFilter;
import app.adapter.MultiTypeAdapter;
import app.adapter.MultiViewAdapter;
import app.alert.AlertDialogHelper;
import callbacks.ResultCallback;
import app.cart.CartItem;
import core.AppContainer;
import image.ImageDialogHolder;
import app.listeners.DialogClickListener;
import app.listeners.FilterTextWatcher;
import measurement.AnalyticsStore;
import measurement.AppEventLogger;
import measurement.AppMeasurementService;
import measurement.ComponentInitializer;
import measurement.ConfigLoader;
import measurement.ConnectionMonitor;
import measurement.ConsentManager;
import measurement.EventConfig;
import measurement.EventFlags;
import measurement.EventProcessor;
import measurement.EventUtils;
import measurement.ForegroundTracker;
import measurement.LifecycleHook;
import measurement.MeasurementDatabase;
import measurement.MeasurementLogger;
import measurement.ServiceStarter;
import measurement.SessionTracker;
import measurement.UploadScheduler;
import measurement.UploadTimer;
import transaksi.CallbackDispatcher;
import app.callback2.LoginRedirect;
import app.callback2.OperatorHostFragment;
import app.callback2.TransaksiClickListener;
import picker.DatePickerHolder;
import app.handler.OmniProdukCallback;
import api.ApiRequest;
import api.CommandRequest;
import scan.ScanDialogHolder;
import app.transaction.BiometricAvailabilityChecker;
import session.SessionHolder;
import app.sheets.SheetDialog;
import state.ImageLoadState;
import tasks.TaskDispatcher;
import toast.ToastTask;
import helpers.EditTextHelper;
import app.history.UiUpdateTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A Runnable whose work depends only on the task id and payload given at construction. It passes
 * both to ClickOwner and also keeps them in its own final fields, so click and dismiss listeners
 * built with this object can read payload to find the holder of the dialog they belong to. The
 * same holder object therefore links a dialog-building task, its buttons and the later refresh
 * tasks.
 */
public final class UiTaskRunnable extends ClickOwner implements Runnable {
    /**
     * Selects the branch of run(); ids 0 to 28 have their own case, and any other value takes the
     * default branch, which treats payload as a ViewDataBinding.
     */
    public final int taskId;
    /**
     * The state object for the task, cast without checks to the type that case expects, so a
     * holder of the wrong type fails with ClassCastException as soon as run() starts.
     */
    public final Object payload;

    /**
     * Generic constructor; the caller must pair the id with a payload of the type its case casts
     * to.
     */
    public UiTaskRunnable(int i, Object obj) {
        super(i, obj);
        this.taskId = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Reused by the dialog cases for the holder's context, which most cases also cast to
        // Activity to test isDestroyed, so that context must be an Activity.
        Context context;
        switch (taskId) {
            // Payment method sheet: it totals the holder's cart, lists the payment methods and
            // shows them in a list sheet.
            case 0:
                PaymentDialogState paymentMethodHost = (PaymentDialogState) payload;
                context = paymentMethodHost.context;
                paymentMethodHost.dialog = new SheetDialog(context, 2132017443);
                paymentMethodHost.dialog.setContentView(2131558505);
                paymentMethodHost.recyclerView = (RecyclerView) paymentMethodHost.dialog.findViewById(R.id.recyclerView_list);

                TextView view = (TextView) paymentMethodHost.dialog.findViewById(R.id.textView_Title);
                view.setText(context.getString(2131952074));

                // The holder's progressDialog field is filled with the app container's session,
                // which the other cases use as a RequestQueue.
                paymentMethodHost.progressDialog = AppContainer.getInstance(context).session;
                ArrayList shoppingCartModels = paymentMethodHost.cartItems;
                // Walks the cart to get the amount due, net of discounts. For example, a line
                // priced 10000 with quantity 2 and discount type 2, value 10, adds 10 * 10000 /
                // 100 * 2 = 2000 to discountTotal and 20000 to grossTotal, leaving 18000 due.
                int size = shoppingCartModels.size();
                int index = 0;
                double grossTotal = 0.0d;
                double discountTotal = 0.0d;
                while (index < size) {
                    Object item = shoppingCartModels.get(index);
                    index++;
                    CartItem shoppingCartModel = (CartItem) item;
                    double harga = shoppingCartModel.sellPrice;
                    double jumlah = shoppingCartModel.discount;
                    int diskon = shoppingCartModel.discountType;
                    // discount type 1 is a fixed amount per unit, type 2 a percentage of the price
                    if (jumlah > 0.0d) {
                        // A type 1 discount of 500 on quantity 3 adds 1500. A zero or negative
                        // discount value, or any type other than 1 or 2, adds nothing.
                        if (diskon == 1) {
                            discountTotal += jumlah * shoppingCartModel.quantity;
                        } else if (diskon == 2) {
                            discountTotal = (jumlah * harga) / 100 * shoppingCartModel.quantity + discountTotal;
                        }
                    }
                    // The gross uses the full price for every line, whether or not it has a
                    // discount, so the discount is subtracted only once, below.
                    grossTotal = (harga * shoppingCartModel.quantity) + grossTotal;
                }
                Log.d("kambing", "getTotal1: " + grossTotal);
                Log.d("kambing", "getTotal Discount: " + discountTotal);
                // An empty cart leaves both sums at 0, so the total is 0.
                double difTotal = grossTotal - discountTotal;
                Log.d("kambing", "getTotal2: " + difTotal);
                paymentMethodHost.total = difTotal;

                // The five methods are appended to whatever the holder's methods list already
                // holds, in this order, and that order is the order of the rows in the sheet.
                paymentMethodHost.methods.add(new PosMethodModel(10, 2131230993, "Topup Saldo", 6));
                paymentMethodHost.methods.add(new PosMethodModel(10, 2131230926, "QRIS", 1));
                paymentMethodHost.methods.add(new PosMethodModel(10, 2131230936, "Tunai", 2));
                paymentMethodHost.methods.add(new PosMethodModel(10, 2131230923, "Transfer", 3));
                paymentMethodHost.methods.add(new PosMethodModel(10, 2131230970, "Lainnya", 4));

                // The method rows report clicks through dispatcher kind 25, which gets this holder
                // as its target.
                CallbackDispatcher methodCallback = new CallbackDispatcher(25, this.payload);
                HomeSectionAdapter methodAdapter = new HomeSectionAdapter(2);
                methodAdapter.items = paymentMethodHost.methods;
                methodAdapter.loading = Boolean.FALSE;
                methodAdapter.extras = methodCallback;
                paymentMethodHost.adapter = methodAdapter;
                EditTextHelper.applyLayout(1, paymentMethodHost.recyclerView);
                paymentMethodHost.recyclerView.setAdapter(paymentMethodHost.adapter);
                // The sheet is shown only while the activity is alive; a destroyed activity leaves
                // the dialog built but never shown.
                if (!((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, paymentMethodHost.dialog.getWindow());
                    paymentMethodHost.dialog.show();
                    return;
                }
                return;
            // Refresh after a change from elsewhere: it redraws every row of the adapter in the
            // callback's state.
            case 1:
                ((PosTransactionCallback) this.payload).state.adapter.notifyDataSetChanged();
                return;
            // Kolektif list sheet: it builds an empty list whose row clicks go to ResultCallback
            // 9, then starts request kind 11, whose reply comes back through dispatcher 26 with
            // this holder.
            case 2:
                ImageLoadState listContent = (ImageLoadState) payload;
                context = (Context) listContent.context;
                listContent.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) listContent.dialog).setContentView(2131558505);
                listContent.listOrButton = (RecyclerView) ((SheetDialog) listContent.dialog).findViewById(R.id.recyclerView_list);
                TextView textTitle2 = (TextView) ((SheetDialog) listContent.dialog).findViewById(R.id.textView_Title);
                textTitle2.setText(context.getString(2131952078));

                // Stored so that the request below and later callbacks use the same session queue.
                listContent.alertHelper = AppContainer.getInstance(context).session;
                HomeSectionAdapter sectionAdapter = new HomeSectionAdapter(new ResultCallback(9, listContent));
                listContent.adapterOrImage = sectionAdapter;
                EditTextHelper.applyLayout(1, (RecyclerView) listContent.listOrButton);
                ((RecyclerView) listContent.listOrButton).setAdapter((HomeSectionAdapter) listContent.adapterOrImage);
                RequestQueue alertHelper = (RequestQueue) listContent.alertHelper;
                CallbackDispatcher kolektifCallback = new CallbackDispatcher(26, listContent);
                // The request starts before the sheet is shown, so its reply may arrive while the
                // sheet is still opening; case 3 redraws the list once the data is in.
                new ApiRequest(context, alertHelper, kolektifCallback, 11);
                if (!((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) listContent.dialog).getWindow());
                    ((SheetDialog) listContent.dialog).show();
                    return;
                }
                return;
            // Reply handler for case 2: the dispatcher's target is the same ImageLoadState, so
            // this redraws the list adapter that case 2 stored.
            case 3:
                CallbackDispatcher callbackDispatcher2 = (CallbackDispatcher) payload;
                ((HomeSectionAdapter) ((ImageLoadState) callbackDispatcher2.target).adapterOrImage).notifyDataSetChanged();
                return;
            // Bank account form: it is filled from the model when one is given, and it starts
            // blank when the model is null.
            case 4:
                RekeningFormState rekeningHolder = (RekeningFormState) payload;
                PosRekeningModel pelangganPosModel = (PosRekeningModel) rekeningHolder.model;
                context = rekeningHolder.context;
                rekeningHolder.dialog = new SheetDialog(context, 2132017443);
                rekeningHolder.dialog.setContentView(2131558508);
                rekeningHolder.titleView = (TextView) rekeningHolder.dialog.findViewById(R.id.textView_Title);
                rekeningHolder.nameInput = (TextInputLayout) rekeningHolder.dialog.findViewById(R.id.textInputLayout_Nama);
                rekeningHolder.numberInput = (TextInputLayout) rekeningHolder.dialog.findViewById(R.id.textInputLayout_NoHP);
                rekeningHolder.bankInputOrNomor = (TextInputLayout) rekeningHolder.dialog.findViewById(R.id.textInputLayout_Alamat2);
                rekeningHolder.saveButton = (MaterialButton) rekeningHolder.dialog.findViewById(R.id.button_OK);
                rekeningHolder.cancelButton = (MaterialButton) rekeningHolder.dialog.findViewById(R.id.button_Batal);
                // isAdd only changes the title; the fields below depend on whether the model is
                // null.
                if (rekeningHolder.isAdd) {
                    rekeningHolder.titleView.setText(context.getString(2131952166));
                }
                AppUtils.styleTextInputLayout(context, rekeningHolder.nameInput);
                AppUtils.styleTextInputLayout(context, rekeningHolder.numberInput);
                AppUtils.styleTextInputLayout(context, (TextInputLayout) rekeningHolder.bankInputOrNomor);
                AppUtils.styleButton(context, rekeningHolder.saveButton);
                // With a model, the three fields get its name, number and bank, and the cursor
                // goes to the end of the bank text.
                if (pelangganPosModel != null) {
                    rekeningHolder.nameInput.getEditText().setText(pelangganPosModel.getNama());
                    rekeningHolder.numberInput.getEditText().setText(pelangganPosModel.getNomor());
                    ((TextInputLayout) rekeningHolder.bankInputOrNomor).getEditText().setText(pelangganPosModel.getBank());
                    ((TextInputLayout) rekeningHolder.bankInputOrNomor).getEditText().setSelection(pelangganPosModel.getBank().length());
                    ((TextInputLayout) rekeningHolder.bankInputOrNomor).getEditText().requestFocus();
                } else {
                    // Without a model, the cancel button is disabled and given the muted color
                    // from the app's resources.
                    rekeningHolder.cancelButton.setEnabled(false);
                    rekeningHolder.cancelButton.setTextColor(context.getColor(2131099649));
                }
                ((TextInputLayout) rekeningHolder.bankInputOrNomor).getEditText().requestFocus();
                // Both buttons get a SaveClickListener that holds this runnable: mode 0 on the
                // save button and mode 1 on the cancel button, so the listener reads the same
                // holder.
                rekeningHolder.saveButton.setOnClickListener(new SaveClickListener(this, 0));
                rekeningHolder.cancelButton.setOnClickListener(new SaveClickListener(this, 1));

                // Unlike case 0, a null context is also guarded before the Activity cast.
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, rekeningHolder.dialog.getWindow());
                    rekeningHolder.dialog.show();
                    return;
                }
                return;
            // Sheet with an image and a single button: it starts request kind 12, whose reply goes
            // to ResultCallback 11 with this holder, and the button is handled by
            // TransaksiClickListener 12.
            case 5:
                ImageLoadState listContent3 = (ImageLoadState) payload;
                context = (Context) listContent3.context;
                listContent3.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) listContent3.dialog).setContentView(2131558507);
                // In this task adapterOrImage holds the no-data ImageView and listOrButton holds
                // the OK button, not a list and adapter as in case 2.
                listContent3.adapterOrImage = (ImageView) ((SheetDialog) listContent3.dialog).findViewById(R.id.imageView_NoData);
                listContent3.listOrButton = (MaterialButton) ((SheetDialog) listContent3.dialog).findViewById(R.id.button_OK);
                listContent3.alertHelper = AppContainer.getInstance(context).session;
                AppUtils.styleButton(context, (MaterialButton) listContent3.listOrButton);

                new ApiRequest(context, (RequestQueue) listContent3.alertHelper, new ResultCallback(11, listContent3), 12);

                ((MaterialButton) listContent3.listOrButton).setOnClickListener(new TransaksiClickListener(12, this));
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) listContent3.dialog).getWindow());
                    ((SheetDialog) listContent3.dialog).show();
                    return;
                }
                return;
            // After a kolektif list is deleted: it removes the list from the sheet's items, gives
            // the shortened list to the host fragment, and redraws both the fragment and the
            // sheet.
            case 6:
                DialogClickListener clickListener = (DialogClickListener) payload;
                OmniProdukCallback hostInterface = (OmniProdukCallback) clickListener.source;
                ((OperatorHostFragment) ((LoginRedirect) ((ListHolder) ((ClickOwner) hostInterface.owner).payload).host).link.fragment).reload();
                ((ArrayList) ((ListHolder) ((ClickOwner) hostInterface.owner).payload).items).remove((KolektifListModel) clickListener.item);

                ListHolder favoriteHolder = (ListHolder) ((ClickOwner) hostInterface.owner).payload;
                LoginRedirect loginRedirect = (LoginRedirect) favoriteHolder.host;
                ArrayList kolektifItems = (ArrayList) favoriteHolder.items;
                OperatorHostFragment operatorHost = (OperatorHostFragment) loginRedirect.link.fragment;
                // The fragment receives the same list object the sheet holds, not a copy, so later
                // changes to one are seen by the other.
                operatorHost.kolektifList = kolektifItems;
                ((Activity) operatorHost.hostActivity).runOnUiThread(new UiUpdateTask(operatorHost, 8, kolektifItems));
                operatorHost.reload();

                ListHolder refreshedHolder = (ListHolder) ((ClickOwner) hostInterface.owner).payload;
                ((MultiViewAdapter) refreshedHolder.adapter).setItems((ArrayList) refreshedHolder.items);
                ((MultiViewAdapter) ((ListHolder) ((ClickOwner) hostInterface.owner).payload).adapter).notifyDataSetChanged();
                return;
            // Kolektif lists of one category: encoders holds the context and typeRegistry holds
            // the category, whose name follows the title string after a space.
            case 7:
                ListHolder favoriteHolder2 = (ListHolder) payload;
                context = (Context) favoriteHolder2.encoders;
                favoriteHolder2.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) favoriteHolder2.dialog).setContentView(2131558511);
                RequestQueue alertDialogHelper = AppContainer.getInstance(context).session;

                favoriteHolder2.recyclerView = (RecyclerView) ((SheetDialog) favoriteHolder2.dialog).findViewById(R.id.recyclerView_list);
                favoriteHolder2.titleView = (TextView) ((SheetDialog) favoriteHolder2.dialog).findViewById(R.id.textView_Title);
                favoriteHolder2.addButton = (ImageButton) ((SheetDialog) favoriteHolder2.dialog).findViewById(R.id.imageButton_Tambah);
                favoriteHolder2.filterInput = (TextInputLayout) ((SheetDialog) favoriteHolder2.dialog).findViewById(R.id.textInputLayout_filter);
                ((TextView) favoriteHolder2.titleView).setText(context.getString(2131951907) + " " + ((KategoriMenuModel) favoriteHolder2.typeRegistry).getNama());

                AppUtils.tintImageView(context, (ImageButton) favoriteHolder2.addButton);
                AppUtils.styleTextInputLayout(context, (TextInputLayout) favoriteHolder2.filterInput);

                // A holder with no list gets an empty one, so the size test and the adapter copies
                // below never see null.
                if ((ArrayList) favoriteHolder2.items == null) {
                    favoriteHolder2.items = new ArrayList<>();
                }
                // The filter field is shown, with FilterTextWatcher 17 attached, only when there
                // are 6 or more lists; with 5 or fewer it is hidden and no watcher is added.
                if (((ArrayList) favoriteHolder2.items).size() > 5) {
                    ((TextInputLayout) favoriteHolder2.filterInput).setVisibility(View.VISIBLE);
                    ((TextInputLayout) favoriteHolder2.filterInput).getEditText().addTextChangedListener(new FilterTextWatcher(17, favoriteHolder2));
                } else {
                    ((TextInputLayout) favoriteHolder2.filterInput).setVisibility(View.GONE);
                }

                ((ImageButton) favoriteHolder2.addButton).setOnClickListener(new TransaksiClickListener(13, this));

                ArrayList kolektif = (ArrayList) favoriteHolder2.items;
                OmniProdukCallback itemCallback = new OmniProdukCallback(this, 27, alertDialogHelper);
                // The adapter gets its own copies of the list for the shown rows and for the
                // unfiltered source. Removing from the holder's items does not change the adapter
                // until setItems is called, as cases 6 and 9 do.
                MultiViewAdapter multiViewAdapter = new MultiViewAdapter(1);
                multiViewAdapter.items = new ArrayList<>();
                multiViewAdapter.sourceItems = new ArrayList<>();
                multiViewAdapter.filter = new ListFilter(5, multiViewAdapter);
                multiViewAdapter.items = new ArrayList<>(kolektif);
                multiViewAdapter.sourceItems = new ArrayList<>(kolektif);
                // Row actions go to OmniProdukCallback 27, which keeps this runnable and the
                // session queue; the rows are read-only (editable false), and loading is off
                // because the data is already here.
                multiViewAdapter.kolektifCallback = itemCallback;
                multiViewAdapter.editable = false;
                multiViewAdapter.loading = Boolean.FALSE;
                favoriteHolder2.adapter = multiViewAdapter;

                EditTextHelper.applyLayout(1, (RecyclerView) favoriteHolder2.recyclerView);
                ((RecyclerView) favoriteHolder2.recyclerView).setAdapter((MultiViewAdapter) favoriteHolder2.adapter);
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) favoriteHolder2.dialog).getWindow());
                    ((SheetDialog) favoriteHolder2.dialog).show();
                    return;
                }
                return;
            // Rename form for one kolektif list: the name field is filled with the model's name,
            // with the cursor at its end and focus in the field.
            case 8:
                ScanDialogHolder rekeningPosHolder = (ScanDialogHolder) payload;
                KolektifListModel kolektifListModel = (KolektifListModel) rekeningPosHolder.data;
                context = (Context) rekeningPosHolder.context;
                rekeningPosHolder.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) rekeningPosHolder.dialog).setContentView(2131558509);
                rekeningPosHolder.titleView = (TextView) ((SheetDialog) rekeningPosHolder.dialog).findViewById(R.id.textView_Title);
                rekeningPosHolder.inputOrTotal = (TextInputLayout) ((SheetDialog) rekeningPosHolder.dialog).findViewById(R.id.textInputLayout_Nama);
                rekeningPosHolder.okButton = (MaterialButton) ((SheetDialog) rekeningPosHolder.dialog).findViewById(R.id.button_OK);
                rekeningPosHolder.cancelButton = (MaterialButton) ((SheetDialog) rekeningPosHolder.dialog).findViewById(R.id.button_Batal);
                // editMode only swaps the title text.
                if (rekeningPosHolder.editMode) {
                    ((TextView) rekeningPosHolder.titleView).setText(context.getString(2131952165));
                }
                AppUtils.styleTextInputLayout(context, (TextInputLayout) rekeningPosHolder.inputOrTotal);
                AppUtils.styleButton(context, (MaterialButton) rekeningPosHolder.okButton);
                ((TextInputLayout) rekeningPosHolder.inputOrTotal).getEditText().setText(kolektifListModel.getNama());
                ((TextInputLayout) rekeningPosHolder.inputOrTotal).getEditText().setSelection(kolektifListModel.getNama().length());
                ((TextInputLayout) rekeningPosHolder.inputOrTotal).getEditText().requestFocus();
                ((MaterialButton) rekeningPosHolder.okButton).setOnClickListener(new KolektifSaveClickListener(this, 0));
                ((MaterialButton) rekeningPosHolder.cancelButton).setOnClickListener(new KolektifSaveClickListener(this, 1));
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) rekeningPosHolder.dialog).getWindow());
                    ((SheetDialog) rekeningPosHolder.dialog).show();
                    return;
                }
                return;
            // Reply handler for the kolektif list sheet: it reaches the holder of case 7 through
            // the callback's owner and pushes the holder's items into the adapter.
            case 9:
                OmniProdukCallback hostInterface2 = (OmniProdukCallback) ((ResultCallback) payload).callback;
                ListHolder favoriteHolder3 = (ListHolder) ((ClickOwner) hostInterface2.owner).payload;
                ((MultiViewAdapter) favoriteHolder3.adapter).setItems((ArrayList) favoriteHolder3.items);
                ((RecyclerView) ((ListHolder) ((ClickOwner) hostInterface2.owner).payload).recyclerView).getRecycledViewPool().clear();
                ((MultiViewAdapter) ((ListHolder) ((ClickOwner) hostInterface2.owner).payload).adapter).notifyDataSetChanged();
                return;
            // After a number is deleted from a kolektif number sheet: unlike case 6, the holder's
            // host here is a CallbackDispatcher, and its target is the LoginRedirect whose
            // fragment is reloaded.
            case 10:
                DialogClickListener tiketClickListener3 = (DialogClickListener) payload;
                OmniProdukCallback tiketClickListener4 = (OmniProdukCallback) tiketClickListener3.source;
                LoginRedirect dialogNomorTujuanHolder = (LoginRedirect) ((CallbackDispatcher) ((ListHolder) ((ClickOwner) tiketClickListener4.owner).payload).host).target;
                OperatorHostFragment host = (OperatorHostFragment) dialogNomorTujuanHolder.link.fragment;
                host.reload();
                ((ArrayList) ((ListHolder) ((ClickOwner) tiketClickListener4.owner).payload).items).remove((KolektifListNomorModel) tiketClickListener3.item);
                ListHolder favoriteHolder4 = (ListHolder) ((ClickOwner) tiketClickListener4.owner).payload;
                ((MultiViewAdapter) favoriteHolder4.adapter).setItems((ArrayList) favoriteHolder4.items);
                ((MultiViewAdapter) ((ListHolder) ((ClickOwner) tiketClickListener4.owner).payload).adapter).notifyDataSetChanged();
                return;
            // Numbers of one kolektif list: typeRegistry holds that list model, whose name goes
            // into the title and whose id is sent with request kind 26.
            case 11:
                ListHolder favoriteHolder5 = (ListHolder) payload;
                context = (Context) favoriteHolder5.encoders;
                favoriteHolder5.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) favoriteHolder5.dialog).setContentView(2131558511);
                RequestQueue nomorAlertHelper = AppContainer.getInstance(context).session;
                favoriteHolder5.recyclerView = (RecyclerView) ((SheetDialog) favoriteHolder5.dialog).findViewById(R.id.recyclerView_list);
                favoriteHolder5.titleView = (TextView) ((SheetDialog) favoriteHolder5.dialog).findViewById(R.id.textView_Title);
                favoriteHolder5.addButton = (ImageButton) ((SheetDialog) favoriteHolder5.dialog).findViewById(R.id.imageButton_Tambah);
                favoriteHolder5.filterInput = (TextInputLayout) ((SheetDialog) favoriteHolder5.dialog).findViewById(R.id.textInputLayout_filter);
                ((TextView) favoriteHolder5.titleView).setText(context.getString(2131952038) + " " + ((KolektifListModel) favoriteHolder5.typeRegistry).getNama());
                AppUtils.tintImageView(context, (ImageButton) favoriteHolder5.addButton);
                AppUtils.styleTextInputLayout(context, (TextInputLayout) favoriteHolder5.filterInput);
                ((ImageButton) favoriteHolder5.addButton).setOnClickListener(new TransaksiClickListener(14, this));
                // Row actions go to OmniProdukCallback 28. Unlike case 7, the rows are editable,
                // and the adapter starts with loading on and no items until the reply arrives.
                OmniProdukCallback nomorCallback = new OmniProdukCallback(this, 28, nomorAlertHelper);
                MultiViewAdapter nomorAdapter = new MultiViewAdapter(2);
                nomorAdapter.sourceItems = new ArrayList<>();
                nomorAdapter.filter = new ListFilter(6, nomorAdapter);
                nomorAdapter.kolektifCallback = nomorCallback;
                nomorAdapter.editable = true;
                nomorAdapter.loading = Boolean.TRUE;
                favoriteHolder5.adapter = nomorAdapter;
                EditTextHelper.applyLayout(1, (RecyclerView) favoriteHolder5.recyclerView);
                ((RecyclerView) favoriteHolder5.recyclerView).setAdapter((MultiViewAdapter) favoriteHolder5.adapter);
                ((RecyclerView) favoriteHolder5.recyclerView).getRecycledViewPool().clear();

                String kolektifId = ((KolektifListModel) favoriteHolder5.typeRegistry).getId();
                // The reply goes to RekeningSelectListener kind 1, which holds this runnable and
                // so fills this holder's list. The filter field is styled but its visibility is
                // not set here.
                new CommandRequest(26, nomorAlertHelper, new RekeningSelectListener(1, this), context, kolektifId);
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) favoriteHolder5.dialog).getWindow());
                    ((SheetDialog) favoriteHolder5.dialog).show();
                    return;
                }
                return;
            // Edit form for one kolektif number: in this task the bankInputOrNomor field carries
            // the number model, not a view as in case 4.
            case 12:
                RekeningFormState tiketFilterHolder2 = (RekeningFormState) payload;
                KolektifListNomorModel bundleResellerKolektifNomorTujuanModel = (KolektifListNomorModel) tiketFilterHolder2.bankInputOrNomor;
                context = tiketFilterHolder2.context;
                tiketFilterHolder2.dialog = new SheetDialog(context, 2132017443);
                tiketFilterHolder2.dialog.setContentView(2131558510);
                tiketFilterHolder2.titleView = (TextView) tiketFilterHolder2.dialog.findViewById(R.id.textView_Title);
                tiketFilterHolder2.nameInput = (TextInputLayout) tiketFilterHolder2.dialog.findViewById(R.id.textInputLayout_Nama);
                tiketFilterHolder2.numberInput = (TextInputLayout) tiketFilterHolder2.dialog.findViewById(R.id.textInputLayout_NoHP);
                tiketFilterHolder2.saveButton = (MaterialButton) tiketFilterHolder2.dialog.findViewById(R.id.button_OK);
                tiketFilterHolder2.cancelButton = (MaterialButton) tiketFilterHolder2.dialog.findViewById(R.id.button_Batal);
                if (tiketFilterHolder2.isAdd) {
                    tiketFilterHolder2.titleView.setText(context.getString(2131952167));
                }
                AppUtils.styleTextInputLayout(context, tiketFilterHolder2.nameInput);
                AppUtils.styleTextInputLayout(context, tiketFilterHolder2.numberInput);
                AppUtils.styleButton(context, tiketFilterHolder2.saveButton);
                // Both fields are prefilled and each cursor is placed at the end of its text;
                // focus goes to the name field.
                tiketFilterHolder2.nameInput.getEditText().setText(bundleResellerKolektifNomorTujuanModel.getNama());
                tiketFilterHolder2.numberInput.getEditText().setText(bundleResellerKolektifNomorTujuanModel.getNomor());
                tiketFilterHolder2.nameInput.getEditText().setSelection(bundleResellerKolektifNomorTujuanModel.getNama().length());
                tiketFilterHolder2.numberInput.getEditText().setSelection(bundleResellerKolektifNomorTujuanModel.getNomor().length());
                tiketFilterHolder2.nameInput.getEditText().requestFocus();
                // NomorSaveClickListener mode 0 is on the save button and mode 1 on the cancel
                // button.
                tiketFilterHolder2.saveButton.setOnClickListener(new NomorSaveClickListener(this, 0));
                tiketFilterHolder2.cancelButton.setOnClickListener(new NomorSaveClickListener(this, 1));
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, tiketFilterHolder2.dialog.getWindow());
                    tiketFilterHolder2.dialog.show();
                    return;
                }
                return;
            // Image popup in a plain Dialog: the image is loaded from imageUrl with the same
            // drawable used as placeholder and on error, and dismissal is reported to
            // DismissListener 2.
            case 13:
                ImageDialogHolder productHolder3 = (ImageDialogHolder) payload;
                context = (Context) productHolder3.context;
                productHolder3.dialog = new Dialog(context);
                ((Dialog) productHolder3.dialog).setContentView(2131558516);
                productHolder3.okButtonOrImage = (ImageView) ((Dialog) productHolder3.dialog).findViewById(R.id.imageView);
                MaterialButton button = (MaterialButton) ((Dialog) productHolder3.dialog).findViewById(R.id.button_OK);
                productHolder3.actionButton = button;
                AppUtils.styleButton(context, button);
                Context imageContext = ((Dialog) productHolder3.dialog).getContext();
                com.bumptech.glide.Glide.with(imageContext)
                        .load((String) productHolder3.imageUrl).placeholder(2131231005).error(2131231005).into((ImageView) productHolder3.okButtonOrImage);
                ((MaterialButton) productHolder3.actionButton).setOnClickListener(new TransaksiClickListener(15, this));
                ((Dialog) productHolder3.dialog).setOnDismissListener(new DismissListener(2, this));
                // Only the context is tested for null here, with no isDestroyed check.
                if (context != null) {
                    // pendingCount in the App object gates the popup: it is shown and the count is
                    // raised to 1 only when the count is below 1, so while the count is 1 or more
                    // a second popup is built but not shown.
                    if (((App) context.getApplicationContext()).pendingCount < 1) {
                        ((App) context.getApplicationContext()).pendingCount++;
                        EditTextHelper.applyWindowStyle(0, ((Dialog) productHolder3.dialog).getWindow());
                        ((Dialog) productHolder3.dialog).show();
                        return;
                    }
                    return;
                }
                return;
            // Summary sheet of payment items: the list shows the holder's items through
            // MultiTypeAdapter 1, which also receives the context, and the total of those items is
            // shown formatted below the list.
            case 14:
                ScanDialogHolder orderHolder = (ScanDialogHolder) payload;
                context = (Context) orderHolder.context;
                orderHolder.dialog = new SheetDialog(context, 2132017443);
                ((SheetDialog) orderHolder.dialog).setContentView(2131558513);
                orderHolder.recyclerView = (RecyclerView) ((SheetDialog) orderHolder.dialog).findViewById(R.id.recyclerView_list);
                orderHolder.titleView = (TextView) ((SheetDialog) orderHolder.dialog).findViewById(R.id.textView_Title);
                orderHolder.inputOrTotal = (TextView) ((SheetDialog) orderHolder.dialog).findViewById(R.id.textView_Total);
                orderHolder.okButton = (MaterialButton) ((SheetDialog) orderHolder.dialog).findViewById(R.id.button_OK);
                orderHolder.cancelButton = (MaterialButton) ((SheetDialog) orderHolder.dialog).findViewById(R.id.button_Batal);
                AppUtils.styleButton(context, (MaterialButton) orderHolder.okButton);
                EditTextHelper.applyLayout(1, (RecyclerView) orderHolder.recyclerView);
                RecyclerView recyclerView = (RecyclerView) orderHolder.recyclerView;
                ArrayList paymentItems = (ArrayList) orderHolder.data;
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
                multiTypeAdapter.data = paymentItems;
                multiTypeAdapter.extra = context;
                recyclerView.setAdapter(multiTypeAdapter);
                // editMode swaps both the title and the OK button text.
                if (orderHolder.editMode) {
                    ((TextView) orderHolder.titleView).setText(context.getString(2131951715));
                    ((MaterialButton) orderHolder.okButton).setText(context.getString(2131951714));
                }

                ((TextView) orderHolder.inputOrTotal).setText(AppUtils.formatNumber(PaymentItemModel.getTotalPrice(paymentItems)));

                ((MaterialButton) orderHolder.okButton).setOnClickListener(new DialogActionClickListener(this, 0));
                ((MaterialButton) orderHolder.cancelButton).setOnClickListener(new DialogActionClickListener(this, 1));
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) orderHolder.dialog).getWindow());
                    ((SheetDialog) orderHolder.dialog).show();
                    return;
                }
                return;
            // Loading dialog: it cannot be cancelled by back or by an outside touch, and it shows
            // the holder's label, text and icon with the rotating animation on the icon.
            case 15:
                DialogHelper boostHolder = (DialogHelper) payload;
                context = (Context) boostHolder.context;
                boostHolder.dialog = new Dialog(context);
                ((Dialog) boostHolder.dialog).setCancelable(false);
                ((Dialog) boostHolder.dialog).setCanceledOnTouchOutside(false);
                ((Dialog) boostHolder.dialog).setContentView(2131558517);
                boostHolder.imageView = (ImageView) ((Dialog) boostHolder.dialog).findViewById(R.id.imageView);
                boostHolder.titleView = (TextView) ((Dialog) boostHolder.dialog).findViewById(2131362099);
                boostHolder.messageView = (TextView) ((Dialog) boostHolder.dialog).findViewById(R.id.textView_Keterangan);
                ((TextView) boostHolder.titleView).setText((String) boostHolder.label);
                ((TextView) boostHolder.messageView).setText((String) boostHolder.text);
                ((ImageView) boostHolder.imageView).setImageDrawable((Drawable) boostHolder.icon);
                ((ImageView) boostHolder.imageView).setAnimation(AnimationUtils.loadAnimation((Context) boostHolder.context, com.m23.qitakomgrosir.R.anim.rotate_loading));
                // This case builds the dialog but does not call show(); the dialog stays in the
                // holder's dialog field.
                return;
            // Date range picker for history: its arguments are built here in a Bundle instead of
            // through the picker's builder.
            case 16:
                // The selector is new, so no days are selected yet.
                com.google.android.material.datepicker.RangeDateSelector selector = new com.google.android.material.datepicker.RangeDateSelector();
                DatePickerHolder datePickerHolder = (DatePickerHolder) payload;
                Context context2 = (Context) datePickerHolder.context;
                com.google.android.material.datepicker.CalendarConstraints.Builder builder = new com.google.android.material.datepicker.CalendarConstraints.Builder();
                // A forward validator from Long.MIN_VALUE accepts every date, so no day is
                // disabled.
                builder.setValidator(com.google.android.material.datepicker.DateValidatorPointForward.from(Long.MIN_VALUE));
                // opening month: the selected day if it lies within the bounds, else the current month if it does
                if (!selector.getSelectedDays().isEmpty()) {
                    builder.setOpenAt((Long) selector.getSelectedDays().iterator().next());
                }
                // With no selected day, build() opens at the current month when it lies between
                // start and end, and otherwise at the start month.
                com.google.android.material.datepicker.CalendarConstraints constraints = builder.build();
                // The picker reads these keys as its arguments, so every key must be present: the
                // zeros and nulls leave the default button texts, the theme override is set, and
                // input mode 0 opens the calendar.
                com.google.android.material.datepicker.MaterialDatePicker picker = new com.google.android.material.datepicker.MaterialDatePicker<>();
                Bundle bundle = new Bundle();
                bundle.putInt("OVERRIDE_THEME_RES_ID", 2132017533);
                bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131952002);
                bundle.putCharSequence("TITLE_TEXT_KEY", "Pilih Jangka Waktu");
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                picker.setArguments(bundle);
                // The picker is stored in the holder before it is shown. The positive button goes
                // to DateSelectionListener, which reads this holder's listener through payload.
                datePickerHolder.picker = picker;
                DateSelectionListener selectionListener = new DateSelectionListener(this);
                picker.addOnPositiveButtonClickListener(selectionListener);
                // The picker is shown with the tag "DATE_PICKER" through the activity's support
                // fragment manager, so the context must be a FragmentActivity.
                if (context2 != null && !((Activity) context2).isDestroyed()) {
                    ((com.google.android.material.datepicker.MaterialDatePicker) datePickerHolder.picker).show(((androidx.fragment.app.FragmentActivity) context2).getSupportFragmentManager(), "DATE_PICKER");
                    return;
                }
                return;
            // Reply handler for the saved-number sheets: the callback's owner holds the
            // NumberPadHolder, whose modelOrAdapter holds the list adapter while the sheet of case
            // 19 is open.
            case 17:
                ResultCallback resultCallback = (ResultCallback) payload;
                OmniProdukCallback sectionCallback = (OmniProdukCallback) resultCallback.callback;
                ((HomeSectionAdapter) ((NumberPadHolder) ((ClickOwner) sectionCallback.owner).payload).modelOrAdapter).notifyDataSetChanged();
                return;
            // Same redraw as case 17, but reached from a row click, where the callback is the
            // click listener's source.
            case 18:
                DialogClickListener itemClickListener = (DialogClickListener) payload;
                OmniProdukCallback clickCallback = (OmniProdukCallback) itemClickListener.source;
                ((HomeSectionAdapter) ((NumberPadHolder) ((ClickOwner) clickCallback.owner).payload).modelOrAdapter).notifyDataSetChanged();
                return;
            // Saved numbers of one category menu: nameInputOrItems already holds the numbers, and
            // numberInputOrList, okButtonOrTitle and cancelButtonOrClose receive the list, title
            // and close button.
            case 19:
                NumberPadHolder rekeningPosHolder2 = (NumberPadHolder) payload;
                context = (Context) rekeningPosHolder2.context;
                // This sheet uses the one-argument constructor, so it gets the default dialog
                // theme, not the themed form of the other sheets.
                rekeningPosHolder2.dialog = new SheetDialog(context);
                ((SheetDialog) rekeningPosHolder2.dialog).setContentView(2131558519);
                RequestQueue categoryAlertHelper = AppContainer.getInstance(context).session;
                rekeningPosHolder2.numberInputOrList = (RecyclerView) ((SheetDialog) rekeningPosHolder2.dialog).findViewById(R.id.recyclerView_list);
                rekeningPosHolder2.okButtonOrTitle = (TextView) ((SheetDialog) rekeningPosHolder2.dialog).findViewById(R.id.textView_Title);
                rekeningPosHolder2.cancelButtonOrClose = (ImageButton) ((SheetDialog) rekeningPosHolder2.dialog).findViewById(R.id.imageButton_Close);
                ((TextView) rekeningPosHolder2.okButtonOrTitle).setText(context.getString(2131952042) + ((KategoriMenuModel) rekeningPosHolder2.category).getNama());

                ArrayList categoryItems = (ArrayList) rekeningPosHolder2.nameInputOrItems;
                // Row actions go to OmniProdukCallback 29, and the close button goes to
                // TransaksiClickListener 16.
                OmniProdukCallback categoryCallback = new OmniProdukCallback(this, 29, categoryAlertHelper);
                HomeSectionAdapter categoryAdapter = new HomeSectionAdapter(8);
                categoryAdapter.items = categoryItems;
                categoryAdapter.extras = categoryCallback;
                categoryAdapter.loading = Boolean.FALSE;
                rekeningPosHolder2.modelOrAdapter = categoryAdapter;
                EditTextHelper.applyLayout(1, (RecyclerView) rekeningPosHolder2.numberInputOrList);
                ((RecyclerView) rekeningPosHolder2.numberInputOrList).setAdapter((HomeSectionAdapter) rekeningPosHolder2.modelOrAdapter);

                ((ImageButton) rekeningPosHolder2.cancelButtonOrClose).setOnClickListener(new TransaksiClickListener(16, this));
                if (context != null && !((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) rekeningPosHolder2.dialog).getWindow());
                    ((SheetDialog) rekeningPosHolder2.dialog).show();
                    return;
                }
                return;
            // Cases 20 to 28 hand off to the private methods below, each of which reads payload as
            // its own holder type.
            case 20:
                showRecipientEditDialog();
                return;
            case 21:
                showImageInfoDialog();
                return;
            case 22:
                showImageConfirmDialog();
                return;
            case 23:
                showAddressInputDialog();
                return;
            case 24:
                // Task 24 asks the processor held by the ServiceStarter to process its queue.
                ServiceStarter startServiceHandler = (ServiceStarter) payload;
                startServiceHandler.processor.processQueue();
                return;
            case 25:
                onAppBackgrounded();
                return;
            case 26:
                initUploadComponents();
                return;
            case 27:
                setupSearchButton();
                return;
            case 28:
                suppressFragmentStateError();
                return;
            // Any other id is a data-binding rebind: payload must be a ViewDataBinding.
            default:
                synchronized (this) {
                    ((ViewDataBinding) payload).mPendingRebind = false;
                }

                // release listeners whose targets have been collected
                while (true) {
                    // Each reference taken from the shared queue is one whose target has been
                    // collected; poll returns null once the queue is empty, which ends the loop.
                    Reference reference = ViewDataBinding.sReferenceQueue.poll();
                    if (reference == null) break;
                    if (reference instanceof WeakListener) {
                        ((WeakListener) reference).unregister();
                    }
                }

                // A detached root cannot bind now, so the reattach listener is removed and added
                // again, which leaves exactly one copy registered. The rebind then runs when the
                // root is attached again; an attached root binds at once.
                if (!((ViewDataBinding) payload).mRoot.isAttachedToWindow()) {
                    ((ViewDataBinding) payload).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    ((ViewDataBinding) payload).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                } else {
                    ((ViewDataBinding) payload).executePendingBindings();
                }
                return;
        }
    }

    /**
     * Name sheet for one saved number (task 20): the holder's modelOrAdapter holds the
     * ResellerNomorTujuanModel whose name and number fill the two fields.
     */
    private void showRecipientEditDialog() {
        NumberPadHolder numberPadHolder = (NumberPadHolder) this.payload;
        final Context context = (Context) numberPadHolder.context;
        // Like case 19, this sheet takes the default theme.
        numberPadHolder.dialog = new SheetDialog(context);
        ((SheetDialog) numberPadHolder.dialog).setContentView(2131558518);
        TextView textViewTitle = (TextView) ((SheetDialog) numberPadHolder.dialog).findViewById(R.id.textView_Title);
        numberPadHolder.nameInputOrItems = (TextInputLayout) ((SheetDialog) numberPadHolder.dialog).findViewById(R.id.textInputLayout_Nama);
        numberPadHolder.numberInputOrList = (TextInputLayout) ((SheetDialog) numberPadHolder.dialog).findViewById(R.id.textInputLayout_NoHP);
        numberPadHolder.okButtonOrTitle = (MaterialButton) ((SheetDialog) numberPadHolder.dialog).findViewById(R.id.button_OK);
        numberPadHolder.cancelButtonOrClose = (MaterialButton) ((SheetDialog) numberPadHolder.dialog).findViewById(R.id.button_Batal);

        // Only the name field gets the cursor at the end of its text and focus; the number field
        // is filled but not selected.
        AppUtils.styleTextInputLayout(context, (TextInputLayout) numberPadHolder.nameInputOrItems);
        AppUtils.styleTextInputLayout(context, (TextInputLayout) numberPadHolder.numberInputOrList);
        AppUtils.styleButton(context, (MaterialButton) numberPadHolder.okButtonOrTitle);

        ((TextInputLayout) numberPadHolder.nameInputOrItems).getEditText().setText(((ResellerNomorTujuanModel) numberPadHolder.modelOrAdapter).getNama());
        ((TextInputLayout) numberPadHolder.numberInputOrList).getEditText().setText(((ResellerNomorTujuanModel) numberPadHolder.modelOrAdapter).getNomor());

        ((TextInputLayout) numberPadHolder.nameInputOrItems).getEditText().setSelection(((ResellerNomorTujuanModel) numberPadHolder.modelOrAdapter).getNama().length());
        ((TextInputLayout) numberPadHolder.nameInputOrItems).getEditText().requestFocus();

        ((MaterialButton) numberPadHolder.okButtonOrTitle).setOnClickListener(new RecipientClickListener(this, 0));
        ((MaterialButton) numberPadHolder.cancelButtonOrClose).setOnClickListener(new RecipientClickListener(this, 1));

        // RecipientClickListener mode 0 saves the name and mode 1 closes, both reading this
        // holder; the sheet is shown only if the context is a live activity.
        if (context != null && !((Activity) context).isDestroyed()) {
            EditTextHelper.applyWindowStyle(0, ((SheetDialog) numberPadHolder.dialog).getWindow());
            ((SheetDialog) numberPadHolder.dialog).show();
        }
    }

    /**
     * Notice with one button (task 21): the dialog is created on activityOrImage, which here holds
     * the Activity, and the button is handled by TransaksiClickListener 17.
     */
    private void showImageInfoDialog() {
        AlertDialogHelper imageInfoHolder = (AlertDialogHelper) this.payload;
        imageInfoHolder.dialog = new Dialog((Activity) imageInfoHolder.activityOrImage);
        ((Dialog) imageInfoHolder.dialog).setContentView(2131558521);
        // In this task imageOrMessage holds the ImageView, titleOrConfirm the title and
        // messageOrTitle the message; task 22 fills the same fields with other views.
        imageInfoHolder.imageOrMessage = (ImageView) ((Dialog) imageInfoHolder.dialog).findViewById(R.id.imageView);
        imageInfoHolder.titleOrConfirm = (TextView) ((Dialog) imageInfoHolder.dialog).findViewById(2131362099);
        imageInfoHolder.messageOrTitle = (TextView) ((Dialog) imageInfoHolder.dialog).findViewById(R.id.textView_Keterangan);
        imageInfoHolder.actionButton = (MaterialButton) ((Dialog) imageInfoHolder.dialog).findViewById(R.id.button_OK);
        ((TextView) imageInfoHolder.titleOrConfirm).setText((String) imageInfoHolder.title);
        ((TextView) imageInfoHolder.messageOrTitle).setText((String) imageInfoHolder.message);
        ((ImageView) imageInfoHolder.imageOrMessage).setImageDrawable((Drawable) imageInfoHolder.icon);
        ((MaterialButton) imageInfoHolder.actionButton).setOnClickListener(new TransaksiClickListener(17, this));
        ((Dialog) imageInfoHolder.dialog).setOnDismissListener(new DismissListener(3, this));
        Context context = (Context) imageInfoHolder.context;
        // The null test is on the context field, but the destroyed test is on the activity the
        // dialog was created on.
        if (context == null || ((Activity) imageInfoHolder.activityOrImage).isDestroyed()) return;
        // only one of these dialogs is shown at a time
        if (((App) context.getApplicationContext()).pendingCount < 1) {
            ((App) context.getApplicationContext()).pendingCount++;
            EditTextHelper.applyWindowStyle(0, ((Dialog) imageInfoHolder.dialog).getWindow());
            ((Dialog) imageInfoHolder.dialog).show();
        }
    }

    /**
     * Two-button notice (task 22): activityOrImage receives the ImageView here, titleOrConfirm the
     * first button and actionButton the second, so the field roles differ from task 21.
     */
    private void showImageConfirmDialog() {
        AlertDialogHelper alertDialogHelper = (AlertDialogHelper) this.payload;
        Context context = (Context) alertDialogHelper.context;
        alertDialogHelper.dialog = new Dialog(context);
        ((Dialog) alertDialogHelper.dialog).setContentView(2131558523);
        // messageOrTitle holds the title view and imageOrMessage holds the message view, which is
        // the reverse of task 21.
        alertDialogHelper.activityOrImage = (ImageView) ((Dialog) alertDialogHelper.dialog).findViewById(R.id.imageView);
        alertDialogHelper.messageOrTitle = (TextView) ((Dialog) alertDialogHelper.dialog).findViewById(2131362099);
        alertDialogHelper.imageOrMessage = (TextView) ((Dialog) alertDialogHelper.dialog).findViewById(R.id.textView_Keterangan);
        alertDialogHelper.titleOrConfirm = (MaterialButton) ((Dialog) alertDialogHelper.dialog).findViewById(R.id.button_Akun);
        alertDialogHelper.actionButton = (MaterialButton) ((Dialog) alertDialogHelper.dialog).findViewById(2131361918);
        ((TextView) alertDialogHelper.messageOrTitle).setText((String) alertDialogHelper.title);
        ((TextView) alertDialogHelper.imageOrMessage).setText((String) alertDialogHelper.message);
        ((ImageView) alertDialogHelper.activityOrImage).setImageDrawable((Drawable) alertDialogHelper.icon);
        ((MaterialButton) alertDialogHelper.titleOrConfirm).setOnClickListener(new DialogActionListener(this, 0));
        ((MaterialButton) alertDialogHelper.actionButton).setOnClickListener(new DialogActionListener(this, 1));
        ((Dialog) alertDialogHelper.dialog).setOnDismissListener(new EmptyDismissListener());
        // Unlike task 21, this notice is not gated by pendingCount, and its dismiss listener is
        // EmptyDismissListener.
        if (context == null || ((Activity) context).isDestroyed()) {
            return;
        }
        EditTextHelper.applyWindowStyle(0, ((Dialog) alertDialogHelper.dialog).getWindow());
        ((Dialog) alertDialogHelper.dialog).show();
    }

    /**
     * Confirm sheet (task 23): it has only the two buttons, with ConfirmClickListener mode 0 on OK
     * and mode 1 on cancel.
     */
    private void showAddressInputDialog() {
        ImageDialogHolder imageDialogHolder = (ImageDialogHolder) this.payload;
        Context context = (Context) imageDialogHolder.context;
        imageDialogHolder.dialog = new SheetDialog(context, 2132017443);
        ((SheetDialog) imageDialogHolder.dialog).setContentView(2131558524);
        imageDialogHolder.okButtonOrImage = (MaterialButton) ((SheetDialog) imageDialogHolder.dialog).findViewById(R.id.button_OK);
        imageDialogHolder.actionButton = (MaterialButton) ((SheetDialog) imageDialogHolder.dialog).findViewById(R.id.button_Batal);
        AppUtils.styleButton(context, (MaterialButton) imageDialogHolder.okButtonOrImage);
        ((MaterialButton) imageDialogHolder.okButtonOrImage).setOnClickListener(new ConfirmClickListener(this, 0));
        ((MaterialButton) imageDialogHolder.actionButton).setOnClickListener(new ConfirmClickListener(this, 1));
        if (context == null || ((Activity) context).isDestroyed()) {
            return;
        }
        EditTextHelper.applyWindowStyle(0, ((SheetDialog) imageDialogHolder.dialog).getWindow());
        ((SheetDialog) imageDialogHolder.dialog).show();
    }

    /**
     * Task 25 marks the app as backgrounded for the measurement service: it logs the change, sets
     * the consent manager's background flag, flags the session tracker, and records either an
     * event or a debug line.
     */
    private void onAppBackgrounded() {
        ForegroundTracker activityTracker = (ForegroundTracker) this.payload;
        SessionHolder sessionHolder = activityTracker.sessionHolder;
        long timestampMillis = activityTracker.timestamp;
        long elapsedRealtime = activityTracker.elapsed;
        ((SessionTracker) sessionHolder.tracker).ensureThread();
        SessionTracker sessionTracker = (SessionTracker) sessionHolder.tracker;
        UploadScheduler uploadScheduler = sessionTracker.uploadScheduler;
        AppMeasurementService appMeasurementService = (AppMeasurementService) sessionTracker.service;
        MeasurementLogger logger = appMeasurementService.logger;
        AppMeasurementService.ensureLogger(logger);
        logger.infoLog.log("Application going to the background");
        ConsentManager consentManager = appMeasurementService.consentManager;
        AppMeasurementService.ensureConsent(consentManager);
        consentManager.backgroundFlag.update(true);
        sessionTracker.ensureThread();
        sessionTracker.backgrounded = true;
        // Unless flushing is deferred, the pause timer is cancelled and the scheduler is told
        // about the background with the elapsed realtime held by the tracker.
        if (!appMeasurementService.settings.isFlushDeferred()) {
            uploadScheduler.pauseTimer.cancel();
            uploadScheduler.onBackground(false, false, elapsedRealtime);
        }
        ((Z3_2) Y3_2.j.i.b()).getClass();
        // When the background-log flag is off, event "_ab" is logged with origin "auto" at the
        // held wall-clock time; when it is on, that time only goes to the debug log.
        if (!appMeasurementService.settings.isEnabled(null, EventFlags.ENABLE_BACKGROUND_LOG)) {
            AppEventLogger appEventLogger = appMeasurementService.eventLogger;
            AppMeasurementService.ensureEventLogger(appEventLogger);
            appEventLogger.logEvent(timestampMillis, new Bundle(), "auto", "_ab");
        } else {
            MeasurementLogger logger6 = appMeasurementService.logger;
            AppMeasurementService.ensureLogger(logger6);
            logger6.debugLog.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
        }
    }

    /**
     * Task 26 builds the upload components on the processor in a fixed order, marks it
     * initialized, prepares the database, and then drains the queue.
     */
    private void initUploadComponents() {
        EventProcessor applicationProcess = (EventProcessor) this.payload;
        // The worker check runs before any component is created, and again after initialized is
        // set.
        applicationProcess.worker().checkOnWorker();
        applicationProcess.lifecycleHook = new LifecycleHook(applicationProcess);
        MeasurementDatabase database = new MeasurementDatabase(applicationProcess);
        database.initialize();
        applicationProcess.database = database;
        EventConfig sessionConfig = applicationProcess.eventConfig();
        AnalyticsStore analyticsStore = applicationProcess.store;
        // The store is checked for null before it is handed to the event config.
        TaskDispatcher.checkNotNull(analyticsStore);
        sessionConfig.store = analyticsStore;
        ComponentInitializer batchUploadProcessor = new ComponentInitializer(applicationProcess);
        batchUploadProcessor.initialize();
        applicationProcess.componentInitializer = batchUploadProcessor;
        ConnectionMonitor tripEndDetector = new ConnectionMonitor(applicationProcess);
        tripEndDetector.initialize();
        applicationProcess.connectionMonitor = tripEndDetector;
        EventUtils dataSender = new EventUtils(applicationProcess, 1);
        dataSender.initialize();
        applicationProcess.eventUtils = dataSender;
        ConfigLoader flushTrigger = new ConfigLoader(applicationProcess);
        flushTrigger.initialize();
        applicationProcess.configLoader = flushTrigger;
        applicationProcess.serviceStarter = new ServiceStarter(applicationProcess);
        // A mismatch between the counts is only logged; setup continues and initialized is still
        // set to true.
        if (applicationProcess.initializedCount != applicationProcess.expectedCount) {
            applicationProcess.logger().errorLog.logWithArgs(applicationProcess.initializedCount, applicationProcess.expectedCount, "Not all upload components initialized");
        }
        applicationProcess.initialized = true;
        applicationProcess.worker().checkOnWorker();
        MeasurementDatabase storedDatabase = applicationProcess.database;
        EventProcessor.ensureDatabase(storedDatabase);
        storedDatabase.prepare();
        // A stored upload time of 0 counts as unset and is replaced with the current time, so the
        // timer always starts from a real time.
        if (applicationProcess.componentInitializer.lastUploadTimer.get() == 0L) {
            UploadTimer timedSessionTrigger = applicationProcess.componentInitializer.lastUploadTimer;
            applicationProcess.clock().getClass();
            timedSessionTrigger.set(System.currentTimeMillis());
        }
        // Queued work is processed only after the database is prepared.
        applicationProcess.processQueue();
    }

    /**
     * Task 27 redraws the suggestions of the destination input, makes the action button visible,
     * and attaches TransaksiClickListener 18.
     */
    private void setupSearchButton() {
        ToastTask toastTask = (ToastTask) this.payload;
        ((TujuanTransaksiEditText) toastTask.input).adapter.notifyDataSetChanged();
        View orderButton = (ImageButton) toastTask.actionButton;
        orderButton.setVisibility(View.VISIBLE);
        // The listener is added only when the button has none, so running this task again keeps
        // the first listener.
        if (!orderButton.hasOnClickListeners()) {
            orderButton.setOnClickListener(new TransaksiClickListener(18, this));
        }
    }

    // Swallows only the known state-loss errors; anything else is rethrown.
    private void suppressFragmentStateError() {
        // The back press runs on the activity held in payload.
        try {
            ((androidx.activity.ComponentActivity) this.payload).onBackPressed();
            return;
        } catch (IllegalStateException e) {
            // The message must match exactly; a null message does not match, so the exception is
            // rethrown.
            if (!TextUtils.equals(e.getMessage(),
                    "Can not perform this action after onSaveInstanceState")) {
                throw e;
            }
        } catch (NullPointerException e2) {
            // A NullPointerException is swallowed only when its message is exactly this text; any
            // other message is rethrown.
            if (!TextUtils.equals(e2.getMessage(),
                    "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                throw e2;
            }
        }
    }

    /**
     * Fixes the task id to 24 for a ServiceStarter; the boolean only selects this constructor and
     * is not stored.
     */
    public UiTaskRunnable(ServiceStarter serviceStarter, boolean flag) {
        super(24, serviceStarter);
        this.taskId = 24;
        this.payload = serviceStarter;
    }

    /**
     * Fixes the task id to 26 for an EventProcessor; the checker argument only selects this
     * constructor and is not stored.
     */
    public UiTaskRunnable(EventProcessor eventProcessor, BiometricAvailabilityChecker checker) {
        super(26, eventProcessor);
        this.taskId = 26;
        this.payload = eventProcessor;
    }
}
