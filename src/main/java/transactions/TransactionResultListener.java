package transactions;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * Result of a purchase (transaksi / getTransaksi): the status the server gave (1 success, 2
 * pending, 502 leave the screen, anything else failed), its message, the balance left, the
 * transaction id, and the product and operator bought. onTransactionResult and onSelection are the
 * same call under the names some listeners use.
 */
public interface TransactionResultListener {
    void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator);

    /**
     * Both defaults only forward, so implementing onProductSelected covers all three names.
     * Overriding an alias affects only calls made under that name.
     */
    default void onTransactionResult(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        onProductSelected(status, message, saldo, idTrx, product, operator);
    }

    default void onSelection(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        onProductSelected(status, message, saldo, idTrx, product, operator);
    }
}
