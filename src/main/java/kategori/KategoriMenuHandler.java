package kategori;

import android.content.Intent;

import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import app.callbacks.TaskDispatcher;
import app.ui.dialog.OperatorPickerDialog;

/**
 * A menu picked in the selling-price editor (EditProdukActivity). A menu of one product code
 * opens the price list of that product (EditHargaProdukActivity with the menu alone); any other
 * menu offers its operators first, and the chosen one opens the price list of the menu for that
 * operator (TaskDispatcher.onOperatorSelected, holding the screen and the menu).
 */
public final class KategoriMenuHandler {

    private KategoriMenuHandler() {
    }

    public static void handle(EditProdukActivity activity, KategoriMenuModel menu) {
        // A menu with a product code goes straight to its price list. A null or empty code asks
        // for an operator first.
        if (menu.getProduk() != null && !menu.getProduk().isEmpty()) {
            activity.startActivity(new Intent(activity, EditHargaProdukActivity.class).putExtra("menu", menu));
            return;
        }
        OperatorPickerDialog operatorPickerDialog = new OperatorPickerDialog();
        operatorPickerDialog.context = activity;
        // Keeps the screen and the menu so the chosen operator can open that menu's price list.
        operatorPickerDialog.operatorListener = new TaskDispatcher(activity, menu, 0, false);
        operatorPickerDialog.operators = menu.getOperators();
        // The tag names the dialog in the fragment manager. Showing after the activity has saved
        // its state throws IllegalStateException.
        operatorPickerDialog.show(activity.getSupportFragmentManager(), "pilih_operator_dialog_fragment");
    }
}
