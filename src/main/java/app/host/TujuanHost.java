package app.host;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * The screen hosting a destination-input fragment: receives the destination once it is valid,
 * with the product and operator it is meant for.
 */
public interface TujuanHost {
    /**
     * This is the only method to implement. The two defaults below forward here with the same
     * destination, product and operator.
     */
    void onSubmit(String tujuan, ProductModel product, OperatorModel operator);

    /** The same hand-over under the name the destination-and-amount check uses. */
    default void onInputReady(String tujuan, ProductModel product, OperatorModel operator) {
        onSubmit(tujuan, product, operator);
    }

    /** The same hand-over under the name the number-and-product list uses. */
    default void onNomorEntered(String tujuan, ProductModel product, OperatorModel operator) {
        onSubmit(tujuan, product, operator);
    }
}
