package app.ui2;

import app.scan.ImagePickContract;

import app.adapter.OnClickDispatcher;
import app.adapter.EditTextListAdapter;

import app.dispatch.TaskDispatcher;

import viewmodels.TransactionViewModel;

import helpers.EditTextHelper;

import app.history.ActionDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import providers.IncludedLayouts;

import callbacks.ResultCallback;

/**
 * Editable list of entries with a submit button; the list always starts with one empty row.
 */
public class CheckoutFragment extends Fragment {

    public RecyclerView recyclerView;
    public MaterialButton submitButton;
    public TransactionViewModel viewModel;
    public Context context;
    public EditTextListAdapter adapter;
    public final n_2 pickerLauncher;

    public CheckoutFragment() {
        // Registered in the constructor so the launcher exists before the fragment is created.
        this.pickerLauncher = (n_2) this.R(new ResultCallback(6, this), new ImagePickContract(0));
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.context = context;
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);

        if (this.o != null) {
            //noinspection unused
            KategoriMenuModel menu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, final ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_checkout, container, false);
        this.recyclerView = v.findViewById(R.id.recycler_view);
        this.submitButton = v.findViewById(R.id.button_submit);
        // Activity-scoped view model, shared with other fragments of the same transaction.
        viewModel = new IncludedLayouts(S()).get(TransactionViewModel.class);

        AppUtils.styleButton(this.context, this.submitButton);

        ArrayList features = new ArrayList();
        ActionDispatcher actionDispatcher = new ActionDispatcher(4, this);
        TaskDispatcher taskDispatcher = new TaskDispatcher(20, this);
        EditTextListAdapter listAdapter = new EditTextListAdapter();
        listAdapter.extraEntries = new ArrayList<>();
        listAdapter.position = 0;
        // The adapter holds this same list, so adding to entries below changes what it shows.
        listAdapter.entries = features;
        listAdapter.actionListener = actionDispatcher;
        listAdapter.taskListener = taskDispatcher;
        this.adapter = listAdapter;
        this.submitButton.setOnClickListener(new OnClickDispatcher(13, this));

        EditTextHelper.setupRecyclerView(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);

        // start with one empty entry and notify the adapter about the inserted row
        EditTextListAdapter currentAdapter = this.adapter;
        ArrayList entries = currentAdapter.entries;
        entries.add("");
        int lastIndex = entries.size() - 1;
        // Notifies one inserted row at the end; for the fresh list this is index 0.
        currentAdapter.a.c(lastIndex, 1);

        return v;
    }
}
