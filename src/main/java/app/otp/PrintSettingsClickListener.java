/*
 * Click handler for the print settings dialog, with behavior chosen by the action code. Action 0,
 * bound to the toolbar's navigation button, closes through applyPrintSettings without saving
 * anything. Any other action, bound to the save button, writes the four text fields and two
 * checkboxes to app preferences and then runs the same close-and-refresh step.
 */
package app.otp;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.m23.qitakomgrosir.utils.AppUtils;

import helpers.EditTextHelper;

public final class PrintSettingsClickListener implements View.OnClickListener {
    /**
     * 0 closes without saving; any other value saves first and then closes.
     */
    public final int action;
    public final PrintSettingsFragment fragment;

    public PrintSettingsClickListener(PrintSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                this.fragment.applyPrintSettings();
                break;
            }
            default: {
                PrintSettingsFragment printFragment = this.fragment;
                Context context = printFragment.appContext;
                // Each value is written through its own editor and apply call; apply updates the
                // in-memory preferences at once and writes to disk in the background, so later
                // reads in this process see the new values straight away.
                String printerName = EditTextHelper.getText(printFragment.printerNameLayout);
                SharedPreferences.Editor editor = AppUtils.getAppPreferences(context).edit();
                editor.putString(context.getString(2131952183), printerName);
                editor.apply();
                Context addressContext = printFragment.appContext;
                String printerAddress = EditTextHelper.getText(printFragment.printerAddressLayout);
                SharedPreferences.Editor addressEditor = AppUtils.getAppPreferences(addressContext).edit();
                addressEditor.putString(addressContext.getString(2131951657), printerAddress);
                addressEditor.apply();
                Context headerContext = printFragment.appContext;
                String header = EditTextHelper.getText(printFragment.headerLayout);
                SharedPreferences.Editor headerEditor = AppUtils.getAppPreferences(headerContext).edit();
                // The header and footer keys match the ones PrintSettingsFragment reads when it
                // fills its fields, so saved text reappears the next time the dialog opens.
                headerEditor.putString(headerContext.getString(2131951652), header);
                headerEditor.apply();
                Context footerContext = printFragment.appContext;
                String footer = EditTextHelper.getText(printFragment.footerLayout);
                SharedPreferences.Editor footerEditor = AppUtils.getAppPreferences(footerContext).edit();
                footerEditor.putString(footerContext.getString(2131951795), footer);
                footerEditor.apply();
                Context firstOptionContext = printFragment.appContext;
                // Checkbox states are stored as booleans; the fragment shows both as checked when
                // nothing is stored for them yet.
                boolean firstChecked = printFragment.firstOptionBox.isChecked();
                SharedPreferences.Editor firstOptionEditor = AppUtils.getAppPreferences(firstOptionContext).edit();
                firstOptionEditor.putBoolean(firstOptionContext.getString(2131952105), firstChecked);
                firstOptionEditor.apply();
                Context secondOptionContext = printFragment.appContext;
                boolean secondChecked = printFragment.secondOptionBox.isChecked();
                SharedPreferences.Editor secondOptionEditor = AppUtils.getAppPreferences(secondOptionContext).edit();
                secondOptionEditor.putBoolean(secondOptionContext.getString(2131952181), secondChecked);
                secondOptionEditor.apply();
                // Runs only after all six values are written, because it dismisses the dialog and
                // refreshes the activity.
                printFragment.applyPrintSettings();
                break;
            }
        }
    }
}
