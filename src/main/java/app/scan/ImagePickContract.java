package app.scan;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * The activity-result contracts the app registers, picked by kind: 0 scans a barcode (input
 * ScanOptions, result ScanIntentResult), 3 starts an activity for its result (input an Intent, such
 * as the gallery picker; result ActivityResult), 4 starts an intent sender for its result (input an
 * IntentSenderRequest, such as the Play update flow; result ActivityResult).
 */
public final class ImagePickContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    /**
     * Raw type: inputs and results pass through unchecked, so a wrong input type fails inside the
     * wrapped contract.
     */
    public final ActivityResultContract contract;

    public ImagePickContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.contract = new ScanContract();
                break;
            case 3:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            // Every other kind, 4 included, gets the intent sender contract.
            default:
                this.contract = new ActivityResultContracts.StartIntentSenderForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // input must match the kind: ScanOptions for 0, an Intent for 3, an IntentSenderRequest
        // for the rest.
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The caller casts the result back to the type of its kind.
        return contract.parseResult(resultCode, intent);
    }
}
