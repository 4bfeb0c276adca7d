package app.printer;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

/**
 * The app's receipt printer: a 58 mm thermal printer (203 dpi, 48 mm printable, 32 characters a
 * line) on the given connection, which is opened at once.
 */
public final class ReceiptPrinter extends EscPosPrinter {
    public ReceiptPrinter(DeviceConnection connection) throws EscPosConnectionException {
        // 203 dpi, 48 mm printable width and 32 characters a line. The library lays out every line
        // from these three values.
        super(connection, 203, 48f, 32);
    }

    /** Prints the receipt text (the printer's formatted-text tags), then feeds the paper. */
    public void print(String text) throws EscPosConnectionException {
        // Connection failures reach the caller as EscPosConnectionException.
        printFormattedText(text);
    }
}
