/*
 * Builds the EDC form. C requires the context to implement EdcStepFragmentInterface and keeps it
 * as listener. E inflates and styles the views, sets up the type dropdown with three fixed models,
 * and prefills fields from saved step 1 data or from existing_data in o. J closes the dropdown and
 * saves the fields back as step 1, H drops the listener, and collectFormData builds the trimmed
 * map used both for saving and by the submit listener.
 */
package norbebex;

import helpers.EditTextHelper;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edcstep.EdcStepFragmentInterface;

import java.util.HashMap;

public class EdcFormFragment extends t_2 {
    public EdcStepFragmentInterface listener;
    public Context context;
    public TextInputLayout typeLayout;
    public AutoCompleteTextView typeInput;
    public TextInputLayout serialLayout;
    public TextInputEditText serialInput;
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public TextInputLayout addressLayout;
    public TextInputEditText addressInput;
    public TextInputLayout rtRwLayout;
    public TextInputEditText rtRwInput;
    public MaterialButton submitButton;

    @Override
    public final void C(Context context2) {
        super.C(context2);
        this.context = context2;
        // The context is stored before this check, so it stays set even when the exception is
        // thrown.
        if (!(context2 instanceof EdcStepFragmentInterface)) {
            throw new RuntimeException(context2.toString() + " must implement EdcStepFragmentInterface");
        }
        this.listener = (EdcStepFragmentInterface) context2;
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(2131558531, viewGroup, false);
        this.typeLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_type_edc);
        this.typeInput = (AutoCompleteTextView) viewInflate.findViewById(R.id.et_type_edc);
        this.serialLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_serial_number);
        this.serialInput = (TextInputEditText) viewInflate.findViewById(R.id.et_serial_number);
        this.nameLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_nama_toko);
        this.nameInput = (TextInputEditText) viewInflate.findViewById(R.id.et_nama_toko);
        this.addressLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_alamat_toko);
        this.addressInput = (TextInputEditText) viewInflate.findViewById(R.id.et_alamat_toko);
        this.rtRwLayout = (TextInputLayout) viewInflate.findViewById(R.id.til_rt_rw_toko);
        this.rtRwInput = (TextInputEditText) viewInflate.findViewById(R.id.et_rt_rw_toko);
        this.submitButton = (MaterialButton) viewInflate.findViewById(R.id.btn_submit);

        // Styling uses the context stored by C, so C must have run before E.
        AppUtils.styleButton(this.context, this.submitButton);
        AppUtils.styleTextInputLayouts(this.context, new TextInputLayout[]{
           this.typeLayout, this.serialLayout, this.nameLayout, this.addressLayout, this.rtRwLayout});

        String[] ownerOptions = {"Topwise T1", "Topwise T3", "Topwise M3BT"};
        // The same array is passed as both objects and items; mode 0 selects this adapter's
        // filter.
        DropdownAdapter typeAdapter = new DropdownAdapter(this.context, ownerOptions, ownerOptions, 0);
        this.typeInput.setAdapter(typeAdapter);
        // The platform raises a threshold below 1 to 1, so the focus and click listeners below
        // open the list directly without any typing.
        this.typeInput.setThreshold(0);

        this.typeInput.setOnFocusChangeListener(new DropdownFocusListener(0, this));
        this.typeInput.setOnClickListener(new EdcFormClickListener(this, 0));

        // saved step data first, then the data passed in the arguments
        HashMap<String, String> prefillData = null;
        if (this.listener != null) {
            // The cast needs the listener to be a NorbeBexActivity, while C only checked for the
            // interface.
            prefillData = ((NorbeBexActivity) this.listener).getStepData(1);
        }
        // An empty saved map counts as nothing saved, so existing_data is also used as a fallback
        // in that case.
        if ((prefillData == null || prefillData.isEmpty()) && this.o != null && this.o.containsKey("existing_data")) {
            prefillData = (HashMap) this.o.getSerializable("existing_data");
        }

        // Each field is set only when its key is present, so missing keys leave that view as
        // inflated.
        if (prefillData != null) {
            if (prefillData.containsKey("tipe_edc")) {
                // Passing false sets the text without filtering, so prefill does not pop the
                // dropdown open.
                this.typeInput.setText(prefillData.get("tipe_edc"), false);
            }
            if (prefillData.containsKey("serial_number")) {
                this.serialInput.setText(prefillData.get("serial_number"));
            }
            if (prefillData.containsKey("nama_toko")) {
                this.nameInput.setText(prefillData.get("nama_toko"));
            }
            if (prefillData.containsKey("alamat_toko")) {
                this.addressInput.setText(prefillData.get("alamat_toko"));
            }
            if (prefillData.containsKey("rt_rw_toko")) {
                this.rtRwInput.setText(prefillData.get("rt_rw_toko"));
            }
        }

        // Mode 1 makes this listener validate and submit instead of opening the dropdown.
        this.submitButton.setOnClickListener(new EdcFormClickListener(this, 1));
        return viewInflate;
    }

    @Override
    public final void H() {
        // base-class lifecycle flag
        L = true;
        // J saves only while listener is non-null, so once this runs J stops saving.
        this.listener = null;
    }

    @Override
    public final void J() {
        // base-class lifecycle flag
        L = true;
        // typeInput is used without a null check, so this assumes E has already run.
        this.typeInput.dismissDropDown();
        this.typeInput.clearFocus();

        if (this.listener != null) {
            // Saving here keeps what was entered as step 1, and E reads it back through
            // getStepData(1) when the form is built again.
            HashMap<String, String> data = collectFormData();
            ((NorbeBexActivity) this.listener).saveStepData(1, data);
        }
    }

    /**
     * The type text is trimmed inline, and the other four fields go through
     * EditTextHelper.putTrimmedText. These key names must match the ones E checks during prefill.
     */
    public final HashMap<String, String> collectFormData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("tipe_edc", this.typeInput.getText().toString().trim());
        EditTextHelper.putTrimmedText(this.serialInput, data, "serial_number");
        EditTextHelper.putTrimmedText(this.nameInput, data, "nama_toko");
        EditTextHelper.putTrimmedText(this.addressInput, data, "alamat_toko");
        EditTextHelper.putTrimmedText(this.rtRwInput, data, "rt_rw_toko");
        return data;
    }
}
