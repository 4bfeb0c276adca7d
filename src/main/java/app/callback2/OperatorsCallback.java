package app.callback2;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;

public interface OperatorsCallback {
    /**
     * Delivers the loaded operators both as the raw JSON text and as parsed models.
     */
    void onOperatorsLoaded(String
    jsonData, ArrayList<OperatorModel>
    data);
}
