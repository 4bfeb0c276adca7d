/*
 * Shows two text fields whose contents are mirrored into the activity-wide TransactionViewModel,
 * each with an end icon that opens a barcode scanner. onCreateView clears both stored values,
 * attaches an InputTextWatcher per field (index 0 or 1) and a ScanClickListener per end icon. A
 * click sets activeField and launches scanLauncher, whose result is handed to a ResultCallback
 * built with this fragment.
 */
package app.ui2;

import app.scan.ImagePickContract;

import viewmodel.TransactionViewModel;

import callbacks.ResultCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import androidx.lifecycle.ViewModelProvider;

public class BarcodeInputFragment extends Fragment {
    public TextInputLayout firstInput;
    public TextInputLayout secondInput;
    public TransactionViewModel viewModel;
    /**
     * Which field started the current scan: 0 for the first, 1 for the second; written by
     * ScanClickListener just before it launches the scanner.
     */
    public int activeField = 0;
    public final ActivityResultLauncher scanLauncher;

    public BarcodeInputFragment() {
        // Registered in the constructor because AndroidX only accepts result registrations before
        // the fragment is created; registering later throws.
        this.scanLauncher = this.registerForActivityResult(new ImagePickContract(0), new ResultCallback(5, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            //noinspection unused
            KategoriMenuModel menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_barcode_input, container, false);
        // Scoped to the activity, so other fragments of the same activity see the same input
        // values.
        this.viewModel = (new ViewModelProvider(requireActivity())).get(TransactionViewModel.class);
        this.firstInput = v.findViewById(R.id.first_field);
        this.secondInput = v.findViewById(R.id.second_field);
        // Both values are reset each time the view is built, so text typed into an earlier view is
        // not carried over before the watchers write fresh values.
        this.viewModel.firstInputValue = null;
        this.viewModel.secondInputValue = null;

        // getEditText can return null when the layout holds no EditText; the watcher is then
        // skipped and the view model value stays null.
        if (this.firstInput.getEditText() != null) {
            this.firstInput.getEditText().addTextChangedListener(new InputTextWatcher(this, 0));
        }

        if (this.secondInput.getEditText() != null) {
            this.secondInput.getEditText().addTextChangedListener(new InputTextWatcher(this, 1));
        }

        this.firstInput.setEndIconOnClickListener(new ScanClickListener(this, 0));
        this.secondInput.setEndIconOnClickListener(new ScanClickListener(this, 1));

        return v;
    }
}
