package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

/**
 * Setup shared by the destination-number fields of the transaction fragments.
 */
public final class TujuanFieldHelper {

    /**
     * Static helpers only, so it is never instantiated.
     */
    private TujuanFieldHelper() {
    }

    /**
     * Labels the field with the menu's destination label and, when the menu names one, applies its
     * input type (an android.text.InputType value; 0 keeps the layout's own type).
     */
    public static void applyMenu(KategoriMenuModel menu, TextInputLayout layout) {
        layout.setHint(menu.getLabel_tujuan());
        EditText editText = layout.getEditText();
        // getEditText() is null when the layout holds no EditText, and input type 0 keeps the
        // layout's own type.
        if (editText != null && menu.getInput_type() != 0) {
            editText.setInputType(menu.getInput_type());
        }
    }

    /**
     * Keeps a typed or pasted number in the form the server expects, the same form a picked
     * contact gets: a leading "+62" becomes "0", and dashes and spaces are dropped.
     */
    public static void attach(TujuanTransaksiEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Only a literal "+62" prefix is rewritten; "62812" is left as is. Example: "+62
                // 812-345" gives "0 812-345", then "0812345".
                String nomor = text.startsWith("+62") ? "0" + text.substring(3) : text;
                nomor = nomor.replaceAll("-", "").replaceAll(" ", "");
                // Replacing only on a change keeps this watcher from running on its own edit.
                if (!nomor.equals(text)) {
                    // This replace fires afterTextChanged again, and that pass finds nothing to
                    // change.
                    s.replace(0, s.length(), nomor);
                }
            }
        });
    }
}
