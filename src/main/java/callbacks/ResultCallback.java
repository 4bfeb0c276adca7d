package callbacks;

import app.callback2.TransaksiNomorFragment;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.objects.PosSettingModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.Tools;

import org.json.JSONObject;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanIntentResult;

import app.adapter.RekeningSelectListener;
import app.alert.AlertDialogHelper;
import app.sheets.SheetDialog;
import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.PaymentMethodHolder;
import app.ui2.BarcodeInputFragment;
import app.ui2.CheckoutFragment;
import state.ImageLoadState;

/**
 * Callback whose job is picked by kind. (kind, target) forms: 9 = a bank account picked in the
 * POS transfer sheet (target ImageLoadState), 11 = the getPOSSetting reply of the POS QRIS sheet
 * (target ImageLoadState). (callback, kind, data) forms keep the callback that made them.
 */
public final class ResultCallback implements RekeningSelectListener, ResponseListener, ActivityResultCallback {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object data;

    /**
     * For the kinds whose whole context is one target, such as 9, 11 and the scan kinds 5, 6 and
     * 12. callback and data stay null.
     */
    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.callback = null;
        this.data = null;
    }

    /**
     * target stays null in this form, so the handlers below that cast target do not apply to it.
     */
    public ResultCallback(Object callback, int kind, Object data) {
        this.kind = kind;
        this.target = null;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Kind 9: the cashier pays by transfer to the picked account; the sale is submitted with the
     * full total, no change, the bank as topup method and the account id, then the sheet closes.
     */
    @Override
    public void onRekeningSelected(PosRekeningModel posRekeningModel) {
        ImageLoadState state = (ImageLoadState) this.target;
        // The state's listener is the payment method's holder. The holder's provider has the
        // payment sheet state as its target, and this is how the transfer reaches the sale.
        PaymentMethodHolder method = (PaymentMethodHolder) state.listener;
        PaymentDialogState dialogState = (PaymentDialogState) method.provider.target;
        // The change is 0.0 because a transfer pays the exact total. The bank goes in the
        // topup-method slot and the account id goes as a string.
        PaymentDialogState.submitTransaction(dialogState, method.paymentMethod.getNama(), dialogState.total, 0.0d, posRekeningModel.bank, String.valueOf(posRekeningModel.id));
        ((SheetDialog) state.dialog).dismiss();
    }

    /** Kind 11: shows the merchant QRIS code of the POS settings in the sheet's image. */
    @Override
    public void onResponse(JSONObject response) {
        final ImageLoadState state = (ImageLoadState) this.target;
        final Context context = (Context) state.context;
        try {
            ObjectDataResponse settings = new ObjectDataResponse(response, context, 2);
            if ((Boolean) settings.success) {
                // The QR path in the settings is relative; it is joined to the base address from
                // Tools.
                final String url = new Tools().getbase() + ((PosSettingModel) settings.data).getQrcode();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The same image resource is shown while loading and on a failed load.
                        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on
                        // disk.
                        Glide.with(context).load(url).placeholder(2131231005).error(2131231005)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) state.adapterOrImage);
                    }
                });
            } else {
                new AlertDialogHelper(context, 2131230849, "Gagal", (String) settings.message);
            }
        } catch (Exception e) {
            // A reply that cannot be read is only printed, and the image is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // The error is only printed; the sheet's image does not change.
        error.printStackTrace();
        return null;
    }

    /**
     * Kinds 5 and 6: the barcode scanned for a voucher code (ScanIntentResult; a cancelled scan has
     * no contents and changes nothing). 5 puts it in the BarcodeInputFragment field that started
     * the scan; 6 puts it in the CheckoutFragment row whose scan icon was tapped (adapter.viewType)
     * and hands the rows to the view model.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 5: {
                // getContents() is null when the scan was cancelled.
                String contents = ((ScanIntentResult) result).getContents();
                if (contents == null) {
                    return;
                }
                BarcodeInputFragment fragment = (BarcodeInputFragment) this.target;
                // activeField 0 means the first input started the scan; any other value picks the
                // second input.
                TextInputLayout field = fragment.activeField == 0 ? fragment.firstInput : fragment.secondInput;
                // A TextInputLayout may have no EditText, so the text is set only when one is
                // there.
                if (field.getEditText() != null) {
                    field.getEditText().setText(contents);
                }
                return;
            }
            case 6: {
                String contents = ((ScanIntentResult) result).getContents();
                CheckoutFragment fragment = (CheckoutFragment) this.target;
                // viewType holds the row whose scan icon was tapped. A negative or too large
                // position leaves the rows as they are, the same as a cancelled scan.
                int position = fragment.adapter.viewType;
                if (contents == null || position < 0 || position >= fragment.adapter.items.size()) {
                    return;
                }
                fragment.adapter.items.set(position, contents);
                fragment.adapter.notifyItemChanged(position);
                // The view model gets the adapter's own list, so both hold the same rows.
                fragment.viewModel.items = fragment.adapter.items;
                return;
            }
            case 12: {
                // The number scanned for a destination field (TransaksiNomorFragment) replaces its
                // text, with the caret at the end; a cancelled scan changes nothing.
                String contents = ((ScanIntentResult) result).getContents();
                TransaksiNomorFragment fragment = (TransaksiNomorFragment) this.target;
                if (contents == null || fragment.tujuanLayout.getEditText() == null) {
                    return;
                }
                fragment.tujuanLayout.getEditText().setText(contents);
                // The caret goes after the last character of the scanned number.
                fragment.tujuanLayout.getEditText().setSelection(contents.length());
                return;
            }
            // A scan result changes nothing for any other kind.
            default:
                return;
        }
    }
}
