// Stand-in for a zxing Data Matrix decoder internal (package-private in zxing core), under the name
// the decoder code merged into app.ui.dialog.ImageViewHolder.decodeQrMatrix imports.
package states;

/**
 * The Data Matrix encodation modes, numbered from 1: PAD, ASCII, C40, TEXT, ANSI X12, EDIFACT,
 * BASE 256. ordinalOf gives the 0-based position of a mode number.
 */
public final class RegistrationStatus {
    private RegistrationStatus() {
    }

    public static int ordinalOf(int mode) {
        if (mode < 1 || mode > 7) {
            throw new IllegalArgumentException("No encodation mode " + mode);
        }
        return mode - 1;
    }
}
