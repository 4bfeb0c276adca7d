/*
 * Hosts the destination-number input of a transaction, with optional contact and barcode-scan
 * buttons chosen by the menu's flags. The scan launcher is registered at construction. A picked
 * contact comes back through onActivityResult, where its number is normalized and written into the
 * destination field. The setup methods expect view, menu, context and tujuanLayout to be assigned
 * first, and each one catches and logs its own exceptions instead of throwing them.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactHelper;
import app.crash.CrashReporter;
import callbacks.ResultCallback;
import com.journeyapps.barcodescanner.ScanContract;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

public class TransaksiNomorFragment extends t_2 {

    public ContactHelper contactHelper;
    public Context context;
    public KategoriMenuModel menu;
    public View view;
    public TextInputLayout tujuanLayout;
    public ImageButton contactButton, scanButton, clearButton;
    public RecyclerView suggestionList;

    /**
     * Registered with ScanContract, so launching it opens the barcode scanner; NomorClickListener
     * type 1 uses it.
     */
    public final ActivityResultLauncher contactPicker;

    public TransaksiNomorFragment() {
        ScanContract contract = new ScanContract();
        // Registration happens in the constructor because the Fragment API only accepts
        // registerForActivityResult before the fragment reaches the created state; scan results go
        // to ResultCallback type 12.
        contactPicker = registerForActivityResult(contract, new ResultCallback(12, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Request code 22 is the one NomorClickListener uses for its contacts permission request,
        // and the data must carry the picked contact's URI.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && resultData != null) {
            ContactHelper contactHelper = this.contactHelper;
            if (contactHelper != null) {
                TextInputLayout tujuanLayout = this.tujuanLayout;
                Context context = (Context) contactHelper.context;
                try {
                    Uri data = resultData.getData();
                    // A null cursor throws inside the try, so that case ends in the error toast.
                    Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        // "data1" is the phone number column of a contacts data row. For "+62
                        // 812-345-678", normalizeNumber gives "+62812345678" and the replace turns
                        // it into "0812345678".
                        String nomor = PhoneNumberUtils.normalizeNumber(cursor.getString(cursor.getColumnIndex("data1")))
                                .replace("+62", "0").replaceAll("-", "").replaceAll(" ", "");
                        // Posted to the EditText so the text is set on its UI thread, with the
                        // caret moved to the end of the number.
                        tujuanLayout.getEditText().post(() -> { tujuanLayout.getEditText().setText(nomor); tujuanLayout.getEditText().setSelection(nomor.length()); });
                    }
                    cursor.close();
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                    AppUtils.reportErrorLog(context, "TransaksiNomorFragment gagalMengambilKontak()", e);
                    Toast.makeText(context, context.getString(2131951809), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void L() {
        L = true;
    }

    public final void setupContactButton() {
        try {
            // The button stays hidden unless the menu enables contacts; the helper's owner is this
            // fragment, which NomorClickListener casts back.
            if (this.menu.isShow_kontak()) {
                contactButton = this.view.findViewById(R.id.buttonKontak);
                contactButton.setVisibility(View.VISIBLE);
                Context context = this.context;
                ContactHelper helper = new ContactHelper();
                helper.owner = this;
                helper.context = context;
                this.contactHelper = helper;
                contactButton.setOnClickListener(new NomorClickListener(this,0));
            }
        } catch (Exception e) {
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }

    public final void setTujuanHint() {
        try {
            tujuanLayout.setHint(this.menu.getLabel_tujuan());
            tujuanLayout.setHintEnabled(true);
        } catch (Exception e) {
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }

    public final void setupSuggestions() {
        try {
            suggestionList = (RecyclerView) this.view.findViewById(R.id.suggestionList);
            clearButton = (ImageButton) this.view.findViewById(R.id.clearButton);
            // getEditText is null when the layout holds no EditText; otherwise it is cast to
            // TujuanTransaksiEditText for its setup.
            if (tujuanLayout.getEditText() != null) {
                ((TujuanTransaksiEditText) tujuanLayout.getEditText()).setup(menu, clearButton, suggestionList, context);
            }
        } catch (Exception e) {
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }

    public final void setupScanButton() {
        try {
            // The scan button shows only when the menu enables scanning, and type 1 makes its
            // click open the scanner.
            if (this.menu.isShow_scan()) {
                scanButton = this.view.findViewById(R.id.buttonScan);
                scanButton.setVisibility(View.VISIBLE);
                scanButton.setOnClickListener(new NomorClickListener(this,1));
            }
        } catch (Exception e) {
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }

}
