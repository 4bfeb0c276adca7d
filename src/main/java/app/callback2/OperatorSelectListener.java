package app.callback2;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

/**
 * Callback for an operator chosen from a list.
 */
public interface OperatorSelectListener {
    void onOperatorSelected(OperatorModel operator);
}
