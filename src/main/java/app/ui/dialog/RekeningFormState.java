/*
 * Shared state for a two-field name and number form dialog, used for POS bank accounts and for
 * kolektif number entries; click listeners reach it through a UiTaskRunnable payload. The first
 * constructor stores a PosRekeningModel and a RekeningSavedListener. The second stores a
 * KolektifListModel, a KolektifListNomorModel and an OnNomorLoadedListener. listener, model and
 * bankInputOrNomor must therefore be cast to match the constructor used. Neither constructor sets
 * the view fields.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;

import app.crash.CrashReporter;
import app.alert.AlertDialogHelper;
import app.data.CallbackDispatcher;
import app.ui.AppDialog;

import org.json.JSONObject;

public final class RekeningFormState {
    public final Context context;
    public final Object listener;
    public final Parcelable model;
    public final boolean isAdd;
    public AppDialog dialog;
    public TextView titleView;
    public MaterialButton saveButton;
    public MaterialButton cancelButton;
    public TextInputLayout nameInput;
    public TextInputLayout numberInput;
    public Object bankInputOrNomor; // TextInputLayout for POS rekening, KolektifListNomorModel for kolektif

    public RekeningFormState(boolean isAdd, Context ctx, PosRekeningModel model, RekeningSavedListener listener) {
        context = ctx;
        this.listener = listener;
        this.model = model;
        this.isAdd = isAdd;
    }

    public RekeningFormState(boolean isAdd, Context ctx, KolektifListNomorModel nomorModel, KolektifListModel model, OnNomorLoadedListener listener) {
        context = ctx;
        this.listener = listener;
        this.bankInputOrNomor = nomorModel;
        this.isAdd = isAdd;
        this.model = model;
    }

    /**
     * Only valid for state built by the kolektif constructor, because listener is cast to
     * OnNomorLoadedListener. On success the dialog closes before the new items are passed on. On
     * failure an alert shows the server message, with a CallbackDispatcher holding this state
     * attached.
     */
    public static void handleSaveResponse(RekeningFormState state, JSONObject response) {
        Context appContext = state.context;
        try {
            ListDataResponse res = new ListDataResponse(response, appContext, 25);
            if ((Boolean) res.success) {
                state.dialog.dismiss();
                ((OnNomorLoadedListener) state.listener).onListLoaded(res.items);
            } else {
                new AlertDialogHelper(appContext, 2131230849, appContext.getString(2131951796), (String) res.message, new CallbackDispatcher(15, state));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            // Parsing errors are reported and then rethrown unchecked, so they reach the caller.
            throw new RuntimeException(e);
        }
    }

}
