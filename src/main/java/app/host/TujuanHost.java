package app.host;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * The screen hosting a destination-input fragment: receives the destination once it is valid,
 * with the product and operator it is meant for.
 */
public interface TujuanHost {
    void onSubmit(String tujuan, ProductModel product, OperatorModel operator);
}
