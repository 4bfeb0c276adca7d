package fragments;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

/**
 * Host of the operator picker (app.callback2.OperatorPickerHolder, its listener): told the
 * destination number typed there and the operator chosen for it.
 */
public interface OperatorChoiceListener {
    /**
     * Implementations supply this one. The picker reaches it through onOperatorPicked, which
     * passes both values on unchanged.
     */
    void onOperatorSelected(String targetNumber, OperatorModel operator);

    /** The same choice under the name the picker's row callback uses (pickListener). */
    default void onOperatorPicked(String targetNumber, OperatorModel operator) {
        onOperatorSelected(targetNumber, operator);
    }
}
