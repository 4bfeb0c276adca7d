package app.callback2;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * The screen a product list reports the chosen product and its operator to (the listener of
 * OperatorListFragment2, ProductSelectionCallback 2).
 */
public interface HostFragment {
    /**
     * Receives the tapped product together with the operator whose list it came from.
     */
    void onOperatorSelected(ProductModel productModel, OperatorModel operatorModel);
}
