/*
 * One TextWatcher is reused across many screens, and the int mode fixed at construction chooses
 * both how target is cast and which callback does work. Most modes act in afterTextChanged by
 * feeding the new text into a list adapter's filter or a KasirListModel query. Modes 4, 16 and 19
 * act in onTextChanged instead, to sync a list item, notify data binding or format a number.
 * beforeTextChanged does nothing in any mode. The no-argument form takes the OTP branch and reads
 * its box from callback rather than target, so callback must be set before text changes.
 */
package app.listeners;

import app.adapter.EditTextListAdapter;
import app.adapter.KasirListModel;
import app.adapter.ListFilter;
import app.adapter.MultiViewAdapter;
import app.adapter.OperatorFilter;
import app.adapter.TextInputViewHolder;
import app.callback2.KolektifPilihTujuanFragment;
import app.callback2.KolektifTujuanFragment;
import app.callback2.OperatorFragment;
import app.callback2.OperatorHostFragment;
import app.callback2.OperatorPickerHolder;
import app.callback2.OperatorProdukFragment;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSearchFragment;
import app.callback2.TransaksiSelectionFragment;
import app.callback2.TujuanFragment;
import app.crash.CrashReporter;
import app.handler.IndexedCallback;
import app.otp.OtpFragment;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ModelRegistry;
import app.ui2.CheckoutFragment;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.DaftarProdukActivity;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared text watcher; the mode selects the target object and what happens on each change.
 */
public final class FilterTextWatcher implements TextWatcher {
    /**
     * Fixed per instance. Values 0 to 19 pick a case below, and any other value, such as the 20
     * set by the no-argument constructor, falls to the OTP default branch.
     */
    public final int mode;
    /**
     * Object acted on by the current mode; each case casts it to its own type, so a wrong type
     * throws ClassCastException on the first edit. It stays null in the no-argument form, which
     * never reads it.
     */
    public Object target;
    /** The OTP box of the no-argument (OTP) form: an IndexedCallback holding the box index and OtpFragment. */
    public Object callback;

    private void ignoreSequenceA(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceB(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceC(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceD(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceE(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceF(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceG(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceH(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceI(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceJ(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceK(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceL(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceM(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceN(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceO(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceP(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreEditableA(Editable unused0) {
    }

    private void ignoreEditableB(Editable unused0) {
    }

    private void ignoreEditableC(Editable unused0) {
    }

    private void ignoreSequenceD2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceE2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceF2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceG2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceH2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceI2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceJ2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceK2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceL2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceM2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceN2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceO2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceP2(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceQ(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceR(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceS(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceT(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceU(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceV(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceW(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceX(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceY(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    private void ignoreSequenceZ(int unused0, int unused1, int unused2, CharSequence unused3) {
    }

    /**
     * Pairs a mode with the object its case expects; for example, mode 2 needs a KasirActivity and
     * mode 19 a TextInputEditText.
     */
    public FilterTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * OTP form: mode 20 matches no case, so every change goes to the default branch of
     * afterTextChanged. callback is left null until it is assigned from outside.
     */
    public FilterTextWatcher() {
        this.mode = 20;
    }

    /**
     * Runs after each edit. Most modes push the whole current text, not just the changed part,
     * into the target's search.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            // Filter modes skip the filter call while their adapter is still loading. This watcher
            // does not queue that text, so only the next edit filters again.
            case 0:
                DaftarProdukActivity daftarProdukActivity = (DaftarProdukActivity) target;
                if (!daftarProdukActivity.adapter.loading) {
                    daftarProdukActivity.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 1:
                DownlineListActivity downlineListActivity = (DownlineListActivity) target;
                if (!downlineListActivity.adapter.loading) {
                    ((ListFilter) downlineListActivity.adapter.filter).filter(editable.toString());
                    return;
                }
                return;
            case 2:
                // The query is written before refresh so that the refresh sees the new search
                // text. Modes 2 and 3 differ only in which activity owns the product list.
                KasirListModel kasirListModel = ((KasirActivity) target).productAdapter;
                kasirListModel.query = editable.toString();
                kasirListModel.refresh();
                return;
            case 3:
                KasirListModel kasirListModel2 = ((KasirManageProdukActivity) target).productAdapter;
                kasirListModel2.query = editable.toString();
                kasirListModel2.refresh();
                return;
            // Mode 4 does its work in onTextChanged, so nothing is left to do here.
            case 4:
                return;
            case 5:
                // After refreshing drawable state, sets the counter maximum and the placeholder to
                // their current values. No value changes; the setters are called only for their
                // effect on the layout.
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.refreshDrawableState();
                if (textInputLayout.isCounterEnabled()) {
                    textInputLayout.setCounterMaxLength(textInputLayout.getCounterMaxLength());
                }
                if (textInputLayout.getPlaceholderText() != null) {
                    textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText());
                    return;
                }
                return;
            case 6:
                OperatorFragment operatorFragment = (OperatorFragment) target;
                if (!operatorFragment.adapter.loading) {
                    operatorFragment.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 7:
                KolektifPilihTujuanFragment kolektifPilihTujuanFragment = (KolektifPilihTujuanFragment) target;
                // Here loading is read as a boxed Boolean, so a null value would throw on
                // unboxing; the same holds in modes 17 and 18.
                if (!((Boolean) kolektifPilihTujuanFragment.adapter.loading)) {
                    ((ListFilter) kolektifPilihTujuanFragment.adapter.filter).filter(editable.toString());
                    return;
                }
                return;
            case 8:
                TransaksiSelectionFragment transaksiSelectionFragment = (TransaksiSelectionFragment) target;
                if (!transaksiSelectionFragment.adapter.loading) {
                    transaksiSelectionFragment.adapter.transaksiFilter.filter(editable.toString());
                    return;
                }
                return;
            case 9:
                KolektifTujuanFragment kolektifTujuanFragment = (KolektifTujuanFragment) target;
                if (!kolektifTujuanFragment.adapter.loading) {
                    kolektifTujuanFragment.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 10:
                TujuanFragment tujuanFragment = (TujuanFragment) target;
                if (!tujuanFragment.adapter.loading) {
                    tujuanFragment.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 11:
                OperatorHostFragment operatorHostFragment = (OperatorHostFragment) target;
                if (!operatorHostFragment.adapter.loading) {
                    operatorHostFragment.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 12:
                OperatorPickerHolder operatorPickerHolder = (OperatorPickerHolder) target;
                if (!operatorPickerHolder.adapter.loading) {
                    ((OperatorFilter) operatorPickerHolder.adapter.filter).filter(editable.toString());
                    return;
                }
                return;
            case 13:
                OperatorRequestHolder operatorRequestHolder = (OperatorRequestHolder) target;
                if (!operatorRequestHolder.adapter.loading) {
                    operatorRequestHolder.adapter.filter.filter(editable.toString());
                    return;
                }
                return;
            case 14:
                OperatorSearchFragment operatorSearchFragment = (OperatorSearchFragment) target;
                if (!operatorSearchFragment.adapter.loading) {
                    ((OperatorFilter) operatorSearchFragment.adapter.filter).filter(editable.toString());
                    return;
                }
                return;
            case 15:
                OperatorProdukFragment operatorProdukFragment = (OperatorProdukFragment) target;
                if (!operatorProdukFragment.produkAdapter.loading) {
                    operatorProdukFragment.produkAdapter.filter.filter(editable.toString());
                    return;
                }
                return;
            // Mode 16 acts only in onTextChanged.
            case 16:
                return;
            case 17:
                ModelRegistry modelRegistry = (ModelRegistry) target;
                if (!((Boolean) ((MultiViewAdapter) modelRegistry.adapter).loading)) {
                    ((ListFilter) ((MultiViewAdapter) modelRegistry.adapter).filter).filter(editable.toString());
                    return;
                }
                return;
            // Same steps as mode 17, so two mode numbers lead to identical filtering of a
            // ModelRegistry adapter.
            case 18:
                ModelRegistry modelRegistry2 = (ModelRegistry) target;
                if (!((Boolean) ((MultiViewAdapter) modelRegistry2.adapter).loading)) {
                    ((ListFilter) ((MultiViewAdapter) modelRegistry2.adapter).filter).filter(editable.toString());
                    return;
                }
                return;
            // Mode 19 formats in onTextChanged, so it leaves the switch with no further work after
            // the change.
            case 19:
                break;
            default:
                // OTP input: move to the next field, or submit once the last field is filled
                if (editable.toString().length() >= 1) {
                    // Only a non-empty box advances, so deleting a digit never moves focus. A null
                    // callback ends the change quietly.
                    IndexedCallback otpFieldWatcher = (IndexedCallback) callback;
                    if (otpFieldWatcher != null) {
                        // callback.target must be the OtpFragment that owns the boxes.
                        OtpFragment otpFragment = (OtpFragment) otpFieldWatcher.target;
                        try {
                            // Index 4 is treated as the last box. For example, typing into box 4
                            // submits through validateAndSubmit with a fresh DialogHelper, while
                            // typing into box 2 focuses otpFields entry 3.
                            if (otpFieldWatcher.index == 4) {
                                OtpFragment.validateAndSubmit(otpFragment, new DialogHelper(otpFragment.context, 2131231026, "", ""));
                                return;
                            } else {
                                ((TextInputEditText) otpFragment.otpFields.get(otpFieldWatcher.index + 1)).requestFocus();
                                return;
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * No mode uses the before-change notice; every case returns at once.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            default:
                return;
        }
    }

    /**
     * Modes 4, 16 and 19 work here on every keystroke, before afterTextChanged runs. All other
     * modes return at once.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                // Copies the holder's current field text into the adapter list at its position. It
                // then hands that same list object to the CheckoutFragment view model, so both
                // hold one list.
                TextInputViewHolder textInputViewHolder = (TextInputViewHolder) target;
                EditTextListAdapter editTextListAdapter = textInputViewHolder.parentAdapter;
                int position = textInputViewHolder.getPosition();
                // -1 means the holder has no adapter position. Calling set with it would throw, so
                // the edit is not stored.
                if (position != -1) {
                    editTextListAdapter.items.set(position, textInputViewHolder.inputLayout.getEditText().getText().toString());
                    app.history.ActionDispatcher itemsChangedCallback = editTextListAdapter.listener;
                    ArrayList arrayList = editTextListAdapter.items;
                    ((CheckoutFragment) itemsChangedCallback.target).viewModel.items = arrayList;
                    return;
                }
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                // Forwards each keystroke to the data-binding inverse listener so the bound value
                // updates. A null listener is skipped.
                androidx.databinding.InverseBindingListener binding = (androidx.databinding.InverseBindingListener) target;
                if (binding != null) {
                    binding.onChange();
                    return;
                }
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                // Reformat the number with thousands separators, keeping the cursor at the end
                TextInputEditText textInputEditText = (TextInputEditText) target;
                // Commas from the previous formatting are stripped before parsing, so "1,2345"
                // becomes 12345 and is rewritten as "12,345". Empty text makes parseDouble throw,
                // which is reported below and leaves the field unchanged.
                String digits = s.toString().replace(",", "");
                try {
                    // Locale.US fixes the grouping separator to a comma, which is the only
                    // character stripped on the next change.
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    // The pattern has no fraction digits, so a typed decimal is rounded to a whole
                    // number; for example, 12.7 becomes 13.
                    decimalFormat.applyPattern("#,###,###,###");
                    String formatted = decimalFormat.format(Double.parseDouble(digits));
                    // The watcher is detached around setText because setting text fires the
                    // watchers again and would re-enter this case. It is reattached right after.
                    textInputEditText.removeTextChangedListener(this);
                    textInputEditText.setText(formatted);
                    textInputEditText.setSelection(formatted.length());
                    textInputEditText.addTextChangedListener(this);
                    return;
                } catch (NumberFormatException e) {
                    // A failed parse is only reported. The text stays as typed, and the watcher
                    // stays attached because removal happens only after a successful parse.
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            default:
                return;
        }
    }
}
