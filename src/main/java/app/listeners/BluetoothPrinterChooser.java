/*
 * Turns a tap in the printer-choice dialog into a receipt print. The tapped label is matched by
 * name against the paired Bluetooth devices, a ReceiptPrinter is opened on the match, and the
 * activity's receipt text is sent to it. If the receipt model is not loaded yet, a notice dialog
 * is shown instead of printing. Connection and print failures are reported to CrashReporter and
 * not rethrown, so the dialog callback itself never fails.
 */
package app.listeners;

import android.content.DialogInterface;

import app.alert.AlertDialogHelper;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import app.printer.ReceiptPrinter;
import app.bridge.DelegatingAdapter;
import app.crash.CrashReporter;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.m23.qitakomgrosir.activity.CetakActivity;

public final class BluetoothPrinterChooser implements DialogInterface.OnClickListener {
    public final CetakActivity activity;
    public final CharSequence[] deviceNames;
    public final DelegatingAdapter deviceProvider;

    public BluetoothPrinterChooser(CetakActivity cetakActivity, CharSequence[] names, DelegatingAdapter delegatingAdapter) {
        this.activity = cetakActivity;
        this.deviceNames = names;
        this.deviceProvider = delegatingAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CetakActivity cetakActivity = this.activity;
        CharSequence[] names = this.deviceNames;
        // The which index addresses deviceNames, so that array must list entries in the same order
        // the dialog shows them.
        String selectedName = names[which].toString();
        BluetoothConnection[] devices = this.deviceProvider.getPairedDevices();
        int length = devices.length;
        BluetoothConnection printerDevice = null;
        int index = 0;
        ReceiptPrinter printer = null;
        // Pick the paired device whose name matches the chosen entry
        while (index < length) {
            BluetoothConnection candidate = devices[index];
            if (candidate.device != null && candidate.device.getName() != null && candidate.device.getName().equals(selectedName)) {
                // There is no break, so when several paired devices share the chosen name the last
                // one in the array wins.
                printerDevice = candidate;
            }
            index++;
        }
        // No match leaves printer null, so the tap ends silently with no print and no message.
        if (printerDevice != null) {
            try {
                printer = new ReceiptPrinter(printerDevice);
            } catch (EscPosConnectionException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        if (printer != null) {
            try {
                if (cetakActivity.struk == null) {
                    new AlertDialogHelper(cetakActivity, 2131230849, "Struk Sedang Proses", "Struk belum siap dan sementara diproses");
                } else {
                    printer.print(CetakActivity.buildStrukText(cetakActivity));
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
}
