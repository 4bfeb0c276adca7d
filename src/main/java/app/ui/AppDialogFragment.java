package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The app's full-screen dialog fragments (operator picker, payment method picker): a DialogFragment
 * whose view comes from E(inflater, container) and whose detach runs H(); h0() dismisses it.
 */
public class AppDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses supply their view by overriding E, not onCreateView.
        return E(inflater, container);
    }

    /** Builds the content view; the plain dialog fragment has none. */
    public View E(LayoutInflater inflater, ViewGroup container) {
        // No saved state is passed on to the base method.
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onDetach() {
        H();
    }

    /** Runs when the fragment leaves its activity. */
    public void H() {
        // An override of H must still reach this call. A fragment whose onDetach skips the
        // parent's throws.
        super.onDetach();
    }

    /** Closes the dialog. */
    public void h0() {
        // dismiss closes the dialog and removes the fragment.
        dismiss();
    }
}
