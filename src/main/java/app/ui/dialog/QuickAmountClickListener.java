package app.ui.dialog;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

public final class QuickAmountClickListener implements View.OnClickListener {

    public final int amount;
    public final int mode;
    public final Object target;

    public QuickAmountClickListener(int amount, int method, Object target) {
        this.mode = method;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 1 set a preset cash amount; any other mode treats target as a year grid and
        // amount as a year.
        switch (mode) {
            case 0: {
                PaymentCalculator cmp = (PaymentCalculator) target;
                // Preset amounts apply only when there is an amount due.
                if (cmp.cashAmount>0) {
                    cmp.input = String.valueOf(amount);
                    cmp.updateDisplay();
                }
                break;
            }
            case 1: {
                PaymentCalculator cmp = (PaymentCalculator) target;
                if (cmp.cashAmount>0) {
                    cmp.input = String.valueOf(amount);
                    cmp.updateDisplay();
                }
                break;
            }
            default: {
                // year chosen in the picker: move to it, clamped to the allowed range
                MaterialCalendar<?> picker = ((YearGridAdapter) target).materialCalendar;
                // Keeps the currently shown month, changing only the year.
                Month calendar = Month.create(amount, picker.current.month);
                CalendarConstraints dateValidator = picker.calendarConstraints;
                Month dateSelected;
                // Clamps to the start or end month of the constraints when the chosen year falls
                // outside them.
                if (calendar.a(dateValidator.start) < 0) {
                    dateSelected = dateValidator.start;
                } else if (calendar.a(dateValidator.end) > 0) {
                    dateSelected = dateValidator.end;
                } else {
                    dateSelected = calendar;
                }
                picker.setCurrentMonth(dateSelected);
                // Switches the calendar view after the month is set.
                picker.d0(1);
            }
        }
    }

}
