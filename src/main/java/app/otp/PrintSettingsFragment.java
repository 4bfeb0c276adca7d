/*
 * Dialog for editing printer name, printer address, header, footer and two boolean options.
 * onCreateView fills the fields from app preferences and attaches PrintSettingsClickListener to
 * the toolbar (close only) and the save button (store, then close). applyPrintSettings dismisses
 * the dialog and reaches the CetakActivity through activityRef to redraw it. Unless that activity
 * is marked done, its total is reset first. The caller must set activityRef before either button
 * is pressed.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.callback.ActionDispatcher;
import app.listeners.ReceiptActionHandler;

import java.util.Objects;

public class PrintSettingsFragment extends DialogFragment {
    public Context appContext;
    /**
     * Must be assigned before applyPrintSettings runs, and its target must be a
     * ReceiptActionHandler; this class assigns it nowhere.
     */
    public ActionDispatcher activityRef;

    public TextInputLayout printerNameLayout, printerAddressLayout, headerLayout, footerLayout;
    public CheckBox firstOptionBox, secondOptionBox;
    public MaterialButton saveButton;
    public MaterialToolbar toolbar;

    public PrintSettingsFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        appContext = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558554, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        printerNameLayout = view.findViewById(R.id.etPrinterNameLayout);
        printerAddressLayout = view.findViewById(R.id.etAddressLayout);
        headerLayout = view.findViewById(R.id.etHeaderLayout);
        footerLayout = view.findViewById(R.id.etFooterLayout);
        firstOptionBox = view.findViewById(R.id.checkboxScanningSetting);
        secondOptionBox = view.findViewById(R.id.checkboxPrintingSetting);
        saveButton = view.findViewById(2131361951);

        View printerName = printerNameLayout.getEditText();
        // requireNonNull throws if the name layout has no EditText; the getEditText calls below
        // assume every layout has one.
        Objects.requireNonNull(printerName).requestFocus();

        // Name and address come from AppUtils helper readers, while header, footer and the options
        // are read directly under the same keys the save handler writes.
        printerNameLayout.getEditText().setText(AppUtils.getStoredAppName(appContext));
        printerAddressLayout.getEditText().setText(AppUtils.readPlainPref(appContext));
        // A missing header or footer shows as empty text.
        headerLayout.getEditText().setText(AppUtils.getAppPreferences(appContext).getString(appContext.getString(2131951652), ""));
        footerLayout.getEditText().setText(AppUtils.getAppPreferences(appContext).getString(appContext.getString(2131951795), ""));
        // Both options default to true, so they show as checked when nothing is stored.
        firstOptionBox.setChecked(AppUtils.getAppPreferences(appContext).getBoolean(appContext.getString(2131952105), true));
        secondOptionBox.setChecked(AppUtils.getAppPreferences(appContext).getBoolean(appContext.getString(2131952181), true));
        toolbar.setTitle(getString(2131952066));
        toolbar.setNavigationOnClickListener(new PrintSettingsClickListener(this, 0));

        AppUtils.styleToolbar(appContext, toolbar);
        AppUtils.styleButton(appContext, saveButton);

        AppUtils.styleTextInputLayout(appContext, printerNameLayout);
        AppUtils.styleTextInputLayout(appContext, printerAddressLayout);
        AppUtils.styleTextInputLayout(appContext, headerLayout);
        AppUtils.styleTextInputLayout(appContext, footerLayout);

        AppUtils.setTextViewColor(appContext, firstOptionBox);
        AppUtils.setTextViewColor(appContext, secondOptionBox);

        saveButton.setOnClickListener(new PrintSettingsClickListener(this, 1));
        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window title so only the inflated layout, with its own toolbar, is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public final void applyPrintSettings() {
        // The dialog is dismissed before the activity fields below are touched.
        dismiss();
        CetakActivity cetakActivity = ((ReceiptActionHandler)activityRef.target).activity;
        // Without a loaded struk nothing is refreshed, though the dialog still closes.
        if (cetakActivity.struk != null) {
            // Unless the activity is done, total is cleared and initialLoad is set before
            // refreshView; a done activity is redrawn with its current total.
            if (!cetakActivity.done) {
                cetakActivity.total = null;
                cetakActivity.initialLoad = true;
            }
            cetakActivity.refreshView();
        }
    }
}
