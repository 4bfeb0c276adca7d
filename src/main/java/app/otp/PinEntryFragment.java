/*
 * PIN entry dialog with an on-screen keypad and optional biometric unlock. The keypad adapter
 * passes key presses to a KeypadListener whose shared KeyInputTarget holds an InputConnection
 * taken from the PIN field, and the system soft keyboard is suppressed. The toolbar navigation,
 * confirm and biometric buttons all delegate to BiometricDialogClickListener, with codes 0, 1 and
 * 2. On each resume, if biometrics are enabled and the encrypted preferences hold a non-empty PIN,
 * the biometric prompt opens, and its results go to BiometricAuthCallback. The result listener
 * comes from the host context only when none was set before attach.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeSectionAdapter;
import app.transaction.BiometricAvailabilityChecker;
import common.HandlerExecutor;
import compat.MainExecutorCompat;
import app.dialogs.KeypadListener;
import app.keyboard.KeyInputTarget;
import host.PinListener;
import prompt.BiometricPromptInfoBuilder;
import loading.LoadingHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.NonScrollGridLayoutManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;

public class PinEntryFragment extends DialogFragment {
    /**
     * Receives the outcome; a value assigned before onAttach takes precedence over the host
     * context.
     */
    public PinListener listener;
    /**
     * Controls both the biometric button and the automatic prompt in onResume; it must be set
     * before onCreateView to hide the button.
     */
    public Boolean biometricEnabled;

    /**
     * Created lazily by the first showBiometricPrompt call and reused after that.
     */
    public BiometricAvailabilityChecker biometricHelper;

    public TextInputEditText pinInput;
    public RecyclerView keypadList;
    public MaterialButton confirmButton, biometricButton;
    public MaterialToolbar toolbar;
    public Context appContext;
    public LoadingHelper loadingHelper;
    /**
     * Recomputed on each resume while biometrics are enabled; if the encrypted read throws, it
     * keeps its previous value.
     */
    public boolean hasStoredPin = false;

    public PinEntryFragment() {
        biometricEnabled = true;
    }

    @Override
    public final void onAttach(Context context) {
        appContext = context;
        super.onAttach(context);
        // Adopts the host only when no listener was injected, so a caller-supplied listener
        // survives attach.
        if (appContext instanceof PinListener && listener == null) {
            listener = (PinListener) appContext;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132017452);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558548, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        pinInput = view.findViewById(R.id.cetakPin);
        keypadList = view.findViewById(R.id.listviewKeypad);
        confirmButton = view.findViewById(R.id.cetakBtnRequest);
        biometricButton = view.findViewById(R.id.btnBiometric);

        // Keeps the system keyboard closed on focus, so digits arrive only through the on-screen
        // keypad.
        pinInput.setShowSoftInputOnFocus(false);
        toolbar.setTitle(getString(2131952081));

        KeyInputTarget config = new KeyInputTarget(2, false);
        keypadList.setHasFixedSize(true);
        KeypadListener keyListener = new KeypadListener(20, config);
        HomeSectionAdapter keypadAdapter = new HomeSectionAdapter(5);
        // Twelve labels fill the three-column grid set below as four rows: the blank entry sits
        // under 7, and "<" sits to the right of 0.
        keypadAdapter.extras = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<"};
        keypadAdapter.items = appContext;
        keypadAdapter.loading = keyListener;
        keypadList.setLayoutManager(new NonScrollGridLayoutManager(appContext, 3));
        keypadList.setAdapter(keypadAdapter);

        // Stores the PIN field's InputConnection in the same config object KeypadListener was
        // built with, which links keypad presses to this field.
        config.inputConnection = pinInput.onCreateInputConnection(new EditorInfo());

        toolbar.setNavigationOnClickListener(new BiometricDialogClickListener(this, 0));

        AppUtils.styleToolbar(appContext, toolbar);
        AppUtils.styleButton(appContext, confirmButton);
        AppUtils.styleOutlineButton(appContext, biometricButton);

        loadingHelper = new LoadingHelper(1);

        confirmButton.setOnClickListener(new BiometricDialogClickListener(this, 1));
        // With biometrics disabled the button is removed from the layout rather than left visible
        // without a listener.
        if (biometricEnabled)
            biometricButton.setOnClickListener(new BiometricDialogClickListener(this, 2));
        else
            biometricButton.setVisibility(View.GONE);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (biometricEnabled) {
            try {
                // Opening the encrypted store can throw; on failure the stack trace is printed and
                // the check below uses the old hasStoredPin.
                SharedPreferences sp = AppUtils.getEncryptedPrefs(appContext);
                String curPin = sp.getString(AppUtils.buildPrefKey(appContext, 2131951694), "");
                // A missing key yields the empty default, so both an absent PIN and an empty one
                // count as not stored.
                hasStoredPin = !curPin.equals("");
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }

            // The prompt opens on every resume while a stored PIN is found.
            if (hasStoredPin) {
                showBiometricPrompt();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the dialog's content is set, so this runs
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        AppUtils.applyWindowStatusBarColor(window, appContext);

        return dialog;
    }

    public final void showBiometricPrompt() {
        if (biometricHelper == null) {
            biometricHelper = new BiometricAvailabilityChecker(appContext, (byte) 0);
        }

        // When biometrics are unavailable nothing happens, and PIN entry stays the only way in.
        if (biometricHelper.isAvailable()) {
            BiometricAvailabilityChecker checker = biometricHelper;
            String title = appContext.getString(2131952127);
            String subtitle = getContext().getString(2131951826);
            String negativeText = appContext.getString(2131951828);
            // Receives the authentication results on whichever thread the executor chosen below
            // runs them on.
            BiometricAuthCallback callback = new BiometricAuthCallback(this);
            Context checkerContext = checker.context;
            Executor executor;
            // API 28+ provides the main executor directly; older versions post to the main looper
            if (Build.VERSION.SDK_INT >= 28) {
                executor = MainExecutorCompat.getMainExecutor(checkerContext);
            } else {
                Handler handler = new Handler(checkerContext.getMainLooper());
                executor = new HandlerExecutor(handler, 1);
            }
            // Building the prompt from the fragment ties it to this fragment's lifecycle.
            BiometricPrompt prompt = new BiometricPrompt(this, executor, callback);
            BiometricPromptInfoBuilder builder = new BiometricPromptInfoBuilder(4, (byte) 0);
            builder.title = title;
            builder.subtitle = subtitle;
            builder.negativeText = negativeText;
            checker.authenticate(prompt, builder.build(), false);
        }
    }

    /** Shows this dialog through the transaction under the tag (DialogFragment.show, the name BiometricSettingsActivity calls). */
    public final int f0(androidx.fragment.app.FragmentTransaction transaction, String tag) {
        return show(transaction, tag);
    }
}
