/*
 * Collects a phone number for login and passes control to its host through LoginClickListener.
 * onAttach requires the host to implement PhoneNumberListener and keeps it in listener.
 * onCreateView styles the submit and skip buttons, attaches a spacing text watcher to the field,
 * and gives the buttons ids 0 and 1. onDetach clears listener again.
 */
package app.otp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.CardNumberTextWatcher;

public class PhoneNumberFragment extends Fragment {

    public TextView infoText;
    public Context context;
    public PhoneNumberListener listener;
    public MaterialButton submitButton, skipButton;
    public TextInputEditText phoneInput;

    public PhoneNumberFragment() { }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Checking here makes a host without PhoneNumberListener fail as soon as the fragment is
        // attached, rather than when a button is pressed.
        if (context instanceof PhoneNumberListener) {
            this.listener = (PhoneNumberListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + "Doesn't implement NomorFragmentListener");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nomor, container, false);

        phoneInput = view.findViewById(R.id.nomor);
        submitButton = view.findViewById(R.id.submit);
        skipButton = view.findViewById(R.id.skip);
        infoText = view.findViewById(R.id.teks_info_login);
        AppUtils.styleButton(context, submitButton);
        AppUtils.styleOutlineButton(context, skipButton);

        CardNumberTextWatcher watcher = new CardNumberTextWatcher();
        // The watcher starts from an empty field and groups the typed digits in fours with spaces,
        // which is why submit removes spaces afterwards.
        watcher.previousLength = 0;
        watcher.editText = phoneInput;
        phoneInput.addTextChangedListener(watcher);

        // LoginClickListener reads phoneInput and listener when a button is pressed. These are set
        // here and in onAttach, so both are in place before any press.
        submitButton.setOnClickListener(new LoginClickListener(this, 0));
        skipButton.setOnClickListener(new LoginClickListener(this, 1));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the activity after detaching; a press handled
        // after this would find listener null.
        this.listener = null;
    }
}
