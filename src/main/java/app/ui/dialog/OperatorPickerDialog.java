/*
 * Dialog fragment that lists operators in a RecyclerView through a DownlineAdapter. context must
 * be set before the view is built, because it supplies the RequestQueue from AppContainer and the
 * window status bar colour. A supplied operatorList is shown at once. Otherwise an ApiRequest is
 * issued for operators, and its result comes back through an ImageViewHolder tied to this
 * fragment.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.DownlineAdapter;
import api.ApiRequest;
import core.AppContainer;
import app.data.CallbackDispatcher;
import app.ui.AppDialogFragment;
import helpers.EditTextHelper;

public final class OperatorPickerDialog extends AppDialogFragment {
    public Context context;
    public List operators;
    public ArrayList operatorList;
    public DownlineAdapter adapter;
    public OperatorSelectListener operatorListener;
    public RequestQueue progressDialog;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2132017443);
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(2131558515, container, false);
        this.recyclerView = inflate.findViewById(R.id.recyclerView);
        this.progressDialog = (RequestQueue) AppContainer.of(context).payload;
        this.adapter = new DownlineAdapter(new CallbackDispatcher(17, this));
        EditTextHelper.setupRecycler(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // A null operatorList means nothing is available yet, so the list is fetched; a non-null
        // list, even an empty one, is shown without a request.
        if (operatorList == null) {
            new ApiRequest(operators, context, progressDialog, new ImageViewHolder(4, this));
        } else {
            this.adapter.setItems(operatorList);
            this.adapter.notifyDataSetChanged();
        }
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AppUtils.applyWindowStatusBarColor(dialog.getWindow(), context);
        return dialog;
    }
}
