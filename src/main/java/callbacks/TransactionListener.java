package callbacks;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import transactions.TransactionResultListener;

/**
 * A purchase result listener under the name OmniProdukCallback implements it: onSelected is
 * onProductSelected (status, message, balance, transaction id, product, operator).
 */
public interface TransactionListener extends TransactionResultListener {
    void onSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator);

    @Override
    default void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        onSelected(status, message, saldo, idTrx, product, operator);
    }
}
