package results;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;

/**
 * The barcode scanned on a cashier screen (ScanIntentResult; a cancelled scan has no contents and
 * changes nothing). Kind 1: KasirActivity writes it into the search field, which shows the
 * product with that barcode. Kind 2: KasirEditProdukActivity writes it into the barcode field.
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
        // result must be a ScanIntentResult; any other type throws here.
        String contents = ((ScanIntentResult) result).getContents();
        if (contents == null) {
            return;
        }
        switch (this.kind) {
            case 1: {
                // The search field narrows the list to the product with that barcode.
                KasirActivity activity = (KasirActivity) this.target;
                activity.searchInput.getEditText().setText(contents);
                return;
            }
            // Every kind other than 1 is treated as kind 2. If the barcode field has no EditText,
            // the scan is dropped.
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
