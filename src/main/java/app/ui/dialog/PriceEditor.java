/*
 * Holds the views and state of the product price sheet, which the click listeners read and write
 * directly through these public fields. Server replies to an update reach handleResponse through
 * PriceUpdateCallback. A successful reply refreshes the hosting activity and closes the sheet, and
 * a failed reply shows the server's message. The two update methods turn the product and the typed
 * value into the text the sheet shows.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import app.binder.SaldoItemBinder;
import app.binding.AbstractTujuanBinding;
import core.AppContainer;
import app.listeners.ProductSelectionCallback;
import app.crash.CrashReporter;
import api.BaseResponse;
import app.sheets.SheetDialog;
import app.ui.DeferredTask;
import viewmodel.TujuanViewModel;
import app.alert.AlertDialogHelper;

public final class PriceEditor {
    public Context context;
    public MaterialButton cancelButton;
    public MaterialCardView cardView;
    public SheetDialog dialog;
    /**
     * True when saving sends addProdukHarga instead of updateProdukHarga; EditPriceClickListener
     * reads it.
     */
    public boolean isAddMode;
    public TextView jenisText;
    public TextInputLayout priceInputLayout;
    public TextInputLayout priceLayout;
    public TujuanViewModel priceField;
    public TextView priceText;
    public ProductModel product;
    public ArrayList options;
    public MaterialButton saveButton;
    public AppContainer presenter;
    public TextInputLayout secondaryLayout;
    public AbstractTujuanBinding optionsAdapter;

    public static void handleResponse(PriceEditor priceEditor, JSONObject jSONObject) {
        String message;
        Context context = priceEditor.context;
        try {
            BaseResponse apiResponse = new BaseResponse(jSONObject, context);
            if (((Boolean) apiResponse.success).booleanValue()) {
                AppContainer appContainer = priceEditor.presenter;
                ((EditHargaProdukActivity) ((ProductSelectionCallback) appContainer.holder).target).runOnUiThread(new DeferredTask(6, appContainer));
                priceEditor.dialog.dismiss();
                return;
            }
            String string = context.getString(2131951796);
            String str = (String) apiResponse.message;
            SaldoItemBinder saldoItemBinder = new SaldoItemBinder(16);
            message = str;
            // A failed reply leaves the sheet open and shows an alert with a fixed title and the
            // server's message text.
            new AlertDialogHelper(context, 2131230849, string, message, saldoItemBinder);
        } catch (Exception e) {
            // Any parse or UI error is sent to the crash reporter and then rethrown unchecked, so
            // it still reaches the caller.
            CrashReporter.getInstance().report(e);
            throw new RuntimeException(e);
        }
    }

    public final void updateJenisText() {
        String string;
        Context context = this.context;
        ProductModel productModel = this.product;
        // Only getJenis_harga_jual values 0 and 1 have a label; any other value leaves the
        // previous text in place.
        if (productModel.getJenis_harga_jual() == 0) {
            TextView textView = this.jenisText;
            string = context.getString(2131951840);
            textView.setText(string);
        } else if (productModel.getJenis_harga_jual() == 1) {
            this.jenisText.setText(context.getString(2131951843));
        }
    }

    public final void updateHargaText() {
        String calculateAmount;
        ProductModel productModel = this.product;
        String str = (String) this.priceField.price.getValue();
        // Null or empty text counts as zero; for example, an empty field passes 0 to
        // calculateAmount.
        BigInteger valueOf2 = BigInteger.valueOf(0L);
        if (str != null && !str.isEmpty()) {
            // new BigInteger throws on non-digit text, and this method does not catch it.
            valueOf2 = new BigInteger(str);
        }
        TextInputLayout textInputLayout = this.priceInputLayout;
        // The parse above runs even when the layout or its EditText is missing, and in that case
        // nothing is written.
        if (textInputLayout == null || textInputLayout.getEditText() == null) {
            return;
        }
        // The shown amount is built from the value of getJenis_harga_jual, the typed number and
        // the product's getHarga value, all passed as BigInteger.
        calculateAmount = AppUtils.calculateAmount(productModel.getJenis_harga_jual(), valueOf2,
                BigInteger.valueOf(productModel.getHarga()));
        TextView editText = this.priceInputLayout.getEditText();
        Objects.requireNonNull(editText);
        editText.setText(calculateAmount);
    }
}
