package app.handler;

import transaksi.CallbackDispatcher;

/**
 * The save replies of the cashier forms by the name those forms use: transaksi.CallbackDispatcher
 * with the form as target (27 = updatePOSRekening of RekeningSaveCallback, 29 and the other kinds =
 * addKolektifList of KolektifSaveClickListener).
 */
public final class ResponseHandler extends CallbackDispatcher {
    /**
     * Kind and target go to CallbackDispatcher unchanged; this name adds no behaviour.
     */
    public ResponseHandler(int kind, Object target) {
        super(kind, target);
    }
}
