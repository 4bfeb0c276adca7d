package app.callback2;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A step with one number field and a submit button: the number, once at least 4 digits, goes to
 * the listener (TransaksiClickListener 1).
 */
public abstract class InputFragment extends Fragment {
    public TextInputLayout input;
    /**
     * The submit click calls this with the number, so it must be set before the button can be
     * clicked.
     */
    public PaymentMethodHolder listener;
}
