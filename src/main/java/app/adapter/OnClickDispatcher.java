/*
 * Routes one click to the action for the holder or screen stored as target, picked by kind. Kinds
 * 0 to 6 forward the clicked adapter item to the adapter's listener, and 7 and 13 scan into or add
 * rows of the checkout input list. Kinds 8 to 27 finish, pop, open, copy, save or dismiss on
 * payment and history screens, 28 validates a destination and an amount before submitting, and any
 * other kind checks a number against the loaded operators. Each branch casts target to one class,
 * so the kind must match the object passed in. Several branches hand this dispatcher itself on to
 * later callbacks.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.journeyapps.barcodescanner.ScanOptions;

import transaksi.CallbackDispatcher;
import app.callback2.OperatorFragment2;
import app.callback2.TujuanInputFragment;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import app.webview.WebviewFragment;
import app.handler.ResponseHandler;
import picker.DatePickerHolder;
import topup.TopupRequestCallback;
import app.alert.AlertDialogHelper;
import helpers.EditTextHelper;
import app.history.ActionDispatcher;
import app.history.HistoryBaseFragment;
import app.history.PosTransactionFragment;
import app.history.RecapHistoryFragment;
import app.listeners.TopupTicketsCallback;
import norbebex.EdcResultSingleFragment;
import norbebex.EdcResultFragment;
import app.payment.guide.AlfamartGuideFragment;
import app.payment.guide.BniGuideFragment;
import app.payment.guide.BriGuideFragment;
import app.payment.guide.IndomaretGuideFragment;
import app.payment.guide.MandiriBillGuideFragment;
import app.payment.guide.PaymentLinkGuideFragment;
import app.payment.guide.PermataGuideFragment;
import app.payment.guide.QrisGuideFragment;
import permissions.PermissionRequester;
import toast.ToastTask;
import app.ui.dialog.DialogHelper;
import app.ui2.CheckoutFragment;
import api.ApiRequest;
import api.LoginRequestState;
import com.m23.qitakomgrosir.activity.CaptureActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.models.objects.TiketDepositModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.OperatorFilterTextWatcher;
import payment.ui.NicepayStoreFragment;
import payment.ui.PaymentLinkFragment;
import payment.ui.PermataFragment;
import payment.ui.QrisFragment;
import payment.ui.StandardBankFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    /** The same object under the name the permission answers read it by (app.dispatch.TaskDispatcher). */
    public final Object delegate;
    public final int kind;

    /**
     * The target is stored under both field names, and both refer to the same object.
     */
    public OnClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.delegate = target;
    }

    @Override
    public final void onClick(View view) {
        // kind tells which holder or screen the target object is
        switch (kind) {
            case 0:
                TicketViewHolder holder = (TicketViewHolder) target;
                ProductAdapter adapter = holder.adapter;
                // A row click is ignored while the adapter is loading or has no listener, and also
                // when the position is -1 (NO_POSITION); otherwise the position indexes items3
                // directly, so row 0 sends the first entry.
                if (adapter.listener != null && !adapter.loading) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        holder.adapter.listener.onItemClick((sections.ListItem) holder.adapter.items3.get(position));
                    }
                }
                return;
            case 1:
                TransactionItemHolder holder2 = (TransactionItemHolder) target;
                BaseShimmerAdapter adapter2 = holder2.adapter;
                // Same checks as kind 0, but the item comes from items and is passed without a
                // cast.
                if (adapter2.listener != null && !adapter2.loading) {
                    int position = holder2.getAdapterPosition();
                    if (position != -1) {
                        holder2.adapter.listener.onItemClick(holder2.adapter.items.get(position));
                    }
                }
                return;
            case 2:
                // Same as kind 0 for a KategoriHolder row; kind 3 repeats it for KategoriHolder2.
                KategoriHolder holder3 = (KategoriHolder) target;
                ProductAdapter adapter3 = holder3.adapter;
                if (adapter3.listener != null && !adapter3.loading) {
                    int position = holder3.getAdapterPosition();
                    if (position != -1) {
                        holder3.adapter.listener.onItemClick((sections.ListItem) holder3.adapter.items3.get(position));

                    }
                }
                return;
            case 3:
                KategoriHolder2 holder4 = (KategoriHolder2) target;
                ProductAdapter adapter4 = holder4.adapter;
                if (adapter4.listener != null && !adapter4.loading) {
                    int position = holder4.getAdapterPosition();
                    if (position != -1) {
                        holder4.adapter.listener.onItemClick((sections.ListItem) holder4.adapter.items3.get(position));
                    }
                }
                return;
            case 4:
                ShimmerDetailHolder holder5 = (ShimmerDetailHolder) target;
                MultiItemAdapter adapter5 = holder5.adapter;
                // The listener is cast to TopupTicketsCallback here because the branch reads its
                // activity below.
                if ((TopupTicketsCallback) adapter5.listener != null && !adapter5.loading) {
                    int position = holder5.getAdapterPosition();
                    if (position != -1) {
                        TopupTicketsCallback callback = (TopupTicketsCallback) holder5.adapter.listener;
                        TiketDepositModel item = (TiketDepositModel) holder5.adapter.items.get(position);
                        TopupActivity activity = callback.activity;
                        // Only a ticket whose status is "0" sends a request; a ticket with any
                        // other status does nothing on click.
                        if (item.getStatus().equals("0")) {
                            DialogHelper dialogHelper = new DialogHelper(activity, com.m23.qitakomgrosir.R.drawable.loading_transparent, "", "");
                            TopupRequestCallback handler = new TopupRequestCallback(activity, dialogHelper, 0, 4);
                            // Posts "getTiket" with a one-entry map from "id" to the ticket id,
                            // using the activity's session, and the answer goes to the
                            // TopupRequestCallback built with the loading dialog.
                            new LoginRequestState(activity).postResponse("getTiket", EditTextHelper.mapOf("id", item.getId()), activity.session, handler);
                        }
                    }
                }
                return;
            case 5:
                // Kinds 5 and 6 repeat the kind 1 forwarding for their own holder types.
                ShimmerTransactionHolder holder6 = (ShimmerTransactionHolder) target;
                BaseShimmerAdapter adapter6 = holder6.adapter;
                if (adapter6.listener != null && !adapter6.loading) {
                    int position = holder6.getAdapterPosition();
                    if (position != -1) {
                        holder6.adapter.listener.onItemClick(holder6.adapter.items.get(position));
                    }
                }
                return;
            case 6:
                PlaceholderHolder holder7 = (PlaceholderHolder) target;
                BaseShimmerAdapter adapter7 = holder7.adapter;
                if (adapter7.listener != null && !adapter7.loading) {
                    int position = holder7.getAdapterPosition();
                    if (position != -1) {
                        holder7.adapter.listener.onItemClick(holder7.adapter.items.get(position));
                    }
                }
                return;
            case 7:
                TextInputViewHolder holder8 = (TextInputViewHolder) target;
                EditTextListAdapter inputAdapter = holder8.parentAdapter;
                // The clicked row's position is stored on the adapter before the scanner opens; it
                // is -1 if the holder is not bound.
                inputAdapter.viewType = holder8.getAdapterPosition();
                app.ui2.CheckoutFragment fragment = (app.ui2.CheckoutFragment) inputAdapter.callback.target;
                // The scanner runs with the beep off, a prompt of one space and CaptureActivity as
                // its screen, and it is launched through the fragment's pickerLauncher.
                ScanOptions options = new ScanOptions();
                options.addExtra("BEEP_ENABLED", false);
                options.addExtra("PROMPT_MESSAGE", " ");
                options.setCaptureActivity(com.m23.qitakomgrosir.activity.CaptureActivity.class);
                fragment.pickerLauncher.launch(options);
                return;
            case 8:
                EdcResultFragment exitFragment = (EdcResultFragment) target;
                // getActivity() can return null once the fragment is detached, so finish() is called only
                // when a host is present.
                if (exitFragment.getActivity() != null) {
                    exitFragment.getActivity().finish();
                }
                return;
            case 9:
                // Same as kind 8 for the single-result screen.
                EdcResultSingleFragment closeFragment = (EdcResultSingleFragment) target;
                if (closeFragment.getActivity() != null) {
                    closeFragment.getActivity().finish();
                }
                return;
            case 10:
                HistoryBaseFragment historyBaseFragment = (HistoryBaseFragment) target;
                // The date picker opens only while the history loader is idle, so no picker
                // appears during a load; its ActionCallback of kind 23 receives this dispatcher.
                if (!historyBaseFragment.loader.isLoading()) {
                    new DatePickerHolder(historyBaseFragment.context, new ActionCallback(23, this));
                }
                return;
            case 11:
                PosTransactionFragment posTransactionFragment = (PosTransactionFragment) target;
                CallbackDispatcher dispatcher = posTransactionFragment.dispatcher;
                // Without a dispatcher nothing happens; otherwise the context is read from the
                // ToastTask behind the dispatcher, and the top entry of the back stack is popped.
                if (dispatcher != null) {
                    Context context = (Context) ((ToastTask) dispatcher.target).context;
                    // The context must be an AppCompatActivity, or this cast throws.
                    androidx.fragment.app.FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager();
                    // getClass() throws NullPointerException if no fragment manager was returned,
                    // before popBackStack is reached; kind 15 does the same check below.
                    fragmentManager.getClass();
                    fragmentManager.popBackStack();
                }
                return;
            case 12:
                RecapHistoryFragment recapHistoryFragment = (RecapHistoryFragment) target;
                // Opens EditProdukActivity from the recap history screen.
                recapHistoryFragment.startActivity(new Intent(recapHistoryFragment.context, EditProdukActivity.class));
                return;
            case 13:
                CheckoutFragment checkoutFragment = (CheckoutFragment) target;
                EditTextListAdapter inputAdapter2 = checkoutFragment.adapter;
                java.util.ArrayList items = inputAdapter2.items;
                // Appends an empty row, then notifies one insertion at the last index; with three
                // rows before the click, size becomes 3 and an insertion at (3, 1) is sent.
                items.add("");
                int size = items.size() - 1;
                inputAdapter2.notifyItemRangeInserted(size, 1);
                return;
            case 14:
                ((WebviewFragment) target).dismiss();
                return;
            case 15:
                PaymentLinkFragment paymentLinkFragment = (PaymentLinkFragment) target;
                // The payment link's url goes under the "url" argument of a new WebviewFragment,
                // which is shown as a dialog with an open transition under the tag "guide"; kind
                // 14 dismisses that fragment.
                String url = paymentLinkFragment.paymentLinkDetail.getUrl();
                WebviewFragment guide = new WebviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                guide.setArguments(bundle);
                // As in kind 11, the context must be an AppCompatActivity for the cast below to
                // succeed.
                Context context = (Context) paymentLinkFragment.context;
                androidx.fragment.app.FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                guide.show(transaction, "guide");
                return;
            case 16:
                PermataFragment permataFragment = (PermataFragment) target;
                String va = permataFragment.permataDetail.getVa();
                // Copies the account number to the clipboard under the label "rekening" and
                // confirms with a short toast; kinds 18 and 19 do the same for their own payment
                // details.
                AppUtils.copyToClipboard(permataFragment.context, "rekening", va);
                Toast.makeText(permataFragment.context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                return;
            case 17:
                QrisFragment qrisFragment = (QrisFragment) target;
                // On API 33 and above the screenshot of threeOptionListContainer is saved at once;
                // below 33 WRITE_EXTERNAL_STORAGE is requested first with request code 21.
                if (Build.VERSION.SDK_INT >= 33) {
                    QrisFragment.saveScreenshot(qrisFragment, qrisFragment.requireActivity().findViewById(com.m23.qitakomgrosir.R.id.threeOptionListContainer));
                    return;
                } else {
                    // Both permission callbacks hold this dispatcher: ActionDispatcher 7 is set as
                    // the listener and TaskDispatcher 22 as the host.
                    ActionDispatcher grantedCallback = new ActionDispatcher(7, this);
                    TaskDispatcher permissionHandler = new TaskDispatcher(22, this);
                    PermissionRequester manager = new PermissionRequester(qrisFragment.requireActivity());
                    manager.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    manager.listener = grantedCallback;
                    manager.host = permissionHandler;
                    manager.request(21);
                    return;
                }
            case 18:
                StandardBankFragment standardBankFragment = (StandardBankFragment) target;
                String va2 = standardBankFragment.standardBankDetail.getVa();
                AppUtils.copyToClipboard(standardBankFragment.context, "rekening", va2);
                Toast.makeText(standardBankFragment.context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                return;
            case 19:
                NicepayStoreFragment nicepayStoreFragment = (NicepayStoreFragment) target;
                String va3 = nicepayStoreFragment.nicepayStoreDetail.getVa();
                AppUtils.copyToClipboard(nicepayStoreFragment.context, "rekening", va3);
                Toast.makeText(nicepayStoreFragment.context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                return;
            case 20:
                ((AlfamartGuideFragment) target).dismiss();
                return;
            case 21:
                ((BniGuideFragment) target).dismiss();
                return;
            case 22:
                ((BriGuideFragment) target).dismiss();
                return;
            case 23:
                ((IndomaretGuideFragment) target).dismiss();
                return;
            case 24:
                ((MandiriBillGuideFragment) target).dismiss();
                return;
            case 25:
                ((PaymentLinkGuideFragment) target).dismiss();
                return;
            case 26:
                ((PermataGuideFragment) target).dismiss();
                return;
            case 27:
                ((QrisGuideFragment) target).dismiss();
                return;
            case 28:
                TujuanInputFragment fragment2 = (TujuanInputFragment) target;
                // Every failed check adds its message here, and the input is submitted only when
                // the list stays empty.
                ArrayList errors = new ArrayList();
                // requireNonNull throws if the layout has no EditText; a destination shorter than
                // 4 characters, such as "123", gets the "Tujuan Minimal 4 Digit" error.
                Editable text = Objects.requireNonNull(fragment2.inputLayout.getEditText()).getText();
                if (text != null && EditTextHelper.textLength(fragment2.inputLayout) < 4) {
                    fragment2.inputLayout.setError("Tujuan Minimal 4 Digit");
                    errors.add("Tujuan Minimal 4 Digit");
                } else {
                    fragment2.inputLayout.setError(null);
                }
                // An empty amount sets the amount error; a null amount skips the check and clears
                // that error.
                if (fragment2.getNomorInput() != null && fragment2.getNomorInput().length() < 1) {
                    fragment2.inputLayout2.setError("Nominal Minimal 1 Digit");
                    errors.add("Nominal Minimal 1 Digit");
                } else {
                    fragment2.inputLayout2.setError(null);
                }
                // The range is checked only when the product has a nonzero maximum and the amount
                // field has no error yet. The minimum is tested first, and an error it sets makes
                // the maximum test fail its getError check, so at most one range message is added.
                // Example: with min 10000, max 500000 and input 5000, the field shows "Minimal "
                // followed by 10000 as formatted by AppUtils.
                if (fragment2.selectedProduct.getNominal_max() != 0) {
                    try {
                        if (fragment2.inputLayout2.getError() == null && Integer.parseInt(fragment2.getNomorInput()) < fragment2.selectedProduct.getNominal_min()) {
                            String value = "Minimal " + AppUtils.formatNumber(fragment2.selectedProduct.getNominal_min());
                            fragment2.inputLayout2.setError(value);
                            errors.add(value);
                        }
                        if (fragment2.inputLayout2.getError() == null && Integer.parseInt(fragment2.getNomorInput()) > fragment2.selectedProduct.getNominal_max()) {
                            String value2 = "Maximal " + AppUtils.formatNumber(fragment2.selectedProduct.getNominal_max());
                            fragment2.inputLayout2.setError(value2);
                            errors.add(value2);
                        }
                    } catch (Exception e) {
                    }
                }
                // Submits only when the errors list is empty and a host is set: with a product it
                // calls submitInput; otherwise it sends ApiRequest 15 with the selected product
                // code, the dialog and a CallbackDispatcher 2 holding this dispatcher.
                if (errors.size() == 0 && fragment2.host != null) {
                    if (fragment2.product != null) {
                        TujuanInputFragment.submitInput(fragment2);
                        return;
                    } else {
                        String produk = fragment2.selectedProduct.getProduk();
                        new ApiRequest(15, fragment2.dialog, new CallbackDispatcher(2, this), fragment2.context, produk);
                        return;
                    }
                }
                return;
            default:
                OperatorFragment2 operatorFragment = (OperatorFragment2) target;
                Editable input = operatorFragment.inputLayout.getEditText().getText();
                Objects.requireNonNull(input);
                // Input shorter than 3 characters does nothing.
                if (input.toString().length() >= 3) {
                    // Once operators have loaded, the full list is handed to the listener with the
                    // typed number, without prefix filtering.
                    if (operatorFragment.hasLoaded) {
                        if (operatorFragment.listener != null) {
                            operatorFragment.listener.onOperatorsLoaded(String.valueOf(operatorFragment.inputLayout.getEditText().getText()), operatorFragment.operators);
                        }
                        return;
                    }
                    // Otherwise the operators are filtered by the typed number's prefix; no match
                    // shows a warning dialog, and a match list goes to the listener if one is set.
                    ArrayList matchedOperators = OperatorFilterTextWatcher.filterOperatorsByPrefix(EditTextHelper.textOf(operatorFragment.inputLayout), operatorFragment.operators);
                    if (matchedOperators.size() == 0) {
                        new AlertDialogHelper(operatorFragment.context, com.m23.qitakomgrosir.R.drawable.dialog_warning, "Operator Tidak Ada", "Maaf, Operator Untuk Nomor Tujuan Tidak Tersedia. Mohon Periksa Kembali Nomor Tujuan");
                    } else if (operatorFragment.listener != null) {
                        operatorFragment.listener.onOperatorsLoaded(String.valueOf(operatorFragment.inputLayout.getEditText().getText()), matchedOperators);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
