package app.adapter;

import com.m23.qitakomgrosir.models.objects.PosMethodModel;

/**
 * Receives the POS payment method the user picked.
 */
public interface PosMethodListener {
    void onPosMethodSelected(PosMethodModel posMethodModel);

    /** The same choice under the name the method rows (ClickDispatcher 15) call. */
    default void onMethodSelected(PosMethodModel posMethodModel) {
        onPosMethodSelected(posMethodModel);
    }
}
