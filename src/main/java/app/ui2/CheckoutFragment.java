/*
 * Shows an editable list with one row per entry and a styled submit button, backed by the
 * activity-wide TransactionViewModel. onCreateView builds an EditTextListAdapter over a fresh
 * list, wires an ActionDispatcher, a TaskDispatcher and the submit click handler to this fragment,
 * then adds a single empty entry so the list opens with one row. onAttach must run before
 * onCreateView because the stored context is used for styling.
 */
package app.ui2;

import app.scan.ImagePickContract;

import app.adapter.OnClickDispatcher;
import app.adapter.EditTextListAdapter;

import app.dispatch.TaskDispatcher;

import viewmodel.TransactionViewModel;

import helpers.EditTextHelper;

import app.history.ActionDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import callbacks.ResultCallback;

public class CheckoutFragment extends Fragment {

    public RecyclerView recyclerView;
    public MaterialButton submitButton;
    public TransactionViewModel viewModel;
    public Context context;
    public EditTextListAdapter adapter;
    /**
     * Registered in the constructor, as AndroidX requires before the fragment is created; results
     * are handed to a ResultCallback built with this fragment.
     */
    public final ActivityResultLauncher pickerLauncher;

    public CheckoutFragment() {
        this.pickerLauncher = this.registerForActivityResult(new ImagePickContract(0), new ResultCallback(6, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which passes it to AppUtils.styleButton.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            //noinspection unused
            KategoriMenuModel menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_checkout, container, false);
        this.recyclerView = v.findViewById(R.id.recycler_view);
        this.submitButton = v.findViewById(R.id.button_submit);
        viewModel = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);

        AppUtils.styleButton(this.context, this.submitButton);

        // Becomes the adapter's items list as the same object, so entries added later through
        // adapter.items also land here.
        ArrayList features = new ArrayList();
        ActionDispatcher actionDispatcher = new ActionDispatcher(4, this);
        TaskDispatcher taskDispatcher = new TaskDispatcher(20, this);
        EditTextListAdapter listAdapter = new EditTextListAdapter();
        // The adapter's fields are set one by one rather than through a constructor, so every
        // field the adapter reads must be assigned here.
        listAdapter.extraItems = new ArrayList<>();
        listAdapter.viewType = 0;
        listAdapter.items = features;
        listAdapter.listener = actionDispatcher;
        listAdapter.callback = taskDispatcher;
        this.adapter = listAdapter;
        this.submitButton.setOnClickListener(new OnClickDispatcher(13, this));

        EditTextHelper.setupRecyclerView(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);

        // start with one empty entry and notify the adapter about the inserted row
        EditTextListAdapter currentAdapter = this.adapter;
        // With the new empty list, adding "" gives size 1, so lastIndex is 0 and the adapter is
        // told about one row inserted at position 0.
        ArrayList entries = currentAdapter.items;
        entries.add("");
        int lastIndex = entries.size() - 1;
        // Needed because the row is added after setAdapter; without the notification the
        // RecyclerView would not show the new row.
        currentAdapter.notifyItemRangeInserted(lastIndex, 1);

        return v;
    }
}
