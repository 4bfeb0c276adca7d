/*
 * Binds one POS transaction model to a row. setModel stores the model, ORs bit 1 into dirtyFlags
 * and requests a rebind. executeBindings then formats the totals, sets the id, status, change,
 * method and time texts, and shows or hides the payment views and a card according to the model's
 * status. Bit 1 (model set) and bit 2 (invalidateAll, which the constructor calls) form the 3 mask
 * that guards every view write, and further bits derived inside the pass select the visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.utils.FormatUtils;

import adapters.BindingAdapters;

public final class PosTransactionItemBinding extends PosTransactionBinding {

    /**
     * Maps eighteen layout view ids to slots 12 to 29 of the bindings array; the constructor reads
     * none of these slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set but is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final TextView idText;
    public final TextView statusText;

    static {
        sViewsWithIds.put(2131362248, 12);
        sViewsWithIds.put(2131362637, 13);
        sViewsWithIds.put(2131362414, 14);
        sViewsWithIds.put(2131362325, 15);
        sViewsWithIds.put(2131362368, 16);
        sViewsWithIds.put(2131362333, 17);
        sViewsWithIds.put(2131362823, 18);
        sViewsWithIds.put(2131362415, 19);
        sViewsWithIds.put(2131362347, 20);
        sViewsWithIds.put(2131362586, 21);
        sViewsWithIds.put(2131362340, 22);
        sViewsWithIds.put(2131362328, 23);
        sViewsWithIds.put(2131362342, 24);
        sViewsWithIds.put(2131362110, 25);
        sViewsWithIds.put(2131362362, 26);
        sViewsWithIds.put(2131362417, 27);
        sViewsWithIds.put(2131362383, 28);
        sViewsWithIds.put(2131361953, 29);
    }

    public PosTransactionItemBinding(View view) {
        this(view, ViewDataBinding.K(view, 30, null, sViewsWithIds));
    }

    private PosTransactionItemBinding(View view, Object[] bindings) {
        // Slots 1 and 4 to 11 go to the base views, slots 2 and 3 to idText and statusText here,
        // and slot 0 is the root layout; a mismatched type at any slot throws ClassCastException.
        super(null, view, (MaterialButton) bindings[11], (MaterialCardView) bindings[7], (View) bindings[4],
                (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[1]);
        button.setTag(null);
        card.setTag(null);
        divider.setTag(null);
        timeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        idText = (TextView) bindings[2];
        idText.setTag(null);
        statusText = (TextView) bindings[3];
        statusText.setTag(null);
        changeText.setTag(null);
        methodText.setTag(null);
        totalText.setTag(null);
        priceText.setTag(null);
        dateText.setTag(null);
        setRootTag(view);
        // Called after every field is assigned, so the first bind finds all views set.
        invalidateAll();
    }

    /**
     * The lock-guarded snapshot and clear keeps flags raised during the pass for the next one;
     * nothing is written unless bit 1 or 2 was set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PosTransactionModel model = this.model;
        long modelDirty = dirtyFlags & 3L;
        // Starts at 1 and is cleared below unless a model is present and its status is not 1.
        int showCard = 1;
        String metode = null;
        int paymentVisibility = 0;
        String waktu;
        int hasModel;
        String totalHarga;
        int hargaKembalian;
        String hargaBayar;
        String id;
        int status;
        if (modelDirty != 0L) {
            int hargaBayarValue;
            int totalHargaValue;
            // Without a model the numbers default to 0, so the totals are formatted from "0" and
            // the status and change texts read 0.
            if (model != null) {
                waktu = model.getWaktu();
                totalHargaValue = model.getTotal_harga();
                hargaBayarValue = model.getHarga_bayar();
                hargaKembalian = model.getHarga_kembalian();
                metode = model.getMetode();
                status = model.getStatus();
                id = model.getId();
            } else {
                waktu = null;
                id = null;
                totalHargaValue = 0;
                hargaBayarValue = 0;
                hargaKembalian = 0;
                status = 0;
            }
            if (model != null) {
                hasModel = 1;
            } else {
                hasModel = 0;
            }
            if (modelDirty != 0L) {
                if (hasModel != 0) {
                    // With a model this sets bits 8 and 0x20, the bits the visibility tests below
                    // require; without one it sets 4 and 0x10, which those tests ignore.
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            String totalHargaString = String.valueOf(totalHargaValue);
            String hargaBayarString = String.valueOf(hargaBayarValue);
            // formatPrice receives decimal text, e.g. a total_harga of 15000 is passed as "15000".
            totalHarga = FormatUtils.formatPrice(totalHargaString);
            hargaBayar = FormatUtils.formatPrice(hargaBayarString);
        } else {
            hargaBayar = null;
            totalHarga = null;
            waktu = null;
            id = null;
            hasModel = 0;
            hargaKembalian = 0;
            status = 0;
        }
        int showPayment;
        if ((0x28L & dirtyFlags) != 0L) {
            // Payment views show for any status except 2: status 0 or 1 shows them, and status 2
            // hides them.
            if ((8L & dirtyFlags) != 0L && status != 2) {
                showPayment = 1;
            } else {
                showPayment = 0;
            }
            // The card hides for status 1 and shows for any other status, 2 included.
            if ((0x20L & dirtyFlags) == 0L || status == 1) {
                showCard = 0;
            }
        } else {
            showPayment = 0;
            showCard = 0;
        }
        long rebind = dirtyFlags & 3L;
        int cardVisibility;
        if (rebind != 0L) {
            // A missing model forces both flags off, so a row without data hides the payment views
            // and the card.
            if (hasModel == 0) {
                showPayment = 0;
            }
            if (hasModel == 0) {
                showCard = 0;
            }
            if (rebind != 0L) {
                dirtyFlags |= showPayment != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showCard != 0 ? 128L : 64L;
            }
            // 0 is View.VISIBLE and 8 View.GONE; one value drives the button, divider, time text
            // and price text together.
            paymentVisibility = showPayment != 0 ? 0 : 8;
            cardVisibility = showCard != 0 ? 0 : 8;
        } else {
            cardVisibility = 0;
        }
        // totalText shows the formatted harga_bayar and priceText the formatted total_harga, while
        // status and change are ints shown as plain decimal text.
        if ((dirtyFlags & 3L) != 0L) {
            button.setVisibility(paymentVisibility);
            card.setVisibility(cardVisibility);
            divider.setVisibility(paymentVisibility);
            timeText.setVisibility(paymentVisibility);
            BindingAdapters.setText(idText, id);
            statusText.setText(String.valueOf(status));
            changeText.setText(String.valueOf(hargaKembalian));
            BindingAdapters.setText(methodText, metode);
            BindingAdapters.setText(totalText, hargaBayar);
            priceText.setVisibility(paymentVisibility);
            BindingAdapters.setText(priceText, totalHarga);
            BindingAdapters.setText(dateText, waktu);
        }
    }

    /**
     * True while any bit remains set, read under the same lock the writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the flags with 2, inside the 3 mask, so the next pass rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always false: this class registers no LiveData, so there is no change to record.
     */
    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Stores the model before flagging bit 1, so the pass it requests reads the new value;
     * property listeners are notified under id 7.
     */
    @Override
    public final void setModel(PosTransactionModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
