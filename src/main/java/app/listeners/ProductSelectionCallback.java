/*
 * Receives a product and operator chosen in a picker and routes them by kind to the screen held in
 * target. The routes open the next fragment, forward to a host, open a price editor, validate
 * destination inputs before passing a composed number on, or show a kolektif product list. target
 * must match the type that its kind casts to.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.callback2.HostFragment;
import app.callback2.KolektifTujuanFragment;
import app.callback2.OperatorFragment;
import app.callback2.OperatorHostFragment;
import app.callback2.OperatorListFragment2;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSelectionFragment;
import app.tasks.UiActionTask;
import core.AppContainer;
import app.ui.dialog.PriceEditor;
import helpers.EditTextHelper;
import callbacks.OperatorHost;

public final class ProductSelectionCallback implements OperatorHost {
    /**
     * 0 price editor, 1 PPOB search activity, 2 HostFragment forward, 3 kolektif destination
     * check, 4 kolektif product list; any other value runs the plain number check.
     */
    public final int kind;
    public final Object target;

    public ProductSelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProductSelected(ProductModel product , OperatorModel operatorModel) {
        switch (this.kind) {
            case 1:
                // The selection is stored on the activity before the next fragment opens.
                TransaksiPpobCariProdukActivity produkActivity = (TransaksiPpobCariProdukActivity)((OperatorFragment)this.target).listener;
                produkActivity.selectedProduct = product;
                produkActivity.selectedOperator = operatorModel;
                KategoriMenuModel menuModel = produkActivity.kategoriMenu;
                Fragment fragment = new OperatorSelectionFragment();
                Bundle data = new Bundle();
                data.putParcelable("menu", menuModel);
                data.putParcelable("operator", operatorModel);
                // The product is stored under the key "operators", so the receiving fragment has
                // to read it from that key.
                data.putParcelable("operators", product);
                fragment.setArguments(data);
                produkActivity.openFragment(fragment, produkActivity.kategoriMenu.getNama());
                break;
            case 2:
                HostFragment hostFragment = ((OperatorListFragment2)this.target).listener;
                // Nothing happens when the list fragment has no listener set.
                if (hostFragment != null) {
                    hostFragment.onOperatorSelected(product, operatorModel);
                    break;
                }
                break;
            case 0:
                // A selling price of 0 opens the editor in add mode; any other price opens it for
                // editing.
                final boolean addMode = product.getHarga_jual() == 0;
                final Activity activity = (EditHargaProdukActivity) this.target;
                final AppContainer callback = new AppContainer(14, ProductSelectionCallback.this);
                final PriceEditor dialog = new PriceEditor();
                dialog.presenter = null;
                dialog.isAddMode = false;
                dialog.options = new ArrayList<>();
                dialog.isAddMode = addMode;
                dialog.product = product;
                dialog.context = activity;
                dialog.presenter = callback;
                // Shown via UiActionTask 18 on the UI thread, and only while the activity is not
                // destroyed, so a selection arriving after the screen closed is dropped.
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiActionTask(18, dialog));
                }
                break;
            case 3:
                final KolektifTujuanFragment kolektifTujuanFragment = (KolektifTujuanFragment) this.target;
                final ArrayList<String> errors3 = new ArrayList<>();
                // The destination needs at least 4 characters, and the error is cleared when it
                // passes so stale messages disappear. requireNonNull throws if the layout has no
                // EditText.
                if (Objects.requireNonNull(kolektifTujuanFragment.tujuanLayout.getEditText()).getText() != null && EditTextHelper.lengthOf(kolektifTujuanFragment.tujuanLayout) < 4) {
                    kolektifTujuanFragment.tujuanLayout.setError("Tujuan Minimal 4 Digit");
                    errors3.add("Tujuan Minimal 4 Digit");
                } else {
                    kolektifTujuanFragment.tujuanLayout.setError(null);
                }
                // The second input needs at least one character, and is only checked when
                // getNomorInput is not null.
                if (kolektifTujuanFragment.getNomorInput() != null && kolektifTujuanFragment.getNomorInput().length() < 1) {
                    kolektifTujuanFragment.inputLayout2.setError(kolektifTujuanFragment.productInfo.getSecond_input() + " Minimal 1 Digit");
                    errors3.add(kolektifTujuanFragment.productInfo.getSecond_input() + " Minimal 1 Digit");
                } else {
                    kolektifTujuanFragment.inputLayout2.setError(null);
                }
                // Range checks run only when nominal_max is nonzero, and each only while
                // inputLayout2 has no error, so one message shows. Non-numeric input makes
                // parseInt throw, which is swallowed, leaving the range unchecked. For example,
                // min 10000 with input 5000 yields "Minimal " plus the formatted 10000.
                if (kolektifTujuanFragment.productInfo.getNominal_max() != 0) {
                    try {
                        if (kolektifTujuanFragment.inputLayout2.getError() == null && Integer.parseInt(kolektifTujuanFragment.getNomorInput()) < kolektifTujuanFragment.productInfo.getNominal_min()) {
                            final String err = "Minimal " + AppUtils.formatNumber(kolektifTujuanFragment.productInfo.getNominal_min());
                            kolektifTujuanFragment.inputLayout2.setError(err);
                            errors3.add(err);
                        }
                        if (kolektifTujuanFragment.inputLayout2.getError() == null && Integer.parseInt(kolektifTujuanFragment.getNomorInput()) > kolektifTujuanFragment.productInfo.getNominal_max()) {
                            final String err = "Maximal " + AppUtils.formatNumber(kolektifTujuanFragment.productInfo.getNominal_max());
                            kolektifTujuanFragment.inputLayout2.setError(err);
                            errors3.add(err);
                        }
                    } catch (Exception ignore) {
                    }
                }
                // Input is passed on only when there are no errors and a host is attached.
                if (errors3.size() == 0 && kolektifTujuanFragment.host != null) {
                    final String input1 = EditTextHelper.textOf(kolektifTujuanFragment.tujuanLayout);
                    final String input2 = kolektifTujuanFragment.getNomorInput();
                    // The default format joins the inputs as <input2>@<input1>: destination
                    // 08123456 with input 500 gives 500@08123456.
                    final String format = kolektifTujuanFragment.productInfo.getInput_format() != null ? kolektifTujuanFragment.productInfo.getInput_format() : "<input2>@<input1>";
                    final String msisdn = format.replace("<input1>", input1).replace("<input2>", input2);
                    kolektifTujuanFragment.host.onInputReady(msisdn, product, operatorModel);
                    break;
                }
                break;

            case 4:
                final OperatorHostFragment operatorHostFragment = (OperatorHostFragment) this.target;
                if (operatorHostFragment.host != null) {
                    // With nothing selected in the kolektif spinner, an empty list id is passed.
                    final KolektifListModel selectedKolektif = (KolektifListModel) operatorHostFragment.kolektifSpinner.getSelectedItem();
                    if (selectedKolektif != null) {
                        ((NewTransaksiKolektif) operatorHostFragment.host).showProductIdList(selectedKolektif.getId(), product, operatorModel);
                    } else {
                        ((NewTransaksiKolektif) operatorHostFragment.host).showProductIdList("", product, operatorModel);
                    }
                }
                break;
            default:
                final OperatorRequestHolder rqfragment = (OperatorRequestHolder) this.target;
                final ArrayList<String> errors = new ArrayList<>();
                // The number needs at least 4 characters. The raw field text is passed to
                // onNomorEntered only when it passes and a callback is set.
                if (Objects.requireNonNull(rqfragment.inputLayout.getEditText()).getText() != null && EditTextHelper.lengthOf(rqfragment.inputLayout) < 4){
                    rqfragment.inputLayout.setError("Nomor Minimal 4 Digit");
                    errors.add("Nomor Minimal 4 Digit");
                }else{
                    rqfragment.inputLayout.setError(null);
                }
                if (errors.size() == 0 && rqfragment.callback != null) {
                    rqfragment.callback.onNomorEntered(Objects.requireNonNull(rqfragment.inputLayout.getEditText()).getText().toString(), product, operatorModel);
                }
                break;
        }
    }
}
