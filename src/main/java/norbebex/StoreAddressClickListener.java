/*
 * Handles the clicks of the store-address form in StoreAddressFragment by action code: 0 opens the
 * market-distance list, 1 calls setCurrentItem(0) on the host activity's viewPager, and any other
 * value validates every field. Each check sets or clears the error on its own layout without
 * stopping early. Only a fully valid form is collected and passed to the host activity as step 2.
 */
package norbebex;

import android.util.Patterns;
import android.view.View;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;

import java.util.HashMap;

public final class StoreAddressClickListener implements View.OnClickListener {
    /**
     * StoreAddressFragment uses 0 for the dropdown, 1 for back and 2 for next, and any value other
     * than 0 or 1 falls through to validation.
     */
    public final int action;
    public final StoreAddressFragment fragment;

    /**
     * The fragment must already be attached, since actions 1 and 2 cast its stepListener to
     * NorbeBexActivity and would fail on null.
     */
    public StoreAddressClickListener(StoreAddressFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.marketDistanceInput.showDropDown();
                return;
            case 1:
                ((NorbeBexActivity) this.fragment.stepListener).viewPager.setCurrentItem(0);
                return;
            default:
                StoreAddressFragment storeFragment = this.fragment;
                // Any failed check sets this to false and nothing sets it back, so one failure
                // blocks the hand-off while the remaining fields still show their errors.
                boolean isValid = true;
                if (storeFragment.villageInput.getText().toString().trim().isEmpty()) {
                    storeFragment.villageLayout.setError("Desa/Kelurahan harus diisi");
                    isValid = false;
                } else {
                    storeFragment.villageLayout.setError(null);
                }
                if (storeFragment.districtInput.getText().toString().trim().isEmpty()) {
                    storeFragment.districtLayout.setError("Kecamatan harus diisi");
                    isValid = false;
                } else {
                    storeFragment.districtLayout.setError(null);
                }
                if (storeFragment.cityInput.getText().toString().trim().isEmpty()) {
                    storeFragment.cityLayout.setError("Kota/Kabupaten harus diisi");
                    isValid = false;
                } else {
                    storeFragment.cityLayout.setError(null);
                }
                if (storeFragment.provinceInput.getText().toString().trim().isEmpty()) {
                    storeFragment.provinceLayout.setError("Provinsi harus diisi");
                    isValid = false;
                } else {
                    storeFragment.provinceLayout.setError(null);
                }
                String postalCode = storeFragment.postalCodeInput.getText().toString().trim();
                // The value must be exactly five digits: "40115" passes, "4011" fails on length,
                // and "4O115" fails the digit match.
                if (postalCode.length() != 5 || !postalCode.matches("\\d+")) {
                    storeFragment.postalCodeLayout.setError(storeFragment.u(R.string.error_postal_code_format));
                    isValid = false;
                } else {
                    storeFragment.postalCodeLayout.setError(null);
                }
                // The dropdown text is checked like a typed field, so any non-blank text passes
                // this check, not only one of the listed options.
                if (storeFragment.marketDistanceInput.getText().toString().trim().isEmpty()) {
                    storeFragment.marketDistanceLayout.setError("Dekat dengan pasar harus dipilih");
                    isValid = false;
                } else {
                    storeFragment.marketDistanceLayout.setError(null);
                }
                if (storeFragment.businessDurationInput.getText().toString().trim().isEmpty()) {
                    storeFragment.businessDurationLayout.setError("Lama usaha harus diisi");
                    isValid = false;
                } else {
                    storeFragment.businessDurationLayout.setError(null);
                }
                if (storeFragment.businessFieldInput.getText().toString().trim().isEmpty()) {
                    storeFragment.businessFieldLayout.setError("Bidang usaha harus diisi");
                    isValid = false;
                } else {
                    storeFragment.businessFieldLayout.setError(null);
                }
                if (storeFragment.operatingDaysInput.getText().toString().trim().isEmpty()) {
                    storeFragment.operatingDaysLayout.setError("Hari operasional harus diisi");
                    isValid = false;
                } else {
                    storeFragment.operatingDaysLayout.setError(null);
                }
                if (storeFragment.operationalHoursInput.getText().toString().trim().isEmpty()) {
                    storeFragment.operatingHoursLayout.setError("Jam operasional harus diisi");
                    isValid = false;
                } else {
                    storeFragment.operatingHoursLayout.setError(null);
                }
                String phone = storeFragment.phoneInput.getText().toString().trim();
                // Only digits and plus signs are allowed, in any position and any number, so
                // "+6281234" passes, "0812-345" fails on the hyphen, and an empty value fails the
                // first test.
                if (phone.isEmpty() || !phone.matches("^[0-9+]+$")) {
                    storeFragment.phoneLayout.setError("Nomor telepon tidak valid");
                    isValid = false;
                } else {
                    storeFragment.phoneLayout.setError(null);
                }
                String email = storeFragment.emailInput.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    storeFragment.emailLayout.setError(storeFragment.u(R.string.error_invalid_email));
                    isValid = false;
                } else {
                    storeFragment.emailLayout.setError(null);
                }
                // Step index 2 must match the slot StoreAddressFragment reads in E and saves in J.
                if (isValid) {
                    HashMap<String, String> formData = storeFragment.collectFormData();
                    ((NorbeBexActivity) storeFragment.stepListener).setStepDataAndShow(2, formData);
                    return;
                }
                return;
        }
    }
}
