/*
 * Serves two kinds of quick pick buttons. Modes 0 and 1 put a preset amount into the payment
 * calculator when an amount is due. Any other mode treats amount as a year picked in a material
 * date picker. For that year it reads the picker and its shown month through reflection, builds a
 * month for the picked year, clamps it between the picker's start and end constraints, moves the
 * picker there and switches it back to day selection.
 */
package app.ui.dialog;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;

public final class QuickAmountClickListener implements View.OnClickListener {

    /**
     * A preset cash amount in modes 0 and 1, and a year otherwise.
     */
    public final int amount;
    public final int mode;
    /**
     * A PaymentCalculator in modes 0 and 1; otherwise an object that declares a materialCalendar
     * field.
     */
    public final Object target;

    public QuickAmountClickListener(int amount, int method, Object target) {
        this.mode = method;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                PaymentCalculator cmp = (PaymentCalculator) target;
                // With nothing due the preset is ignored and the input stays as it was.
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
                // (YearGridAdapter, Month and these MaterialCalendar members are package-private
                // in material, so they are reached by reflection)
                MaterialCalendar<?> picker = (MaterialCalendar<?>) member(target, "materialCalendar", null);
                Object shown = member(picker, "getCurrentMonth", null);
                // create is called statically on the shown month's class, with the picked year
                // boxed to Integer and the shown month's month field.
                Object calendar = member(shown.getClass(), "create", new Object[] {amount, member(shown, "month", null)});
                CalendarConstraints dateValidator = (CalendarConstraints) member(picker, "getCalendarConstraints", null);
                Object dateSelected;
                // Clamping uses the Comparable order: a result before the start gives the start,
                // and one after the end gives the end.
                if (((Comparable) calendar).compareTo(member(dateValidator, "getStart", null)) < 0) {
                    dateSelected = member(dateValidator, "getStart", null);
                } else if (((Comparable) calendar).compareTo(member(dateValidator, "getEnd", null)) > 0) {
                    dateSelected = member(dateValidator, "getEnd", null);
                } else {
                    dateSelected = calendar;
                }
                member(picker, "setCurrentMonth", new Object[] {dateSelected});
                // The enum constant is looked up on the picker's runtime class, so that class
                // itself must declare CalendarSelector.
                member(picker, "setSelector", new Object[] {member(picker.getClass(), "CalendarSelector.DAY", null)});
            }
        }
    }


    /**
     * Reads a field, or calls a method (args not null; a Class owner means a static method), of
     * material's package-private date picker classes. "CalendarSelector.DAY" names the enum
     * constant of MaterialCalendar.
     */
    private static Object member(Object owner, String name, Object[] args) {
        try {
            if (name.equals("CalendarSelector.DAY")) {
                Class selector = Class.forName(((Class) owner).getName() + "$CalendarSelector");
                return Enum.valueOf(selector, "DAY");
            }
            // A Class owner means a static member called with a null receiver; only members
            // declared by that exact class are searched, not inherited ones.
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Object target = owner instanceof Class ? null : owner;
            if (args == null) {
                // Without arguments, a zero-parameter method with the name is taken before a field
                // with the same name; a missing field throws NoSuchFieldException.
                for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(name) && method.getParameterTypes().length == 0) {
                        method.setAccessible(true);
                        return method.invoke(target);
                    }
                }
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            }
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // With arguments, the first method in getDeclaredMethods order whose name and
                // arity match is taken, and only its first parameter is checked: a primitive type
                // accepts a boxed value, such as the Integer year passed to create.
                if (method.getName().equals(name) && params.length == args.length
                        && (params.length == 0 || params[0].isPrimitive() || params[0].isInstance(args[0]))) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
