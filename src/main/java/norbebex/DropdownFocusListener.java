package norbebex;

import android.view.View;

import androidx.fragment.app.t_2;

/**
 * OnFocusChangeListener that opens a dropdown when its field gains focus.
 * mode 0 → EdcFormFragment: showDropDown on typeInput.
 * mode 1 → StoreAddressFragment: showDropDown on marketDistanceInput.
 * other modes → PersonalDataFragment: showDropDown on genderInput.
 */
public final class DropdownFocusListener implements View.OnFocusChangeListener {

    public final int    mode;
    public final t_2 fragment;

    public DropdownFocusListener(int mode, t_2 fragment) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The fragment must be of the mode's class, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                // Losing focus leaves the dropdown as it is.
                if (hasFocus) {
                    ((EdcFormFragment) fragment).typeInput.showDropDown();
                }
                break;
            case 1:
                if (hasFocus) {
                    ((StoreAddressFragment) fragment).marketDistanceInput.showDropDown();
                }
                break;
            default:
                if (hasFocus) {
                    ((PersonalDataFragment) fragment).genderInput.showDropDown();
                }
        }
    }
}
