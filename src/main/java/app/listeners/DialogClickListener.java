/*
 * Handles taps in several list-item dialogs. The action number given at construction picks the
 * behaviour, and for some actions the tapped button index does too. Each branch casts target and
 * data to the types that branch expects, so the creator must pair the action with matching objects
 * or a ClassCastException follows. Server changes go out as encrypted commands through a
 * LoginRequestState on the owning screen's RequestQueue. A numbered SubmitCallback or item binder
 * handles each response. The delete branches also update the visible lists on the UI thread,
 * handing this listener to UiTaskRunnable.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.EditDownlineActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.TransferSaldoActivity;
import com.m23.qitakomgrosir.models.objects.HadiahModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.HomeSectionAdapter;
import api.ApiRequest;
import api.BaseRequest;
import api.LoginRequestState;
import app.callback2.TransaksiClickListener;
import app.dispatch.TaskDispatcher;
import app.history.PosTransactionFragment;
import app.history.PrintResponseHandler;
import app.handler.OmniProdukCallback;
import core.AppContainer;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ModelRegistry;
import app.ui.dialog.SearchState;
import app.ui.dialog.UiTaskRunnable;
import helpers.EditTextHelper;
import toast.ToastTask;
import app.recap.RecapItemBinder;
import app.binder.RedeemItemBinder;
import app.binder.SaldoItemBinder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch: 0 downline options, 1 tukarHadiah, 2 POS transaction, 3 kolektif
     * list delete, 4 kolektif number delete; any other value runs the reseller destination delete.
     */
    public final int action;
    /**
     * Expected type depends on action: AppContainer for 0 and 1, TaskDispatcher for 2,
     * OmniProdukCallback for every other action.
     */
    public final Object target;
    /**
     * The tapped row's model, cast by action to UserModel, HadiahModel, PosTransactionModel,
     * KolektifListModel, KolektifListNomorModel or ResellerNomorTujuanModel.
     */
    public final Parcelable data;
    /** target and data under the names the kolektif sheets (UiTaskRunnable 6, 10, 18) read. */
    public final Object source;
    public final Parcelable item;

    public DialogClickListener(Object target, Parcelable data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.source = target;
        this.item = data;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonIndex) {
        switch (action) {
            case 0:
                final UserModel currentModel = (UserModel) data;
                final AppContainer dlDialog = (AppContainer) target ;
                // Button indices other than 0 to 2 fall through with no effect.
                switch (buttonIndex){
                    case 0: // EDIT
                        // Both the edit and transfer screens receive the same UserModel under the
                        // "user" extra.
                        Intent i = new Intent(((DownlineListActivity)dlDialog.owner), EditDownlineActivity.class);
                        i.putExtra("user", currentModel);
                        ((DownlineListActivity)dlDialog.owner).startActivity(i);
                        break;
                    case 1: // TRANSFER SALDO
                        Intent i2 = new Intent(((DownlineListActivity)dlDialog.owner), TransferSaldoActivity.class);
                        i2.putExtra("user", currentModel);
                        ((DownlineListActivity)dlDialog.owner).startActivity(i2);
                        break;
                    case 2: // AKTIF/NON AKTIF
                        final DialogHelper setDlStatusDialog = new DialogHelper(((DownlineListActivity)dlDialog.owner), R.drawable.ic_waiting, "", "");
                        final String downline = currentModel.getId();
                        // Sends the opposite of the current state: an active downline gets status
                        // "0", an inactive one "1".
                        final int aktif = currentModel.getAktif()?0:1;
                        final DownlineListActivity downlineActivity = (DownlineListActivity) dlDialog.owner;
                        final RequestQueue statusSession = downlineActivity.session;
                        // The first argument to SubmitCallback is this listener. The number picks how the
                        // response is handled.
                        final SubmitCallback statusCallback = new SubmitCallback(DialogClickListener.this, 7, setDlStatusDialog);
                        final BaseRequest statusRequest = new LoginRequestState(downlineActivity);
                        final HashMap statusParams = EditTextHelper.params("downline", downline);
                        statusParams.put("status", String.valueOf(aktif));
                        // Every command in this file is marked encrypted before sendCommand is
                        // called.
                        statusRequest.encrypted = Boolean.TRUE;
                        statusRequest.sendCommand("updateDownlineStatus", statusParams, statusSession, statusCallback);
                        break;
                }
                break;
            case 1:
                // The dialog is dismissed before the waiting dialog and request are created. The
                // button index is not checked, so any button reaching this listener starts the
                // tukarHadiah request.
                dialogInterface.dismiss();
                final AppContainer hadiahDialog = (AppContainer) target;
                final DialogHelper processReedemHadiahDialog = new DialogHelper(((HadiahActivity)hadiahDialog.owner), R.drawable.ic_waiting, "", "");
                final String hadiahId = ((HadiahModel) data).getId();
                final HadiahActivity hadiahActivity = (HadiahActivity) hadiahDialog.owner;
                final RequestQueue hadiahSession = hadiahActivity.session;
                final SubmitCallback hadiahCallback = new SubmitCallback(DialogClickListener.this, 12, processReedemHadiahDialog);
                final BaseRequest hadiahRequest = new LoginRequestState(hadiahActivity);
                final HashMap hadiahParams = EditTextHelper.params("hadiah", hadiahId);
                hadiahRequest.encrypted = Boolean.TRUE;
                hadiahRequest.sendCommand("tukarHadiah", hadiahParams, hadiahSession, hadiahCallback);
                break;
            case 2:
                // The fragment is reached through the dispatcher's own target, not through this
                // listener's target directly.
                final PosTransactionFragment posTransactionFragment = ((PosTransactionFragment) ((TaskDispatcher) target).target);
                final PosTransactionModel trx = (PosTransactionModel) data;
                switch (buttonIndex){
                    case 0:
                        final String trxId = trx.getId();
                        final DialogHelper cetakDialog = new DialogHelper(posTransactionFragment.context, R.drawable.ic_waiting, "", "");
                        // ApiRequest code 13 carries the transaction id and uses the fragment's
                        // loading dialog. PrintResponseHandler in mode 1 handles the reply with
                        // cetakDialog.
                        new ApiRequest(13, posTransactionFragment.loadingDialog, new PrintResponseHandler(posTransactionFragment, cetakDialog, 1), posTransactionFragment.context, trxId);
                        break;
                    case 1:
                        // Toggles status 1 to 2 and 2 to 1; a transaction with any other status is
                        // left unchanged.
                        if (trx.getStatus() == 1)
                            PosTransactionFragment.updateTransactionStatus(posTransactionFragment, trx.getId(), 2);
                        else if (trx.getStatus() == 2)
                            PosTransactionFragment.updateTransactionStatus(posTransactionFragment, trx.getId(), 1);
                        break;
                }
                break;
            case 3:
                final String kolektifList = ((KolektifListModel)data).getId();
                final OmniProdukCallback listCallback = (OmniProdukCallback) target;
                // The menu id comes from the KategoriMenuModel held as typeRegistry in the
                // producing task's ModelRegistry payload. That payload's encoders field is the
                // Context used for the request and the UI thread.
                final String menuId = String.valueOf(((KategoriMenuModel) ((ModelRegistry) ((UiTaskRunnable) listCallback.task).payload).typeRegistry).getId());
                UiTaskRunnable producer = (UiTaskRunnable) listCallback.task;
                final Context listContext = (Context) ((ModelRegistry) producer.payload).encoders;
                final RequestQueue listSession = (RequestQueue) listCallback.helper;
                final RedeemItemBinder listBinder = new RedeemItemBinder(16);
                final BaseRequest listRequest = new LoginRequestState(listContext);
                final HashMap listParams = EditTextHelper.paramsOf("menuid", menuId, "list_id", kolektifList);
                listRequest.encrypted = Boolean.TRUE;
                // After sendCommand, the on-screen update (UiTaskRunnable 6) is posted to the
                // activity's UI thread from here rather than from listBinder.
                listRequest.sendCommand("deleteKolektifList", listParams, listSession, listBinder);
                ((Activity)((Context) ((ModelRegistry) producer.payload).encoders))
                        .runOnUiThread(new UiTaskRunnable(6, DialogClickListener.this));
                break;

            case 4:
                // Deletes one number by id_nomor, then posts UiTaskRunnable 10 right after
                // sending, in the same way as case 3.
                final String kolektifListNomor = ((KolektifListNomorModel) data).getId();
                final OmniProdukCallback nomorCallback = (OmniProdukCallback) target;
                final Context nomorContext = (Context) ((ModelRegistry) ((UiTaskRunnable) nomorCallback.task).payload).encoders;
                final RequestQueue nomorSession = (RequestQueue) nomorCallback.helper;
                final RecapItemBinder nomorBinder = new RecapItemBinder(17);
                final BaseRequest nomorRequest = new LoginRequestState(nomorContext);
                final HashMap nomorParams = EditTextHelper.params("id_nomor", kolektifListNomor);
                nomorRequest.encrypted = Boolean.TRUE;
                nomorRequest.sendCommand("deleteKolektifListNomor", nomorParams, nomorSession, nomorBinder);
                UiTaskRunnable producer2 = (UiTaskRunnable) nomorCallback.task;
                ((Activity)((Context) ((ModelRegistry) producer2.payload).encoders))
                        .runOnUiThread(new UiTaskRunnable(10, DialogClickListener.this));
                break;
            // Any action outside 0 to 4 lands here. It deletes a saved reseller destination on the
            // server, then removes the model from two in-memory lists and refreshes the adapters
            // showing them.
            default:
                final ResellerNomorTujuanModel tujuanModel = (ResellerNomorTujuanModel) data;
                final String tujuanId = tujuanModel.getId();
                final OmniProdukCallback tujuanCallback = (OmniProdukCallback) target;
                // Here the producing task's payload is a SearchState, not a ModelRegistry as in
                // cases 3 and 4, so the context comes from its context field.
                final Context tujuanContext = (Context) ((SearchState) ((UiTaskRunnable) tujuanCallback.task).payload).context;
                final RequestQueue tujuanSession = (RequestQueue) tujuanCallback.helper;
                final SaldoItemBinder tujuanBinder = new SaldoItemBinder(17);
                final BaseRequest tujuanRequest = new LoginRequestState(tujuanContext);
                final HashMap tujuanParams = EditTextHelper.params("tujuanid", tujuanId);
                tujuanRequest.encrypted = Boolean.TRUE;
                tujuanRequest.sendCommand("deleteResellerNomorTujuan", tujuanParams, tujuanSession, tujuanBinder);
                UiTaskRunnable producer3 = (UiTaskRunnable) tujuanCallback.task;
                // The destination input is reached by a chain: SearchState listener to
                // TaskDispatcher, then TransaksiClickListener, then a UiTaskRunnable whose
                // ToastTask payload holds the edit text and its action button.
                final TaskDispatcher dsp = (TaskDispatcher) ((SearchState) producer3.payload).listener;
                final UiTaskRunnable inputTask = (UiTaskRunnable) ((TransaksiClickListener) dsp.target).target;
                ((TujuanTransaksiEditText) ((ToastTask) inputTask.payload).input).tujuanList.remove(tujuanModel);
                final ToastTask inputHolder = (ToastTask) inputTask.payload;
                // Checked after the removal, so deleting the last destination hides the button: a
                // list of one becomes size 0 and the button goes GONE.
                if (((TujuanTransaksiEditText) inputHolder.input).tujuanList.size() == 0)
                    ((ImageButton) inputHolder.actionButton).setVisibility(View.GONE);
                final TujuanTransaksiEditText tujuanEditText = (TujuanTransaksiEditText) inputHolder.input;
                final HomeSectionAdapter tujuanAdapter = tujuanEditText.adapter;
                // The adapter is re-pointed at the edit text's own list and marked not loading
                // before notifyDataSetChanged is posted to the UI thread.
                tujuanAdapter.items = tujuanEditText.tujuanList;
                tujuanAdapter.loading = Boolean.FALSE;
                ((Activity) (Context) inputHolder.context)
                        .runOnUiThread(tujuanAdapter::notifyDataSetChanged);
                ((ArrayList) ((SearchState) producer3.payload).nameInputOrItems).remove(tujuanModel);
                // The same model has just been removed from the search sheet's nameInputOrItems
                // list. That sheet's adapter is re-pointed at it, then UiTaskRunnable 18 refreshes
                // the sheet on the UI thread.
                final SearchState selectionHolder = (SearchState) producer3.payload;
                final HomeSectionAdapter selectionAdapter = (HomeSectionAdapter) selectionHolder.modelOrAdapter;
                selectionAdapter.items = (ArrayList) selectionHolder.nameInputOrItems;
                selectionAdapter.loading = Boolean.FALSE;
                ((Activity) ((Context) selectionHolder.context))
                        .runOnUiThread(new UiTaskRunnable(18, DialogClickListener.this));
                break;
        }
    }
}
