/*
 * Mode 0 only opens the type dropdown. Any other mode trims the type, name and address fields and
 * sets or clears an error on each. It calls the activity only when all three are filled, while
 * serial number and RT/RW are left unchecked.
 */
package norbebex;

import android.view.View;

import com.m23.qitakomgrosir.activity.NorbeBexActivity;

import java.util.HashMap;

/**
 * OnClickListener for EdcFormFragment.
 * mode 0: EDC type field click → showDropDown
 * other modes: validate the form and pass its data to the activity
 */
public final class EdcFormClickListener implements View.OnClickListener {

    public final int            mode;
    public final EdcFormFragment fragment;

    public EdcFormClickListener(EdcFormFragment fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.typeInput.showDropDown();
                return;
            default:
                EdcFormFragment frag = fragment;
                // All three fields are checked even after one fails, so every error shows at once
                // instead of only the first.
                boolean isValid = true;

                // Because of trim, input made only of spaces counts as empty and is rejected.
                String tipeEdc = frag.typeInput.getText().toString().trim();
                if (tipeEdc.isEmpty()) {
                    frag.typeLayout.setError(frag.u(2131951765));
                    isValid = false;
                } else {
                    // Passing null clears an error left from an earlier failed submit once the
                    // field is filled.
                    frag.typeLayout.setError(null);
                }

                String namaToko = frag.nameInput.getText().toString().trim();
                if (namaToko.isEmpty()) {
                    frag.nameLayout.setError(frag.u(2131951759));
                    isValid = false;
                } else {
                    frag.nameLayout.setError(null);
                }

                String alamatToko = frag.addressInput.getText().toString().trim();
                if (alamatToko.isEmpty()) {
                    // Unlike the two messages above, this error is a fixed literal rather than a
                    // lookup by resource number.
                    frag.addressLayout.setError("Alamat Toko harus diisi");
                    isValid = false;
                } else {
                    frag.addressLayout.setError(null);
                }

                if (isValid) {
                    // The map uses the same keys and step index 1 that EdcFormFragment uses for
                    // saving and prefill. The cast assumes the listener is a NorbeBexActivity.
                    HashMap data = frag.collectFormData();
                    ((NorbeBexActivity) frag.listener).setStepDataAndShow(1, data);
                }
        }
    }
}
