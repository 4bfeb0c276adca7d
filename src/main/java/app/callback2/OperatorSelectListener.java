package app.callback2;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

/**
 * Callback for an operator chosen from a list.
 */
public interface OperatorSelectListener {
    void onOperatorSelected(OperatorModel operator);

    /** The same choice under the name the operator list row (ActionDispatcher 23) uses. */
    default void onOperatorChosen(OperatorModel operator) {
        onOperatorSelected(operator);
    }
}
