/*
 * Dispatches the product-edit screen's clicks by action code, using the activity held by
 * ScreenContext. Codes cover closing, a pending dialog, picking an image, two PIN prompts, a
 * barcode scan and, by default, toggling edit mode. Codes 3 and 4 both open Tools.showPinDialog
 * and differ only in the ActivityHolder code (0 or 1). Code 4 opens it only after the name field
 * passes validation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.ArrayList;

import helpers.EditTextHelper;
import app.scan.BarcodeScanOptions;
import app.ui.dialog.PendingDialogTask;
import core.AppContainer;

public final class KasirEditProdukClickListener extends ScreenContext implements View.OnClickListener {
    private final int action;

    public KasirEditProdukClickListener(KasirEditProdukActivity activity, int action) {
        super(activity);
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                break;
            case 1:{
                // The dialog carries this listener tagged 29 and is shown through its own
                // runOnUiThread.
                PendingDialogTask dialog = new PendingDialogTask(
                        true,activity,
                        null,
                        new AppContainer(29,this));

                dialog.runOnUiThread();

                break;
            }
            case 2:{
                // The chooser asks for any image type, and the chosen content is returned to
                // imageLauncher.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);

                activity.imageLauncher.launch(Intent.createChooser(
                        intent,"Pilih Gambar"
                ));
            }
            break;
            case 3:{
                // The PIN prompt reports back through an ActivityHolder with code 0, which tells
                // it apart from the save prompt below.
                Tools.showPinDialog(activity, new ActivityHolder(this, 0));
            }
            break;
            case 4:{
                KasirEditProdukActivity _activity = activity;
                ArrayList<String> errors = new ArrayList<>();
                // A non-null name shorter than 4 characters blocks the save. For example, "Tea"
                // has length 3 and gets err_kasir_noproduct.
                if(_activity.nameInput.getEditText().getText() != null && EditTextHelper.textLength(_activity.nameInput) < 4){
                    _activity.nameInput.setError(_activity.getString(R.string.err_kasir_noproduct));
                    errors.add(_activity.getString(R.string.err_kasir_noproduct));
                }
                if(errors.size() == 0){
                    Tools.showPinDialog(_activity, new ActivityHolder(this, 1));
                }
            }
            break;
            case 5:
                BarcodeScanOptions options = new BarcodeScanOptions();
                options.addExtra("Scan barcode","PROMPT_MESSAGE");

                activity.productLauncher.launch(options);
            break;
            default:{
                KasirEditProdukActivity _a = activity;
                // Edit mode is flipped first so that updateFormVisibility redraws the form for the
                // new mode.
                _a.isEditMode = !_a.isEditMode;
                _a.updateFormVisibility();
            }
            break;
        }
    }
}
