package app.adapter;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

/**
 * Callback for picking an operator from a list.
 */
public interface OperatorSelectListener
{
    /**
     * Invoked when an Operator is selected.
     * @param operator The selected Operator object
     */
    void onOperatorSelected(OperatorModel operator);
}
