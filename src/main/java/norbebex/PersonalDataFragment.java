/*
 * Builds and fills the personal-data step of a multi-step form and keeps its values in step slot 3
 * of the host activity. onAttach stores the context and requires it to be an
 * EdcStepFragmentInterface. E inflates the layout, finds the views, sets up the gender list and
 * the back and next listeners, then pre-fills the fields from the activity's step 3 map or,
 * failing that, from the "existing_data" entry of o. J closes the gender list and saves
 * collectFormData under step 3, and H drops stepListener so later J calls skip the save. The keys
 * that E reads and collectFormData writes must stay the same for values to round-trip.
 */
package norbebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

import edcstep.EdcStepFragmentInterface;
import helpers.EditTextHelper;

public class PersonalDataFragment extends t_2 {

    /**
     * This is set in onAttach and cleared in H, and E, J and PersonalDataClickListener all cast it
     * to NorbeBexActivity, so the host must be of that type.
     */
    public EdcStepFragmentInterface stepListener;
    /**
     * This is kept from onAttach for E, which needs it to style the buttons and build the gender
     * adapter, so E must run after attach.
     */
    public Context context;

    // Views
    public TextInputLayout idNumberLayout, nobuAccountLayout, religionLayout, occupationLayout, genderLayout,
            ownerNameLayout, birthPlaceDateLayout, idAddressLayout, accountHolderLayout, postalCodeLayout;
    /**
     * npwpInput and altAccountInput are pre-filled and collected, but PersonalDataClickListener
     * does not validate them.
     */
    public TextInputEditText idNumberInput, npwpInput, religionInput, occupationInput, nobuAccountInput,
            ownerNameInput, birthPlaceDateInput, idAddressInput, accountHolderInput, postalCodeInput, altAccountInput;
    public AutoCompleteTextView genderInput;
    public MaterialButton nextButton, backButton;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof EdcStepFragmentInterface) {
            stepListener = (EdcStepFragmentInterface) context;
        } else {
            // A host without the interface stops here at attach instead of failing later at the
            // first use of stepListener.
            throw new RuntimeException(context.toString() + " must implement EdcStepFragmentInterface");
        }
    }

    @Override
    public final void H() {
        L = true;
        // J checks for this null and then skips saving.
        stepListener = null;
    }


    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.edc_registration_personal_data, container, false);

        idNumberLayout = view.findViewById(R.id.idNumberLayout);
        idNumberInput = view.findViewById(R.id.idNumberInput);
        TextInputLayout npwpLayout = view.findViewById(R.id.npwpLayout);
        npwpInput = view.findViewById(R.id.npwpInput);
        genderLayout = view.findViewById(R.id.genderLayout);
        genderInput = view.findViewById(R.id.genderInput); // AutoCompleteTextView for gender
        religionLayout = view.findViewById(R.id.religionLayout);
        religionInput = view.findViewById(R.id.religionInput);
        occupationLayout = view.findViewById(R.id.occupationLayout);
        occupationInput = view.findViewById(R.id.occupationInput);
        ownerNameLayout = view.findViewById(R.id.ownerNameLayout);
        ownerNameInput = view.findViewById(R.id.ownerNameInput);
        birthPlaceDateLayout = view.findViewById(R.id.birthPlaceDateLayout);
        birthPlaceDateInput = view.findViewById(R.id.birthPlaceDateInput);
        idAddressLayout = view.findViewById(R.id.idAddressLayout);
        idAddressInput = view.findViewById(R.id.idAddressInput);
        postalCodeLayout = view.findViewById(R.id.postalCodeLayout);
        postalCodeInput = view.findViewById(R.id.postalCodeInput);
        nobuAccountLayout = view.findViewById(R.id.nobuAccountLayout);
        nobuAccountInput = view.findViewById(R.id.nobuAccountInput);
        TextInputLayout altAccountLayout = view.findViewById(R.id.altAccountLayout);
        altAccountInput = view.findViewById(R.id.altAccountInput);
        accountHolderLayout = view.findViewById(R.id.accountHolderLayout);
        accountHolderInput = view.findViewById(R.id.accountHolderInput);

        backButton = view.findViewById(R.id.btnBack);
        nextButton = view.findViewById(R.id.btnNext);

        MaterialButton[] buttons = {backButton, nextButton};
        // This relies on the context stored by onAttach.
        AppUtils.styleButtons(context, buttons);

        String[] genderOptions = {"Laki-laki", "Perempuan"};
        DropdownAdapter genderAdapter = new DropdownAdapter(
                context, genderOptions, genderOptions, 2);
        genderInput.setAdapter(genderAdapter);
        genderInput.setThreshold(0);
        genderInput.setOnFocusChangeListener(new DropdownFocusListener(2, PersonalDataFragment.this));
        // A click goes through PersonalDataClickListener action 0, which calls showDropDown so the
        // options appear without typing.
        genderInput.setOnClickListener(new PersonalDataClickListener(this, 0));

        // stepListener is null once H has run, which leaves activity null and sends the code to
        // the fallback source.
        NorbeBexActivity activity = (NorbeBexActivity) stepListener;

        HashMap<String, String> dataToPopulate = null;
        if (activity != null) {
            dataToPopulate = activity.getStepData(3);
        }
        // Fallback to data passed via arguments if activity data is null or empty
        if (dataToPopulate == null || dataToPopulate.isEmpty()) {
            // An empty map from the activity is treated like none, so a step saved empty still
            // falls back to "existing_data".
            if (o != null && o.containsKey("existing_data")) {
                dataToPopulate = (HashMap<String, String>) o.getSerializable("existing_data");
            }
        }

        // Every field is assigned even when its key is missing from the map, and the gender text
        // is set with filtering off so pre-filling does not open the list.
        if (dataToPopulate != null) {
            idNumberInput.setText(dataToPopulate.get("no_ktp"));
            npwpInput.setText(dataToPopulate.get("npwp"));
            genderInput.setText(dataToPopulate.get("jenis_kelamin"), false);
            religionInput.setText(dataToPopulate.get("agama"));
            occupationInput.setText(dataToPopulate.get("data_pekerjaan_sesuai_ktp"));
            ownerNameInput.setText(dataToPopulate.get("nama_pemilik_sesuai_ktp"));
            birthPlaceDateInput.setText(dataToPopulate.get("tempat_tanggal_lahir"));
            idAddressInput.setText(dataToPopulate.get("alamat_ktp"));
            postalCodeInput.setText(dataToPopulate.get("kode_pos_ktp"));
            nobuAccountInput.setText(dataToPopulate.get("no_rekening_nobu"));
            altAccountInput.setText(dataToPopulate.get("no_rekening_alt"));
            accountHolderInput.setText(dataToPopulate.get("nama_pemilik_rek"));

        }

        // Listeners are attached after pre-fill: action 1 goes back, and action 2 validates and
        // hands the data on.
        backButton.setOnClickListener(new PersonalDataClickListener(this, 1));
        nextButton.setOnClickListener(new PersonalDataClickListener(this, 2));

        return view;
    }

    @Override
    public final void J() {
        L = true;
        // The gender list is closed and its focus cleared before the field values are read and
        // saved.
        genderInput.dismissDropDown();
        genderInput.clearFocus();

        // After H this is null and nothing is saved; otherwise the current values are saved under
        // step 3 whether or not they would pass validation.
        if (stepListener != null) {
            HashMap<String, String> currentStepData = collectFormData();
            NorbeBexActivity activity = (NorbeBexActivity) stepListener;
            activity.saveStepData(3, currentStepData);
        }
    }

    /**
     * Gender is read straight from the AutoCompleteTextView and always put, trimmed, under
     * jenis_kelamin, while the other fields go through EditTextHelper.putText. The same map feeds
     * both J's save and the next-button hand-off, so its keys must match those E reads.
     */
    public final HashMap<String, String> collectFormData() {
        HashMap<String, String> formData = new HashMap<>();
        EditTextHelper.putText(idNumberInput, formData, "no_ktp");
        EditTextHelper.putText(npwpInput, formData, "npwp");
        formData.put("jenis_kelamin", genderInput.getText().toString().trim());
        EditTextHelper.putText(religionInput, formData, "agama");
        EditTextHelper.putText(occupationInput, formData, "data_pekerjaan_sesuai_ktp");
        EditTextHelper.putText(ownerNameInput, formData, "nama_pemilik_sesuai_ktp");
        EditTextHelper.putText(birthPlaceDateInput, formData, "tempat_tanggal_lahir");
        EditTextHelper.putText(idAddressInput, formData, "alamat_ktp");
        EditTextHelper.putText(postalCodeInput, formData, "kode_pos_ktp");
        EditTextHelper.putText(nobuAccountInput, formData, "no_rekening_nobu");
        EditTextHelper.putText(altAccountInput, formData, "no_rekening_alt"); // Optional
        EditTextHelper.putText(accountHolderInput, formData, "nama_pemilik_rek");
        return formData;
    }
}
