package callbacks;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * A product was picked from an operator's product list (a screen, or a callback standing for one,
 * that goes on with the purchase of that product).
 */
public interface OperatorHost {
    /**
     * The operator comes with the product, so the purchase knows which operator's list the product
     * was picked from.
     */
    void onProductSelected(ProductModel product, OperatorModel operator);
}
