package purchase;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alert.AlertDialogHelper;
import app.callbacks.ActionCallback;
import app.ui.dialog.PaymentMethodPickerDialog;
import app.ui.dialog.PaymentMethodSelectListener;

import callbacks.PaymentMethodListener;

import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukModel;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;

import viewmodels.PaymentViewModel;

/**
 * Starts the purchase of one product: checks that it can be bought, lets the user pick the
 * payment method, shows the payment summary (product and admin fee, app.callbacks.ActionCallback)
 * and, once the user confirms it (app.callbacks.TaskDispatcher 20), hands the method to the
 * screen's listener, which then asks for the PIN and sends the transaction. viewModel and
 * stateHolder are the one PaymentViewModel of the host screen that tracks this step.
 */
public final class PurchaseTask implements PaymentMethodSelectListener {
    /**
     * Icon of every refusal notice in canPurchase.
     */
    private static final int ERROR_ICON = 2131230849;

    public final Object product;
    public final OperatorModel operator;
    public final int quantity;
    public final Context context;
    public final PaymentMethodListener listener;
    public final Object viewModel;
    public final Object stateHolder;
    private final ActionCallback summary;

    /**
     * Without a quantity the purchase is for one unit.
     */
    public PurchaseTask(Object product, OperatorModel operator, Context context, PaymentMethodListener listener) {
        this(product, operator, 1, context, listener);
    }

    public PurchaseTask(Object product, OperatorModel operator, int quantity, Context context, PaymentMethodListener listener) {
        this.product = product;
        this.operator = operator;
        this.quantity = quantity;
        this.context = context;
        this.listener = listener;
        // context must be a ViewModelStoreOwner, and a FragmentActivity for execute().
        // ViewModelProvider returns the screen's existing PaymentViewModel, so every PurchaseTask
        // on one screen shares the same state.
        PaymentViewModel state = new ViewModelProvider((ViewModelStoreOwner) context).get(PaymentViewModel.class);
        this.viewModel = state;
        // Both fields hold the same object.
        this.stateHolder = state;
        // Created once per task, so every answer from the picker reaches the same summary
        // callback.
        this.summary = new ActionCallback(20, this);
    }

    /**
     * A purchase needs a logged-in user, and a product (when one is given) that is neither in
     * disruption nor out of stock; otherwise the reason is shown and false returned.
     */
    public static boolean canPurchase(Context context, ProductModel product) {
        // Checks run in order: login, disruption, stock. Only the first failing check shows its
        // notice.
        if (((App) context.getApplicationContext()).user == null) {
            new AlertDialogHelper(context, ERROR_ICON, "Belum Masuk", "Silahkan masuk terlebih dahulu untuk melakukan transaksi.");
            return false;
        }
        if (product != null && product.getGangguan()) {
            new AlertDialogHelper(context, ERROR_ICON, "Produk Gangguan", "Produk " + product.getNamaproduk() + " sedang gangguan, silakan pilih produk lain.");
            return false;
        }
        if (product != null && product.getKosong()) {
            new AlertDialogHelper(context, ERROR_ICON, "Produk Kosong", "Produk " + product.getNamaproduk() + " sedang kosong, silakan pilih produk lain.");
            return false;
        }
        return true;
    }

    /**
     * Same checks as canPurchase, under another name.
     */
    public static boolean check(Context context, ProductModel product) {
        return canPurchase(context, product);
    }

    /**
     * Same checks as canPurchase, under another name.
     */
    public static boolean canProceed(Context context, ProductModel product) {
        return canPurchase(context, product);
    }

    /** The product as a line of the payment summary. */
    public PaymentItemModel getPaymentItem() {
        // Only ProductModel carries the operator and quantity. Any product type not listed here
        // gives null.
        if (product instanceof ProductModel) {
            return PaymentItemModel.newProductItem(context, (ProductModel) product, operator, quantity);
        }
        if (product instanceof RitaProdukModel) {
            return PaymentItemModel.newRitaProductItem(context, (RitaProdukModel) product);
        }
        if (product instanceof SidompulProdukModel) {
            return PaymentItemModel.newSidompulProductItem(context, (SidompulProdukModel) product);
        }
        if (product instanceof SimpleProdukModel) {
            return PaymentItemModel.newSimpleProductItem(context, (SimpleProdukModel) product);
        }
        if (product instanceof DigiposProdukModel) {
            return PaymentItemModel.newDigiposProductItem(context, (DigiposProdukModel) product);
        }
        if (product instanceof OmniProdukModel) {
            return PaymentItemModel.newOmniProductItem(context, (OmniProdukModel) product);
        }
        return null;
    }

    /** Checks the product, then opens the payment method picker. */
    public void execute() {
        // Only a ProductModel gets the disruption and stock checks; other product types are
        // checked for login only.
        if (!canPurchase(context, product instanceof ProductModel ? (ProductModel) product : null)) {
            return;
        }
        PaymentViewModel state = (PaymentViewModel) this.viewModel;
        // Set before show(), so the shared state already reports the step when the picker appears.
        state.loading.setValue(Boolean.TRUE);
        state.visible.setValue(Boolean.TRUE);
        PaymentMethodPickerDialog picker = new PaymentMethodPickerDialog();
        picker.context = context;
        picker.user = ((App) context.getApplicationContext()).user;
        // Without an operator the picker gets no label.
        picker.label = operator == null ? null : operator.getOperatorid();
        picker.listener = this;
        picker.show(((FragmentActivity) context).getSupportFragmentManager(), "payment_method_dialog_fragment");
    }

    /**
     * Same as execute().
     */
    public void start() {
        execute();
    }

    /** The chosen method goes to the payment summary. */
    @Override
    public void onPaymentMethodSelected(PaymentMethodModel method) {
        // This task keeps no choice of its own; the summary callback builds the payment summary
        // from it.
        summary.onPaymentMethodSelected(method);
    }

    /** The picker closed. */
    @Override
    public void onCancel() {
        summary.onCancel();
    }
}
