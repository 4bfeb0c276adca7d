/*
 * Builds and fills the store-address step of a multi-step form and keeps its values in step slot 2
 * of the host activity. onAttach keeps the context and requires an EdcStepFragmentInterface. E
 * inflates the layout, finds every field, sets up the market-distance list and the back and next
 * listeners, then pre-fills from the activity's step 2 map or else from the "existing_data" entry
 * of o. J closes the list and, while stepListener is set, saves collectFormData under step 2; H
 * clears stepListener so later saves are skipped. The keys that E reads and collectFormData writes
 * must match for values to round-trip.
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

public class StoreAddressFragment extends t_2 {

    /**
     * This is assigned in onAttach and nulled in H, and every use casts it to NorbeBexActivity, so
     * the host must be of that type.
     */
    public EdcStepFragmentInterface stepListener;
    /**
     * E uses this for button styling and the dropdown adapter, so E depends on onAttach having run
     * first.
     */
    public Context context;

    public TextInputLayout villageLayout, districtLayout, cityLayout, provinceLayout, postalCodeLayout;
    public TextInputEditText villageInput, districtInput, cityInput, provinceInput, postalCodeInput;

    public AutoCompleteTextView marketDistanceInput;
    public TextInputLayout marketDistanceLayout;
    public TextInputLayout businessDurationLayout;
    public TextInputLayout businessFieldLayout;
    public TextInputEditText businessDurationInput;
    public TextInputEditText businessFieldInput;

    public TextInputLayout operatingDaysLayout;
    public TextInputEditText operatingDaysInput;
    public TextInputLayout operatingHoursLayout;
    /**
     * This is paired with operatingHoursLayout, and StoreAddressClickListener shows this field's
     * error on that layout.
     */
    public TextInputEditText operationalHoursInput;

    public TextInputLayout phoneLayout;
    public TextInputEditText phoneInput;
    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;
    public MaterialButton backButton;
    public MaterialButton nextButton;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof EdcStepFragmentInterface) {
            stepListener = (EdcStepFragmentInterface) context;
        } else {
            // A host without the interface fails here at attach, before any code casts
            // stepListener.
            throw new RuntimeException(context.toString() + " must implement EdcStepFragmentInterface");
        }
    }

    @Override
    public final void H() {
        L = true;
        // Once this is null, J saves nothing.
        stepListener = null;
    }


    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.edc_registration_store_address, container, false);

        villageLayout = view.findViewById(R.id.villageLayout);
        villageInput = view.findViewById(R.id.villageInput);
        districtLayout = view.findViewById(R.id.districtLayout);
        districtInput = view.findViewById(R.id.districtInput);
        cityLayout = view.findViewById(R.id.cityLayout);
        cityInput = view.findViewById(R.id.cityInput);
        provinceLayout = view.findViewById(R.id.provinceLayout);
        provinceInput = view.findViewById(R.id.provinceInput);
        postalCodeLayout = view.findViewById(R.id.postalCodeLayout);
        postalCodeInput = view.findViewById(R.id.postalCodeInput);
        marketDistanceLayout = view.findViewById(R.id.marketDistanceLayout);
        marketDistanceInput = view.findViewById(R.id.marketDistanceInput);
        businessDurationLayout = view.findViewById(R.id.businessDurationLayout);
        businessDurationInput = view.findViewById(R.id.businessDurationInput);
        businessFieldLayout = view.findViewById(R.id.businessFieldLayout);
        businessFieldInput = view.findViewById(R.id.businessFieldInput);
        operatingDaysLayout = view.findViewById(R.id.operatingDaysLayout);
        operatingDaysInput = view.findViewById(R.id.operatingDaysInput);
        operatingHoursLayout = view.findViewById(R.id.operatingHoursLayout);
        operationalHoursInput = view.findViewById(R.id.operationalHoursInput);
        phoneLayout = view.findViewById(R.id.phoneLayout);
        phoneInput = view.findViewById(R.id.phoneInput);
        emailLayout = view.findViewById(R.id.emailLayout);
        emailInput = view.findViewById(R.id.emailInput);
        backButton = view.findViewById(R.id.btnBack);
        nextButton = view.findViewById(R.id.btnNext);

        MaterialButton[] buttons = {backButton, nextButton};
        // This relies on the context stored by onAttach.
        AppUtils.styleButtons(context, buttons);

        // Setup dropdown: Dekat dengan Pasar
        String[] marketDistanceOptions = {
                "0 - 10 Meter",
                "11 - 50 Meter",
                "> 51 Meter"
        };
        DropdownAdapter marketDistanceAdapter = new DropdownAdapter(
                context, marketDistanceOptions, marketDistanceOptions, 1);
        marketDistanceInput.setAdapter(marketDistanceAdapter);
        marketDistanceInput.setThreshold(0);
        marketDistanceInput.setOnFocusChangeListener(new DropdownFocusListener(1, this));
        // A click goes through StoreAddressClickListener action 0, which calls showDropDown so the
        // options appear without typing.
        marketDistanceInput.setOnClickListener(new StoreAddressClickListener(this, 0));

        // A stepListener cleared by H leaves activity null, so the code falls through to the
        // "existing_data" source.
        NorbeBexActivity activity = (NorbeBexActivity) stepListener;

        HashMap<String, String> dataToPopulate = null;
        if (activity != null) {
            dataToPopulate = activity.getStepData(2);
        }
        // An empty saved map counts as no data, so it does not hide values carried in o.
        if (dataToPopulate == null || dataToPopulate.isEmpty()) {
            if (o != null && o.containsKey("existing_data")) {
                dataToPopulate = (HashMap<String, String>) o.getSerializable("existing_data");
            }
        }
        // Every field is assigned even when its key is missing, and the dropdown text is set with
        // filtering off so pre-filling does not open the list.
        if (dataToPopulate != null) {
            villageInput.setText(dataToPopulate.get("desa_kelurahan_toko"));
            districtInput.setText(dataToPopulate.get("kecamatan_toko"));
            cityInput.setText(dataToPopulate.get("kota_kabupaten_toko"));
            provinceInput.setText(dataToPopulate.get("provinsi_toko"));
            postalCodeInput.setText(dataToPopulate.get("kode_pos_toko"));
            marketDistanceInput.setText(dataToPopulate.get("dekat_dengan_pasar"), false);
            businessDurationInput.setText(dataToPopulate.get("lama_usaha"));
            businessFieldInput.setText(dataToPopulate.get("bidang_usaha"));
            operatingDaysInput.setText(dataToPopulate.get("hari_operasional_toko"));
            operationalHoursInput.setText(dataToPopulate.get("jam_operasional_toko"));
            phoneInput.setText(dataToPopulate.get("telp"));
            emailInput.setText(dataToPopulate.get("email"));
        }

        // Back uses action 1 and next uses action 2 of StoreAddressClickListener; both are
        // attached only after pre-fill.
        backButton.setOnClickListener(new StoreAddressClickListener(this, 1));
        nextButton.setOnClickListener(new StoreAddressClickListener(this, 2));


        return view;
    }

    @Override
    public final void J() {
        L = true;
        // The list is closed and focus dropped before the fields are read.
        marketDistanceInput.dismissDropDown();
        marketDistanceInput.clearFocus();

        // This is skipped after H has cleared stepListener; otherwise the current values are saved
        // under step 2 whether or not they would pass StoreAddressClickListener's checks.
        if (stepListener != null) {
            HashMap<String, String> currentStepData = collectFormData();
            NorbeBexActivity activity = (NorbeBexActivity) stepListener;
            activity.saveStepData(2, currentStepData);
        }
    }

    /**
     * Market distance is read from the AutoCompleteTextView and always put, trimmed, under
     * dekat_dengan_pasar, while the rest go through EditTextHelper.putText. Both J and the
     * next-button hand-off in StoreAddressClickListener use this map.
     */
    public final HashMap<String, String> collectFormData() {
        HashMap<String, String> formData = new HashMap<>();
        EditTextHelper.putText(villageInput, formData, "desa_kelurahan_toko");
        EditTextHelper.putText(districtInput, formData, "kecamatan_toko");
        EditTextHelper.putText(cityInput, formData, "kota_kabupaten_toko");
        EditTextHelper.putText(provinceInput, formData, "provinsi_toko");
        EditTextHelper.putText(postalCodeInput, formData, "kode_pos_toko");
        formData.put("dekat_dengan_pasar", marketDistanceInput.getText().toString().trim());
        EditTextHelper.putText(businessDurationInput, formData, "lama_usaha");
        EditTextHelper.putText(businessFieldInput, formData, "bidang_usaha");
        EditTextHelper.putText(operatingDaysInput, formData, "hari_operasional_toko");
        EditTextHelper.putText(operationalHoursInput, formData, "jam_operasional_toko");
        EditTextHelper.putText(phoneInput, formData, "telp");
        EditTextHelper.putText(emailInput, formData, "email");
        return formData;
    }
}
