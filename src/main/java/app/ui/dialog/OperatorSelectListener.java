/*
 * Receives the chosen OperatorModel together with a list passed alongside it.
 */
package app.ui.dialog;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;

public interface OperatorSelectListener {
    void onOperatorSelected(OperatorModel operatorModel, ArrayList list);
}
