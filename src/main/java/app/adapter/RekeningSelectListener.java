/*
 * Single-method callback handed the chosen PosRekeningModel.
 */
package app.adapter;

import com.m23.qitakomgrosir.models.objects.PosRekeningModel;

public interface RekeningSelectListener {
    void onRekeningSelected(PosRekeningModel posRekeningModel);
}
