// Stand-in for material's R.styleable arrays as the calendar style code merged into
// app.ui.dialog.DialogHelper (mode 3) reads them, under the name it imports.
package app.res;

public final class StyleableArrays {
    /** The attributes of a MaterialCalendar style (material's R.styleable.MaterialCalendar). */
    public static final int[] materialCalendar = com.google.android.material.R.styleable.MaterialCalendar;

    private StyleableArrays() {
    }
}
