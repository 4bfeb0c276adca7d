/*
 * Callback through which a host receives the chosen product and its operator.
 */
package app.callback2;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

public interface OperatorSelectListener2 extends HostFragment {
    void onOperatorSelected(ProductModel productModel, OperatorModel operatorModel);
}
