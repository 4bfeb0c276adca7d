package app.adapter;

import com.m23.qitakomgrosir.models.objects.PosMethodModel;

/**
 * Receives the POS payment method the user picked.
 */
public interface PosMethodListener {
    void onPosMethodSelected(PosMethodModel posMethodModel);
}
