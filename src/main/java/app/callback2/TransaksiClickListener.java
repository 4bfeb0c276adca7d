/*
 * Handles clicks for many screens and dialogs through one View.OnClickListener. The constructor
 * fixes an action number and a target object, and onClick switches on that number, casts the
 * target to the type that action expects, and runs its behaviour. Several actions check that a
 * destination number has at least four characters, then hand it to the host activity, which starts
 * a purchase or an inquiry request. Other actions open the digital-product screen, rebuild a
 * product list, post a dialog to the UI thread, save a manually priced entry on a background
 * thread, or dismiss a dialog. All fields are final, so every click on one instance runs the same
 * action against the same target.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import app.callback.SubmitCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.DigiposProductsResponse;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import app.alert.AlertDialogHelper;
import app.callbacks.ActionCallback;
import app.callbacks.NumberCallback;
import app.check.PriceCheckTask;
import app.progress.ProgressCallback;
import core.AppContainer;
import app.dispatch.TaskDispatcher;
import app.history.ActionDispatcher;
import app.history.UiUpdateTask;
import app.holder.DialogHolder;
import app.listeners.KasirClickListener;
import helpers.EditTextHelper;
import loading.LoadingHelper;
import app.price.PriceCallback;
import app.pricing.PriceInfo;
import purchase.PurchaseTask;
import app.scan.KolektifDialogState;
import state.ImageLoadState;
import app.tasks.UiActionTask;
import toast.ToastTask;
import app.transaction.TransactionRequest;
import app.ui.dialog.ImageViewHolder;
import app.ui.dialog.ModelRegistry;
import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.PaymentMethodHolder;
import app.ui.dialog.PriceKeypad;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.SearchState;
import app.ui.dialog.UiTaskRunnable;
import app.ui.dialog.DialogConfirmListener;
import app.worker.PriceCalcRunnable;

import app.bridge.Z0_2;

public final class TransaksiClickListener implements View.OnClickListener {
    /**
     * Values 0 to 23 each have their own case, and any other value falls to the default menu-item
     * case.
     */
    public final int action;          // Selects which click behaviour runs
    /**
     * Each action casts this to a different type, so an action paired with the wrong target throws
     * ClassCastException on the first click.
     */
    public final Object target;       // The component to act upon
    /** target under the name the kolektif sheets (UiTaskRunnable 6, 10) read. */
    public final Object fragment;

    /**
     * target and fragment always hold the same object.
     */
    public TransaksiClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
        this.fragment = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            {
                // Case 0 shows a sign-in prompt when no user is set; otherwise it shows the list
                // dialog built from the host's category and items.
                OperatorHostFragment host = (OperatorHostFragment) this.target;

                // The signed-in user is read from the application object, so the check goes
                // through the application context.
                if (((App) host.context.getApplicationContext()).user == null)
                {
                    Context context = host.context;
                    Drawable myIcon = context.getDrawable(R.drawable.ic_baseline_notifications_24);
                    ListDialogListener listener = new ListDialogListener(this);
                    new AlertDialogHelper(context, myIcon, "Silahkan Masuk Untuk Bisa Menambahkan List, Ingin Masuk Sekarang?", "Belum Masuk", listener);
                }
                else
                {
                    Context context = host.context;
                    KategoriMenuModel kategoriMenu = host.kategoriMenu;
                    ArrayList items = host.items;
                    ListDialogListener listener = new ListDialogListener(this);
                    // The registry only carries the context, the listener, the items and the
                    // category to UiTaskRunnable 7, which shows the dialog.
                    ModelRegistry registry = new ModelRegistry(0);
                    registry.encoders = context;
                    registry.host = listener;
                    registry.items = items;
                    registry.typeRegistry = kategoriMenu;

                    // Show dialog
                    if (context != null) {
                        // The context is cast to Activity because runOnUiThread needs one; when
                        // the activity is destroyed, no dialog appears and the click does nothing.
                        Activity activity = (Activity) context;
                        if (!activity.isDestroyed())
                            activity.runOnUiThread(new UiTaskRunnable(7, registry));
                    }
                }
            }
            break;

            case 1:
            {
                InputFragment holder = (InputFragment) this.target;

                // The error is set only when the text is non-null and shorter than four
                // characters, so "0812" is submitted while "081" shows the error; no other format
                // check is made here.
                if (holder.input.getEditText().getText() != null && EditTextHelper.textLength(holder.input) < 4)
                    holder.input.setError("Nomor minimal 4 Digit");
                else
                    holder.listener.onSubmit(String.valueOf(holder.input.getEditText().getText()));
            }
            break;

            case 2:
            {
                // Case 2 serves OperatorSelectionFragment, and its ActivityRef must be a
                // TransaksiPpobCariProdukActivity for the cast below.
                OperatorSelectionFragment holder = (OperatorSelectionFragment) this.target;

                if (holder.input.getEditText().getText() != null && EditTextHelper.textLength(holder.input) < 4)
                    holder.input.setError("Nomor Tujuan minimal 4 Digit");
                else {
                    NumberInputListener listener = holder.ActivityRef;
                    String nomor = String.valueOf(holder.input.getEditText().getText());
                    TransaksiPpobCariProdukActivity activity = (TransaksiPpobCariProdukActivity) listener;

                    // When canProceed refuses, nothing is stored on the activity and no request is
                    // sent.
                    if (PurchaseTask.canProceed(activity, activity.selectedProduct)) {
                        // The number is stored on the activity before the request is built, so the
                        // callback and the later payment step read the same value; the request
                        // itself is kept in loader.
                        activity.customerNumber = nomor;
                        ProductModel product = activity.selectedProduct;
                        KategoriMenuModel kategoriMenu = activity.kategoriMenu;
                        (activity.loader = new TransactionRequest(nomor, product, kategoriMenu, null, 5, 0, 0, activity))
                                .send(new LoadingHelper(1), new NumberCallback(activity, 5, nomor));
                    }
                }
            }
            break;

            case 3: {
                // Case 3 runs on the single-product screen, and activityRef must be a
                // NewTransaksiSingleProduk.
                ActivityHolder holder = (ActivityHolder) this.target;

                if (holder.input.getEditText().getText() != null && EditTextHelper.textLength(holder.input) < 4)
                    holder.input.setError("Nomor minimal 4 Digit");
                else {
                    ProductNumberListener listener = holder.activityRef;
                    String nomor = String.valueOf(holder.input.getEditText().getText());
                    ProductModel product = holder.product;
                    NewTransaksiSingleProduk produk = (NewTransaksiSingleProduk) listener;
                    // nomor is set before the branch so that both the price-check path and the
                    // inquiry path see it.
                    produk.nomor = nomor;

                    // Products whose jenis is 3 skip PurchaseTask and go through an inquiry
                    // request gated by canProceed; every other product goes straight to
                    // PurchaseTask with a PriceCheckTask.
                    if (product.getJenisproduk() != 3) {
                        OperatorModel operator = produk.operator;
                        PriceCheckTask priceCheck = new PriceCheckTask(produk, nomor, product, 7, false);
                        new PurchaseTask(product, operator, produk, priceCheck).execute();
                    } else if (PurchaseTask.canProceed(produk, null)) {
                        KategoriMenuModel kategoriMenu = produk.kategoriMenu;
                        (produk.request = new TransactionRequest(nomor, product, kategoriMenu, null, 5, 0, 0, produk))
                                .send(new LoadingHelper(1), new SubmitCallback(produk, 28, nomor));
                    }
                }
            }
            break;

            case 4: {
                // Case 4 submits several numbers at once on the voucher screen, and fragment.host
                // must be a TransaksiVoucherActivity.
                MenuCategoryFragment fragment = (MenuCategoryFragment) this.target;
                TransaksiVoucherActivity activity = (TransaksiVoucherActivity) fragment.host;

                // Set pending voucher
                activity.pendingCount = 9;

                int jumlah;
                String nomor;
                // With flag 0, the listed numbers are joined with "{&23}": the items "0811" and
                // "0812" give nomor "0811{&23}0812" and jumlah 2. An empty list gives an empty
                // nomor, which reaches the empty-number alert below.
                if (activity.flag == 0) {
                    // Nomor satuan
                    jumlah = activity.viewModel.items.size();
                    Iterable nomorList = activity.viewModel.items;
                    StringBuilder stringbuilder = new StringBuilder();
                    Iterator iterator = nomorList.iterator();

                    if (iterator.hasNext()) {
                        // The separator is added only between items, never after the last one.
                        while (true) {
                            stringbuilder.append((CharSequence) iterator.next());
                            if (!iterator.hasNext())
                                break;
                            stringbuilder.append((CharSequence) "{&23}");
                        }
                    }

                    nomor = stringbuilder.toString();
                }
                else
                {
                    // Nomor berulang atau berderet
                    if (activity.viewModel.firstInputValue == null || activity.viewModel.firstInputValue.equals("")) {
                        // If the first or second value is missing, nomor stays empty and jumlah
                        // stays 1, so the empty-number alert is shown.
                        nomor = "";
                        jumlah = 1;
                    } else if (activity.viewModel.secondInputValue == null || activity.viewModel.secondInputValue.equals("")) {
                        nomor = "";
                        jumlah = 1;
                    } else {
                        nomor = "";
                        jumlah = 1;
                        try {
                            BigInteger awal = new BigInteger(activity.viewModel.firstInputValue);
                            BigInteger akhir = new BigInteger(activity.viewModel.secondInputValue);
                            // The count includes both ends: first "100" and second "105" give 105
                            // + 1 - 100 = 6 numbers and nomor "100{&23}105". A non-numeric value,
                            // or a count too large for an int, throws before nomor is set, which
                            // leaves nomor empty and jumlah 1.
                            jumlah = Integer.parseInt(String.valueOf(akhir.add(new BigInteger("1")).subtract(awal)));
                            nomor = activity.viewModel.firstInputValue + "{&23}" + activity.viewModel.secondInputValue;

                            // Set default pending
                            activity.pendingCount = 99;
                        } catch (Exception e) {
                            // The exception is recorded and an alert is built from string
                            // resources; the checks below still run on the empty nomor.
                            FirebaseCrashlytics.getInstance().recordException(e);

                            String message = activity.getString(2131952207);
                            String judul = activity.getString(2131951800);

                            new AlertDialogHelper(activity, R.drawable.ic_baseline_notifications_24, message, judul);
                        }
                    }
                }

                // The checks run in order: an empty nomor first, then massal_max. A massal_max of
                // 0 means no limit; otherwise a count above it, such as 6 numbers against a limit
                // of 5, shows the limit alert and nothing is bought.
                if (nomor.equals("")) {
                    String message = activity.getString(2131952206);
                    String judul = activity.getString(2131952146);

                    new AlertDialogHelper(activity, R.drawable.ic_baseline_notifications_24, message, judul);
                } else if (activity.kategoriMenu.getMassal_max() != 0 && jumlah > activity.kategoriMenu.getMassal_max()) {
                    String judul = activity.getString(R.string.dialog_max_transaction_price_message_header);
                    String message = activity.getString(R.string.dialog_max_transaction_price_message) + " " + String.valueOf(activity.kategoriMenu.getMassal_max());

                    new AlertDialogHelper(activity, R.drawable.ic_baseline_notifications_24, judul, message);
                } else {
                    // jumlahTujuan is stored only after every check has passed.
                    activity.jumlahTujuan = String.valueOf(jumlah);

                    // Products that are not jenis 3 go to PurchaseTask with the count and the
                    // pending value. Jenis 3 builds a collective request, shows the selection
                    // sheet with the count, and then sends the request, all gated by canProceed.
                    if (activity.selectedProduct.getJenisproduk() != 3) {
                        new PurchaseTask(activity.selectedProduct, activity.selectedOperator, jumlah, activity, new ProgressCallback(activity, nomor, activity.pendingCount, 4)).execute();
                    } else {
                        if (PurchaseTask.canProceed(activity, null)) {
                            // pendingCount is 9 for a list of numbers and 99 for a successfully
                            // parsed range.
                            activity.paymentHandler = new TransactionRequest(nomor, activity.selectedProduct, activity.kategoriMenu, null, 5, activity.pendingCount, 1, activity);
                            activity.paymentHandler.collective = true;
                            activity.currentFragment = null;
                            // currentFragment is set to null first, then reassigned inside the
                            // call, so showFragment receives the new sheet.
                            activity.showFragment(activity.currentFragment = TransaksiSelectionFragment.newInstance(String.valueOf(jumlah), true), activity.kategoriMenu.getNama());
                            activity.paymentHandler.send(new LoadingHelper(1), new ActionCallback(7, activity));
                        }
                    }
                }
            }
            break;

            case 5: {
                // Cases 5 and 7 build the same intent and differ only in where the fragment sits:
                // case 5 reads it from the CallbackDispatcher payload, and case 7 from the
                // ActionDispatcher target. In both, the task payload must be a
                // DigiposProductsResponse.
                UiUpdateTask task = (UiUpdateTask) this.target;
                Context context = ((OperatorListFragment) ((CallbackDispatcher) task.target).payload).context;
                Intent intent = new Intent(context, TransaksiDigiposActivity.class);
                intent.putExtra("nomor", ((OperatorListFragment) ((CallbackDispatcher) task.target).payload).nomor);
                intent.putExtra("products", (ArrayList) ((DigiposProductsResponse) task.payload).items);
                intent.putExtra("menu", ((OperatorListFragment) ((CallbackDispatcher) task.target).payload).menu);
                ((OperatorListFragment) ((CallbackDispatcher) task.target).payload).context.startActivity(intent);
            }
            break;

            case 6: {
                // Cases 6, 8, 9 and 10 each rebuild a fragment's product list first and only then
                // call b on its adapter or dialog.
                ProductPickFragment holder = (ProductPickFragment) this.target;
                holder.loadProduk();
                holder.sectionAdapter.b();
            }
            break;

            case 7: {
                UiUpdateTask task = (UiUpdateTask) this.target;
                Context context = ((OperatorProdukFragment) ((ActionDispatcher) task.target).target).context;
                Intent intent = new Intent(context, TransaksiDigiposActivity.class);
                intent.putExtra("nomor", ((OperatorProdukFragment) ((ActionDispatcher) task.target).target).nomor);
                intent.putExtra("products", (ArrayList) ((DigiposProductsResponse) task.payload).items);
                intent.putExtra("menu", ((OperatorProdukFragment) ((ActionDispatcher) task.target).target).menu);
                ((OperatorProdukFragment) ((ActionDispatcher) task.target).target).context.startActivity(intent);
            }
            break;

            case 8: {
                RitaProdukFragment holder = (RitaProdukFragment) this.target;
                holder.buildSectionItems();
                holder.filterDialog.b();
            }
            break;

            case 9: {
                SidompulProdukFragment holder = (SidompulProdukFragment) this.target;
                holder.loadProduks();
                holder.filterDialog.b();
            }
            break;

            case 10: {
                SimpleProdukFragment holder = (SimpleProdukFragment) this.target;
                holder.loadSelectedItems();
                holder.produkAdapter.b();
            }
            break;

            case 11: {
                PriceKeypad holder = (PriceKeypad) ((UiActionTask) this.target).target;

                // An empty entry ignores the click and leaves the dialog open.
                if (holder.input.length() > 0) {
                    // Only accept the entry when the total is above 0
                    int total = holder.computeTotal();
                    // An empty description is saved as "Input Manual".
                    String keterangan = EditTextHelper.getText(holder.inputLayout);

                    if (keterangan.isEmpty())
                        keterangan = "Input Manual";

                    if (total > 0) {
                        holder.pricing = new PriceInfo();

                        try {
                            // The quantity is the text before the first "x": "3x5000" gives 3.
                            // Non-numeric text reaches the catch and gives 0. An input of just "x"
                            // splits into no parts and also gives 0.
                            String[] prices = holder.input.split("x");

                            if (prices.length > 0)
                                holder.pricing.quantity = Integer.parseInt(prices[0]);
                            else
                                holder.pricing.quantity = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.pricing.quantity = 0;
                        }

                        holder.pricing.description = keterangan;
                        // price and basePrice both come from parseMultiplier, and total is price
                        // times quantity.
                        holder.pricing.basePrice = PriceKeypad.parseMultiplier(holder);
                        holder.pricing.price = PriceKeypad.parseMultiplier(holder);
                        holder.pricing.total = (holder.pricing.price * holder.pricing.quantity);

                        // Hand the entry to a background thread, then close the dialog
                        PriceCallback callback = holder.callback;
                        // The entry is saved through the kasir activity's database holder on a new
                        // thread. The dialog is dismissed right away, without waiting for the save
                        // to finish.
                        app.data.CallbackDispatcher dispatcher = ((KasirClickListener) callback.getHost()).activity.databaseHolder;
                        AppContainer container = new AppContainer(27, callback);
                        new Thread(new PriceCalcRunnable(dispatcher, holder.pricing, container, 0)).start();
                        holder.dialog.dismiss();
                    } else{
                        // A total of zero or less keeps the dialog open and shows a toast.
                        Toast.makeText(holder.context, "Harga tidak boleh 0", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case 12: {
                // Case 12: the payload's listener holds the chosen method, and its provider's
                // target is the payment dialog state.
                ImageLoadState holder =  (ImageLoadState) ((UiTaskRunnable) this.target).payload;
                PaymentMethodHolder method = (PaymentMethodHolder) holder.listener;
                PaymentDialogState state = (PaymentDialogState) method.provider.target;

                // Apply the chosen payment method, then close the sheet
                PaymentDialogState.selectPaymentMethod(state, method.paymentMethod.getNama(), state.total, 0.0, null, null);
                ((l2.e_2) holder.dialog).dismiss();
            }
            break;

            case 13: {
                ModelRegistry holder = (ModelRegistry) ((UiTaskRunnable) this.target).payload;
                Context context = (Context) holder.encoders;
                KategoriMenuModel menuModel = (KategoriMenuModel) holder.typeRegistry;
                // A new list model with id "-1" and an empty name, with true as the first
                // argument, starts the sheet that UiTaskRunnable 8 shows.
                KolektifListModel model = new KolektifListModel("-1", "", 0);
                CallbackDispatcher listener = new CallbackDispatcher(28, this);
                KolektifDialogState menu = new KolektifDialogState(true, context, menuModel, model, listener);
                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed())
                        activity.runOnUiThread(new UiTaskRunnable(8, menu));
                }
            }
            break;

            case 14: {
                ModelRegistry holder = (ModelRegistry) ((UiTaskRunnable) this.target).payload;
                Context context = (Context) holder.encoders;
                // The same pattern for one number: a new number model with id "-1", plus the list
                // taken from the registry, goes to a RekeningFormState that UiTaskRunnable 12
                // shows.
                KolektifListNomorModel model = new KolektifListNomorModel("-1", "", "");
                KolektifListModel model1 = (KolektifListModel) holder.typeRegistry;
                ImageViewHolder listener = new ImageViewHolder( 0, this);
                RekeningFormState menu = new RekeningFormState(true, context, model, model1, listener);

                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed())
                        activity.runOnUiThread(new UiTaskRunnable(12, menu));
                }
            }
            break;

            case 15: {
                // Cases 15 and 16 only dismiss their dialog.
                UiTaskRunnable holder = (UiTaskRunnable) this.target;
                ((Dialog) ((DialogHolder) holder.payload).dialog).dismiss();
            }
            break;

            case 16: {
                SearchState state = (SearchState) ((UiTaskRunnable) this.target).payload;
                ((l2.e_2) state.dialog).dismiss();
            }
            break;

            case 17: {
                AlertDialogHelper holder = (AlertDialogHelper) ((UiTaskRunnable) this.target).payload;
                // The confirm callback may be null and runs before the dismiss; the dialog is
                // dismissed either way.
                DialogConfirmListener callback = (DialogConfirmListener) holder.confirmListener;

                if (callback != null)
                    callback.onConfirm();

                ((Dialog) holder.dialog).dismiss();
            }
            break;

            case 18: {
                ToastTask task = (ToastTask) ((UiTaskRunnable) this.target).payload;

                Context context = (Context) task.context;
                KategoriMenuModel menuModel = (KategoriMenuModel) task.kategoriMenu;
                // The destination field's saved number list feeds the search sheet, which
                // UiTaskRunnable 19 shows.
                ArrayList nomorList = ((TujuanTransaksiEditText) task.input).tujuanList;

                TaskDispatcher listener = new TaskDispatcher( 26, this);
                SearchState state = new SearchState();

                state.context = context;
                state.listener = listener;
                state.nameInputOrItems = nomorList;
                state.category = menuModel;

                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed())
                        activity.runOnUiThread(new UiTaskRunnable(19, state));
                }
            }
            break;

            case 19: {
                com.google.android.material.datepicker.k_2 target = (com.google.android.material.datepicker.k_2) this.target;

                // A j0 of 1 calls d0 with 2, a j0 of 2 calls d0 with 1, and any other value does
                // nothing.
                switch (target.j0) {
                    case 1:
                        target.d0(2);
                        break;
                    case 2:
                        target.d0(1);
                        break;
                }
            }
            break;

            case 20: {
                f.d holder = (f.d) this.target;
                // Determine which message to send
                Message message;

                // Each of three views is paired with its own stored message. A copy is obtained
                // only when the clicked view matches and that message is set, so a view without a
                // message sends nothing.
                if (view == holder.i && holder.k != null) {
                    message = Message.obtain(holder.k);
                } else if (view == holder.l && holder.n != null) {
                    message = Message.obtain(holder.n);
                } else if (view == holder.o && holder.q != null) {
                    message = Message.obtain(holder.q);
                } else {
                    message = null;
                }

                // The message on holder.E is sent after any matched message and on every click,
                // including a click that matched none.
                if (message != null)
                    message.sendToTarget();

                // Dismiss the alert after sending the message
                holder.E.obtainMessage(1, holder.b).sendToTarget();
            }
            break;

            case 21: {
                l2.e_2 holder = (l2.e_2) this.target;
                // When r is set and the dialog is showing, s is read once from
                // windowCloseOnTouchOutside, defaulting to true, and t marks it as cached; the
                // dialog is cancelled only when s is true.
                if (holder.r && holder.isShowing()) {
                    // Cancel on an outside touch only when the dialog is cancelable and the theme allows it
                    if (!holder.t) {
                        // Read the theme attribute once and cache it
                        TypedArray a = holder.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        holder.s = a.getBoolean(0, true);
                        a.recycle();
                        holder.t = true;
                    }
                    if (holder.s) {
                        holder.cancel();
                        // This case returns instead of using break, which has the same effect
                        // because nothing follows the switch.
                        return;
                    }
                }

                return;
            }

            // Case 22 finishes the action mode it was built with.
            case 22:
                ((ActionMode) this.target).finish();
                break;

            case 23: {
                Z0_2 presenter;
                Toolbar holder = (Toolbar) this.target;
                l.n_2 menuItemImpl = null;

                // When the toolbar has no presenter or no item in j, the click does nothing.
                if (Z0_2.of(holder) == null)
                    presenter = null;
                else
                    presenter = Z0_2.of(holder);

                if (presenter != null)
                    menuItemImpl = presenter.j;

                if (menuItemImpl != null)
                    menuItemImpl.collapseActionView();
            }
            break;

            default: {
                // Any action value outside 0 to 23 lands here. The clicked view must be the menu
                // item view, and its item is checked only when q returns false.
                z2.f_2 mAdapter =  (k2.b_2) this.target;
                l.n_2 menuItem = ((z2.d) view).getItemData();
                // Check the item unless the menu handled the action itself
                if (!mAdapter.M.q(menuItem, mAdapter.L, 0))
                    menuItem.setChecked(true);
            }
            break;
        }
    }

}
