/*
 * Lets the user pick how an OTP is delivered for a phone number passed in the "nomor" argument.
 * The host must implement PilihOtpListener; the two cards and the back button share
 * OtpChoiceListener with indexes 0, 1 and 2, which reaches the host through the listener field.
 */
package app.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;

public class OtpChoiceFragment extends Fragment {

    public Context context;
    public String phoneNumber = "";

    public PilihOtpListener listener;

    public ImageButton backButton;

    public MaterialCardView smsCard;
    public MaterialCardView whatsappCard;

    public TextView maskedPhoneText;
    public TextView phoneText;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails on attach when the host lacks the interface, so listener is non-null for the whole
        // attached period.
        if (context instanceof PilihOtpListener) {
            listener = (PilihOtpListener) context;
        } else {
            throw new RuntimeException(context.toString() + "Doesn't Implement PilihOtpListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is missing, which replaces the empty
            // default.
            phoneNumber = getArguments().getString("nomor");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pilih_otp, container, false);

        backButton = view.findViewById(R.id.btnBack);
        smsCard = view.findViewById(R.id.cv_pesan);
        whatsappCard = view.findViewById(R.id.cv_wa);
        maskedPhoneText = view.findViewById(R.id.tv_nomortersensor);
        phoneText = view.findViewById(R.id.tv_nomor);
        // Both text views receive the same unaltered number.
        maskedPhoneText.setText(phoneNumber);
        phoneText.setText(phoneNumber);

        smsCard.setOnClickListener(new OtpChoiceListener(this, 0));
        whatsappCard.setOnClickListener(new OtpChoiceListener(this, 1));
        backButton.setOnClickListener(new OtpChoiceListener(this, 2));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so OtpChoiceListener's null checks skip the host call after detach.
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
