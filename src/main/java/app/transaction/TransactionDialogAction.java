/*
 * Turns a button press on a transaction result dialog into the next step for the
 * TransactionResponseHandler it shares. The step is one of three: pass the parsed server reply to
 * the handler's listener, query the server again for the transaction's status, or set forceTrx to
 * 1 on the handler's TransactionRequest and show PIN entry again. The request is changed in place,
 * so the change is still there at its next send.
 */
package app.transaction;

import app.ui.dialog.ActionCallback;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogResultCallback;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;

public final class TransactionDialogAction implements DialogCallback, DialogResultCallback, ActionCallback {
    public final TransactionResponse response;
    public final TransactionResponseHandler handler;
    /**
     * Set by TransactionResponseHandler: 0 for code 19 replies, 1 to 5 for statuses 0, 1, 5, 8 and
     * 23, and 6 for any other status. Every switch below takes the same path for every value.
     */
    public final int action;

    public TransactionDialogAction(TransactionResponseHandler parent, TransactionResponse response, int action) {
        this.action = action;
        this.handler = parent;
        this.response = response;
    }

    @Override
    public void onNegative() {
        // Passes the server's status, message, saldo, idTrx, payload and detail to the listener
        // unchanged.
        switch (action) {
            case 0:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
            case 1:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
            case 2:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
            case 3:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
            case 4:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
            default:
                handler.callback.onProductSelected(response.status, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
                break;
        }
    }

    @Override
    public void onPositive() {
        // Sends getTransaksi for this response's idTrx, using the original request's kodeProduk
        // and tipeProduk, and reports through the same listener.
        switch (action) {
            case 0:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
            case 1:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
            case 2:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
            case 3:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
            case 4:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
            default:
                TransactionRequest.fetchTransactionStatus(handler.request, response, handler.callback);
                break;
        }
    }

    @Override
    public void onConfirm() {
        // resend the transaction with forcetrx set
        TransactionRequest request = handler.request;
        // Changes the handler's shared request. sendTransaction resets forceTrx to 0 for
        // collective requests, so only the single path can send forcetrx 1.
        request.forceTrx = 1;
        // Shows PIN entry instead of sending directly, because sendTransaction takes its PIN from
        // the LoadingHelper it is given at send time.
        request.showPinDialog();
    }

    @Override
    public void onCancel() {
        // Reports status 1 whatever status the server returned.
        handler.callback.onProductSelected(1, (String) response.message, response.saldo, response.idTrx, (ProductModel) response.payload, (OperatorModel) response.detail);
    }

    @Override
    public void onFinished() {
        // Reports status 0 with saldo and idTrx "0" and with no product or operator.
        handler.callback.onProductSelected(0, (String) response.message, "0", "0", null, null);
    }
}
