package app.ui.dialog;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import picker.DatePickerHolder;

/**
 * Positive button of the date range picker of task 16: passes the chosen start and end day, as
 * "dd/MM/yyy" like the other history dates, to the holder's listener.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final UiTaskRunnable owner;

    public DateSelectionListener(UiTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
        // payload must be the DatePickerHolder of task 16, whose listener is a TwoStringListener.
        DatePickerHolder holder = (DatePickerHolder) this.owner.payload;
        // The picker gives midnight UTC of each day, so the days are formatted in UTC.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        // Formatted in local time, a zone west of UTC would show the day before the one picked.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String start = format.format(new Date(selection.first));
        String end = format.format(new Date(selection.second));
        ((TwoStringListener) holder.listener).onNamesEntered(start, end);
    }
}
