/*
 * Runs the OTP entry screen: five boxes collected in otpFields each get a text watcher and a key
 * listener, OtpActionListener handles the buttons, and validateAndSubmit joins the boxes into one
 * code sent to LoginActivity on a background thread. The mode is fixed in onCreate from the
 * arguments and read once in onCreateView.
 */
package app.otp;

import app.handler.IndexedCallback;
import app.listeners.FilterTextWatcher;
import app.listeners.TaskRunner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import app.ui.dialog.DialogHelper;

/**
 * Five-box OTP entry screen; the host activity must implement OtpFragmentListener, and mode 2 also shows
 * a number to copy or message on WhatsApp.
 */
public class OtpFragment extends Fragment {

    public OtpFragmentListener listener;
    public Context context;

    public ImageButton backButton;
    public MaterialButton verifyButton;
    public MaterialButton whatsappButton;

    public TextView phoneNumberText;
    public TextView resendText;
    public TextView copyHintText;

    public MaterialCardView copyCard;
    public ImageButton copyButton;

    public TextInputEditText otpInput1;
    public TextInputEditText otpInput2;
    public TextInputEditText otpInput3;
    public TextInputEditText otpInput4;
    public TextInputEditText otpInput5;

    /**
     * Ordered list of the five boxes; index i matches the index given to that box's watcher and
     * key listener, and OtpKeyListener relies on this order to step back.
     */
    public final ArrayList<TextInputEditText> otpFields = new ArrayList<>();
    public String phoneNumber;
    /**
     * 1 by default; only onCreate sets 2, so it must run before onCreateView reads it.
     */
    public int mode = 1;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OtpFragmentListener) {
            // Later cast to LoginActivity in validateAndSubmit and OtpActionListener, so those
            // paths need that activity as host.
            listener = (OtpFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + "Doesn't Implement OtpFragmentListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The mode depends on the key being present, not on its value, so a present null value
        // still gives mode 2 with a null number.
        if (getArguments() != null && getArguments().containsKey("nomorcenter")) {
            phoneNumber = getArguments().getString("nomorcenter");
            mode = 2;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);

        otpInput1 = view.findViewById(R.id.et_otp_1);
        otpInput2 = view.findViewById(R.id.et_otp_2);
        otpInput3 = view.findViewById(R.id.et_otp_3);
        otpInput4 = view.findViewById(R.id.et_otp_4);
        otpInput5 = view.findViewById(R.id.et_otp_5);
        verifyButton = view.findViewById(R.id.btn_verifikasi);
        whatsappButton = view.findViewById(R.id.btn_whatsapp);
        resendText = view.findViewById(R.id.btn_resend);

        copyHintText = view.findViewById(R.id.tv_copy_hint);
        backButton = view.findViewById(R.id.btnBack);
        copyCard = view.findViewById(R.id.copy_card);
        phoneNumberText = view.findViewById(R.id.tv_number);
        copyButton = view.findViewById(R.id.btn_copy);


        // The list outlives the view, so recreating the view without clearing would append five
        // more boxes and shift every index lookup.
        otpFields.clear();
        otpFields.add(otpInput1);
        otpFields.add(otpInput2);
        otpFields.add(otpInput3);
        otpFields.add(otpInput4);
        otpFields.add(otpInput5);

        otpFields.get(0).requestFocus();
        AppUtils.styleButton(context, verifyButton);
        for (int i = 0; i < otpFields.size(); i++) {
            FilterTextWatcher watcher = new FilterTextWatcher();
            // Each watcher gets the box index with this fragment, the same pairing OtpKeyListener
            // receives.
            watcher.callback = new IndexedCallback(i, this);
            otpFields.get(i).addTextChangedListener(watcher);
            otpFields.get(i).setOnKeyListener(new OtpKeyListener(this, i));
        }

        if (mode == 2) {
            copyCard.setVisibility(View.VISIBLE);
            whatsappButton.setVisibility(View.VISIBLE);
            copyHintText.setVisibility(View.VISIBLE);
            // Groups of four, e.g. "081234567890" becomes "0812 3456 7890".
            phoneNumberText.setText(spacePhoneNumber(phoneNumber, 4));
            copyCard.setOnClickListener(new OtpActionListener(this, 0));
            copyButton.setOnClickListener(new OtpActionListener(this, 1));
        }

        verifyButton.setOnClickListener(new OtpActionListener(this, 2));
        // The WhatsApp listener is attached in every mode, but only mode 2 makes its button
        // visible here.
        whatsappButton.setOnClickListener(new OtpActionListener(this, 3));
        backButton.setOnClickListener(new OtpActionListener(this, 4));

        return view;
    }

    private static String spacePhoneNumber(String number, int groupSize) {
        try {
            // Each full run of groupSize characters gets a trailing space, trim removes the one
            // after a final full group, and a shorter tail stays unspaced, e.g. "12345" with 4
            // gives "1234 5"; a null number raises NullPointerException.
            return number.replaceAll("(.{" + groupSize + "})", "$1 ").trim();
        } catch (Exception e) {
            // Show the number unformatted
            return number;
        }
    }

    public static void copyPhoneNumber(OtpFragment fragment) {
        // Copies phoneNumber as plain text under a fixed label, then confirms with a short toast.
        ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData otpClipData = ClipData.newPlainText("nomor whatsapp", fragment.phoneNumber);
        clipboard.setPrimaryClip(otpClipData);
        Toast.makeText(fragment.context, "Nomor berhasil disalin!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the host.
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public static void validateAndSubmit(OtpFragment fragment, DialogHelper loadingScreen) {
        ArrayList<String> resultArray = new ArrayList<>();
        ArrayList<TextInputEditText> fields = fragment.otpFields;
        for (TextInputEditText field : fields) {
            // A box counts as empty only when its text is non-null and of length zero, and each
            // empty box gets its own error.
            if (field.getText() != null && field.getText().toString().length() == 0) {
                String error = "Tidak Boleh Kosong";
                field.setError(error);
                resultArray.add(error);
            }
        }
        // resultArray only counts errors; one error is enough to stop submission.
        if (resultArray.size() == 0) {
            OtpFragmentListener listener = fragment.listener;
            StringBuilder sb = new StringBuilder();

            for (TextInputEditText field : fields) {
                // Appends the boxes in list order, e.g. 1, 2, 3, 4, 5 gives "12345".
                sb.append(field.getText());
            }

            String otpCode = sb.toString();
            LoginActivity activity = (LoginActivity) listener;

            // The check and join run on the calling thread; TaskRunner with the code, the loading
            // dialog and 0 runs on a new thread.
            new Thread(new TaskRunner(activity, otpCode, loadingScreen, 0)).start();
        } else {
            // Nothing is submitted, so the dialog passed in is dismissed here.
            loadingScreen.dismissDialog();
        }
    }
}
