package fragments;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import app.host.TujuanHost;

/**
 * A transaction screen that buys the product picked for a destination number on its product step
 * (the operator product request fragment): the destination-input host (TujuanHost) under the
 * name these screens give it, so the fragment's onSubmit reaches submitPurchase.
 */
public interface PurchaseListener extends TujuanHost {
    /**
     * Screens implement this. onSubmit hands its arguments on unchanged, with tujuan becoming
     * targetNumber.
     */
    void submitPurchase(String targetNumber, ProductModel product, OperatorModel operator);

    @Override
    default void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        submitPurchase(tujuan, product, operator);
    }
}
