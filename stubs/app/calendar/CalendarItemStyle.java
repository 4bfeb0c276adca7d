// Stand-in for material's com.google.android.material.datepicker.CalendarItemStyle (package-private
// in material 1.2.1), under the name the calendar style code merged into
// app.ui.dialog.DialogHelper (mode 3) imports.
package app.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

/** The look of one calendar cell (day or year): insets, text, fill and stroke colours. */
public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    /**
     * Holds only the values read in create, where material's class also has styleItem, which
     * applies them to a calendar cell TextView; this stub has no such method.
     */
    private CalendarItemStyle(Rect insets, ColorStateList textColor, ColorStateList backgroundColor, ColorStateList strokeColor, int strokeWidth) {
        this.insets = insets;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /** Reads the cell style from the MaterialCalendarItem style resource. */
    public static CalendarItemStyle create(Context context, int itemStyle) {
        if (itemStyle == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);
        Rect insets = new Rect(
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        a.recycle();
        return new CalendarItemStyle(insets, textColor, backgroundColor, strokeColor, strokeWidth);
    }
}
