/*
 * Handles the clicks of the personal-data form in PersonalDataFragment, choosing the behaviour
 * from the action code fixed at construction: 0 opens the gender list, 1 calls setCurrentItem(1)
 * on the host activity's viewPager, and any other value validates the form. Validation reads the
 * fragment's views directly and marks or clears an error on each required field's layout. Only
 * when every check passes does it hand the fragment's collected map to the host activity as step
 * 3.
 */
package norbebex;

import android.view.View;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;

import java.util.HashMap;

public final class PersonalDataClickListener implements View.OnClickListener {
    /**
     * The fragment wires 0 to the gender field, 1 to the back button and 2 to the next button; any
     * value other than 0 or 1 runs validation.
     */
    public final int action;
    public final PersonalDataFragment fragment;

    public PersonalDataClickListener(PersonalDataFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.genderInput.showDropDown();
                return;
            case 1:
                ((NorbeBexActivity) this.fragment.stepListener).viewPager.setCurrentItem(1);
                return;
            default:
                PersonalDataFragment personalFragment = this.fragment;
                // Every check runs even after one fails, so all wrong fields show their errors in
                // one tap; isValid only records whether any check failed.
                boolean isValid = true;

                // A 16-digit value such as "3201234567890123" passes; "320123456789012A" has
                // length 16 but fails the whole-string digit match; a 15-digit value fails on
                // length before the regex is tried.
                String idNumber = personalFragment.idNumberInput.getText().toString().trim();
                if (idNumber.length() != 16 || !idNumber.matches("\\d+")) {
                    personalFragment.idNumberLayout.setError(personalFragment.u(R.string.error_id_number_format));
                    isValid = false;
                } else {
                    // Clearing the error on success removes a message left over from an earlier
                    // failed tap.
                    personalFragment.idNumberLayout.setError(null);
                }

                // Trimming first means a value made only of spaces counts as empty.
                if (personalFragment.genderInput.getText().toString().trim().isEmpty()) {
                    personalFragment.genderLayout.setError("Jenis kelamin harus dipilih");
                    isValid = false;
                } else {
                    personalFragment.genderLayout.setError(null);
                }

                if (personalFragment.religionInput.getText().toString().trim().isEmpty()) {
                    personalFragment.religionLayout.setError("Agama harus diisi");
                    isValid = false;
                } else {
                    personalFragment.religionLayout.setError(null);
                }

                if (personalFragment.occupationInput.getText().toString().trim().isEmpty()) {
                    personalFragment.occupationLayout.setError("Pekerjaan harus diisi");
                    isValid = false;
                } else {
                    personalFragment.occupationLayout.setError(null);
                }

                if (personalFragment.ownerNameInput.getText().toString().trim().isEmpty()) {
                    personalFragment.ownerNameLayout.setError("Nama pemilik harus diisi");
                    isValid = false;
                } else {
                    personalFragment.ownerNameLayout.setError(null);
                }

                if (personalFragment.birthPlaceDateInput.getText().toString().trim().isEmpty()) {
                    personalFragment.birthPlaceDateLayout.setError("Tempat, tanggal lahir harus diisi");
                    isValid = false;
                } else {
                    personalFragment.birthPlaceDateLayout.setError(null);
                }

                if (personalFragment.idAddressInput.getText().toString().trim().isEmpty()) {
                    personalFragment.idAddressLayout.setError("Alamat KTP harus diisi");
                    isValid = false;
                } else {
                    personalFragment.idAddressLayout.setError(null);
                }

                String postalCode = personalFragment.postalCodeInput.getText().toString().trim();
                // This uses the same rule as the id number with length 5, so "12345" passes while
                // "1234" and "12a45" fail.
                if (postalCode.length() != 5 || !postalCode.matches("\\d+")) {
                    personalFragment.postalCodeLayout.setError(personalFragment.u(R.string.error_postal_code_format));
                    isValid = false;
                } else {
                    personalFragment.postalCodeLayout.setError(null);
                }

                if (personalFragment.nobuAccountInput.getText().toString().trim().isEmpty()) {
                    personalFragment.nobuAccountLayout.setError("Nomor rekening NOBU harus diisi");
                    isValid = false;
                } else {
                    personalFragment.nobuAccountLayout.setError(null);
                }

                if (personalFragment.accountHolderInput.getText().toString().trim().isEmpty()) {
                    personalFragment.accountHolderLayout.setError("Nama pemilik rekening harus diisi");
                    isValid = false;
                } else {
                    personalFragment.accountHolderLayout.setError(null);
                }

                // Nothing is handed over while any field has an error, and step index 3 must match
                // the slot PersonalDataFragment reads and saves.
                if (isValid) {
                    HashMap<String, String> formData = personalFragment.collectFormData();
                    ((NorbeBexActivity) personalFragment.stepListener).setStepDataAndShow(3, formData);
                }
                break;
        }
    }
}
