package host;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import app.host.TujuanHost;

/**
 * The collective-destination screen (TransaksiElektrikNominalActivity): a nominal picked for the
 * number entered in KolektifTujuanFragment is bought. The fragment's destination-input host
 * (TujuanHost) under this screen's name, so its onSubmit reaches onNominalSelected.
 */
public interface NominalPurchaseListener extends TujuanHost {
    /**
     * Screens implement this. onSubmit hands its arguments on unchanged, with tujuan becoming
     * targetNumber.
     */
    void onNominalSelected(String targetNumber, ProductModel product, OperatorModel operator);

    @Override
    default void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        onNominalSelected(tujuan, product, operator);
    }
}
