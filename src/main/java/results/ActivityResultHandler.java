package results;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;

import app.adapter.ProdukSelectListener;
import app.alert.AlertDialogHelper;

/**
 * The barcode scanned on a cashier screen (ScanIntentResult; a cancelled scan has no contents and
 * changes nothing). Kind 1: KasirActivity puts the product with that barcode in the cart, as if
 * its row were tapped. Kind 2: KasirEditProdukActivity writes it into the barcode field.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        String contents = ((ScanIntentResult) result).getContents();
        if (contents == null) {
            return;
        }
        switch (this.kind) {
            case 1: {
                KasirActivity activity = (KasirActivity) this.target;
                if (activity.productAdapter.items != null) {
                    for (Object item : activity.productAdapter.items) {
                        PosKategoriModel kategori = (PosKategoriModel) item;
                        if (kategori.getProducts() == null) {
                            continue;
                        }
                        for (PosProdukModel produk : kategori.getProducts()) {
                            if (contents.equals(produk.getBarcode())) {
                                ((ProdukSelectListener) activity.productAdapter.itemListener).onProdukSelected(produk);
                                return;
                            }
                        }
                    }
                }
                new AlertDialogHelper(activity, 2131230849, "Produk Tidak Ditemukan",
                        "Tidak ada produk dengan barcode " + contents);
                return;
            }
            default: {
                KasirEditProdukActivity activity = (KasirEditProdukActivity) this.target;
                if (activity.barcodeInput.getEditText() != null) {
                    activity.barcodeInput.getEditText().setText(contents);
                }
                return;
            }
        }
    }
}
