/*
 * Binds a payment-detail screen to a state object. It reads a payment model from the state's
 * detailData LiveData and a label from its labelData, then sets texts, a status color and the
 * visibility of cards, frames and a button. Change notifications arrive through L and
 * onChangeState, which only OR bits into dirtyFlags. executeBindings later snapshots and clears
 * those bits and touches only the view groups whose masks they hit. Bit 1 marks detail changes,
 * bit 2 label changes and bit 8 a full invalidate, which the constructor triggers so the first
 * pass binds everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.utils.FormatUtils;

import adapters.BindingAdapters;
import viewmodels.PaymentDetailState;

public final class PaymentDetailBinding extends PaymentBindingBase {

    /**
     * Maps eight layout view ids to bindings-array slots 15 to 22; slot 16 is also handed to the
     * base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Declared here rather than in the base; executeBindings sets this view's color and title, and
     * sets messageText's message.
     */
    public final TextView statusText;
    public final TextView messageText;

    static {
        sViewsWithIds.put(2131362253, 15);
        sViewsWithIds.put(2131362254, 16);
        sViewsWithIds.put(2131362331, 17);
        sViewsWithIds.put(2131362349, 18);
        sViewsWithIds.put(2131362365, 19);
        sViewsWithIds.put(2131362357, 20);
        sViewsWithIds.put(2131362108, 21);
        sViewsWithIds.put(2131362327, 22);
    }

    public PaymentDetailBinding(View view) {
        // Passes the array from K to the private constructor, which reads views out of it by slot
        // number.
        this(view, ViewDataBinding.K(view, 23, null, sViewsWithIds));
    }

    private PaymentDetailBinding(View view, Object[] bindings) {
        // Each cast must match the view type inflated at that slot, or it throws
        // ClassCastException.
        super(null, view, (MaterialButton) bindings[14], (MaterialCardView) bindings[8],
                (MaterialCardView) bindings[4], (FrameLayout) bindings[7], (View) bindings[16],
                (TextView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[12],
                (TextView) bindings[11]);
        // Each bound view's tag is reset to null once the view has been taken from the array.
        actionButton.setTag(null);
        detailCard.setTag(null);
        statusCard.setTag(null);
        detailFrame.setTag(null);
        totalLabel.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        statusText = (TextView) bindings[5];
        statusText.setTag(null);
        messageText = (TextView) bindings[6];
        messageText.setTag(null);
        rootLayout.setTag(null);
        labelText.setTag(null);
        totalText.setTag(null);
        infoText.setTag(null);
        productText.setTag(null);
        adminText.setTag(null);
        amountText.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, so the bind it asks for finds no
        // unassigned view.
        invalidateAll();
    }

    /**
     * Works in three stages. It computes values for each dirty group, derives further bits into
     * the local copy of the flags, then writes to views only for groups whose mask is hit.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change flagged while this pass runs
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentDetailState state = this.state;
        int modelMissing;
        String label;
        String info;
        int pendingVisibility;
        boolean notPending;
        boolean pending;
        int detailVisibility;
        String total;
        int emptyVisibility;
        String amount;
        PaymentDetailModel model;
        String admin;
        String statusTitle;
        int color;
        boolean success;
        boolean topup;
        // 0xf is the union of all groups: 0xd covers bits 1, 4 and 8 (detail), 0xe bits 2, 4 and 8
        // (label), and 0xc bits 4 and 8 (the state's plain label field).
        if ((0xfL & dirtyFlags) != 0L) {
            long detailDirty = dirtyFlags & 0xdL;
            if (detailDirty != 0L) {
                LiveData detailData;
                if (state != null) {
                    detailData = state.detailData;
                } else {
                    detailData = null;
                }
                // detailData takes slot 0, the slot whose changes L routes to onChangeState, which
                // sets bit 1.
                updateLiveDataRegistration(0, detailData);
                if (detailData != null) {
                    model = (PaymentDetailModel) detailData.getValue();
                } else {
                    model = null;
                }
                int adminFee;
                int amountValue;
                int totalValue;
                String status;
                String jenis;
                // Without a model the three amounts default to 0 and status and jenis to null, so
                // the texts show formatted zeros and both status tests below come out false.
                if (model != null) {
                    adminFee = model.getAdmin();
                    amountValue = model.getAmount();
                    status = model.getStatus();
                    totalValue = model.getTotal();
                    jenis = model.getJenis();
                } else {
                    adminFee = 0;
                    amountValue = 0;
                    totalValue = 0;
                    status = null;
                    jenis = null;
                }
                int hasModel;
                if (model != null) {
                    hasModel = 1;
                } else {
                    hasModel = 0;
                }
                if (model == null) {
                    modelMissing = 1;
                } else {
                    modelMissing = 0;
                }
                if (detailDirty != 0L) {
                    dirtyFlags |= hasModel != 0 ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    // When a model is present this sets bit 0x400, which the pending checks below
                    // depend on; when the model is missing that bit stays clear.
                    dirtyFlags |= modelMissing != 0 ? 8390688L : 4195344L;
                }
                String adminString = String.valueOf(adminFee);
                String amountString = String.valueOf(amountValue);
                String totalString = String.valueOf(totalValue);
                if (hasModel != 0) {
                    // 8 is View.GONE: the empty view hides once a model exists, and the detail
                    // card below hides while it does not.
                    emptyVisibility = 8;
                } else {
                    emptyVisibility = 0;
                }
                if (modelMissing != 0) {
                    detailVisibility = 8;
                } else {
                    detailVisibility = 0;
                }
                if (status != null) {
                    // Matching is exact and case-sensitive; any other value, or null, counts as
                    // neither pending nor success, which later selects the failure title and
                    // color.
                    pending = status.equals("pending");
                    success = status.equals("sukses");
                } else {
                    success = false;
                    pending = false;
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    dirtyFlags |= pending ? 128L : 64L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    // Success sets bit 0x2000 and anything else sets bit 0x1000. Both fall inside
                    // the 0x3000 mask that reads pesan, and only 0x2000 puts the date and time in
                    // front of it.
                    dirtyFlags |= success ? 663552L : 331776L;
                }
                // jenis "0" marks a top-up
                if (jenis != null) {
                    topup = jenis.equals("0");
                } else {
                    topup = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    // A top-up sets 0x200, otherwise 0x100; only 0x100 lets the model's product
                    // name be read, since a top-up shows the fixed text Topup instead.
                    if (topup) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Each amount is first turned into decimal text, e.g. an admin fee of 2500 becomes
                // "2500", then formatted with the root view's context.
                admin = FormatUtils.formatAmount(getRoot().getContext(), adminString);
                amount = FormatUtils.formatAmount(getRoot().getContext(), amountString);
                total = FormatUtils.formatAmount(getRoot().getContext(), totalString);
                notPending = !pending;
                // Any status other than sukses, pending included, gets the failure title and
                // color; the status card is hidden for pending anyway, so only non-pending
                // statuses ever show them.
                if (success) {
                    statusTitle = "Pembayaran Berhasil";
                } else {
                    statusTitle = "Pembayaran Gagal";
                }
                if (success) {
                    color = statusText.getContext().getColor(2131099767);
                } else {
                    color = statusText.getContext().getColor(2131100434);
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= !pending ? 33554432L : 16777216L;
                }
                // The pending frame, the total label and the label text are GONE unless the status
                // is exactly pending.
                if (!pending) {
                    pendingVisibility = 8;
                } else {
                    pendingVisibility = 0;
                }
            } else {
                // When only label bits are dirty these are placeholders, and nothing below writes
                // them because every detail write is gated by 0xd.
                color = 0;
                success = false;
                admin = null;
                model = null;
                amount = null;
                topup = false;
                emptyVisibility = 0;
                total = null;
                detailVisibility = 0;
                pending = false;
                notPending = false;
                pendingVisibility = 0;
                statusTitle = null;
                modelMissing = 0;
            }
            // info comes from the state's plain label field, not from LiveData, so it refreshes
            // only on bits 4 or 8.
            if ((dirtyFlags & 0xcL) != 0L && state != null) {
                info = state.label;
            } else {
                info = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData labelData;
                if (state != null) {
                    labelData = state.labelData;
                } else {
                    labelData = null;
                }
                // labelData takes slot 1, whose changes L turns into bit 2.
                updateLiveDataRegistration(1, labelData);
                if (labelData != null) {
                    label = (String) labelData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
        } else {
            label = null;
            pendingVisibility = 0;
            statusTitle = null;
            info = null;
            color = 0;
            success = false;
            admin = null;
            model = null;
            amount = null;
            topup = false;
            emptyVisibility = 0;
            total = null;
            detailVisibility = 0;
            pending = false;
            notPending = false;
            modelMissing = 0;
        }
        long rebindDetail = dirtyFlags & 0xdL;
        int buttonVisibility;
        if (rebindDetail != 0L) {
            // A missing model forces notPending to true. The button then goes INVISIBLE (4),
            // keeping its space, both without a model and for any non-pending status, so it shows
            // only for a pending payment.
            if (modelMissing != 0) {
                notPending = true;
            }
            if (rebindDetail != 0L) {
                dirtyFlags |= notPending ? 2097152L : 1048576L;
            }
            if (notPending) {
                buttonVisibility = 4;
            } else {
                buttonVisibility = 0;
            }
        } else {
            buttonVisibility = 0;
        }
        // The product name is read only when bit 0x100 (not a top-up) was set in this pass.
        String productName = (dirtyFlags & 0x100L) != 0L && model != null ? model.getNamaproduk() : null;
        int pendingStatusVisibility;
        // Bit 0x400 is set only with a model present, so this is GONE only for a loaded, pending
        // payment.
        if ((dirtyFlags & 0x400L) != 0L && pending) {
            pendingStatusVisibility = 8;
        } else {
            pendingStatusVisibility = 0;
        }
        String message;
        // One of the two success bits inside 0x3000 is always set when the detail group rebinds,
        // so pesan is read then; with a null model it stays null.
        if ((dirtyFlags & 0x3000L) != 0L && model != null) {
            message = model.getPesan();
        } else {
            message = null;
        }
        String successMessage;
        if ((dirtyFlags & 0x2000L) != 0L) {
            String jam;
            String tanggal;
            if (model != null) {
                tanggal = model.getTanggal();
                jam = model.getJam();
            } else {
                jam = null;
                tanggal = null;
            }
            // On success the message is built as "tanggal jam", a newline, then pesan.
            successMessage = tanggal + " " + jam
                    + "\n" + message;
        } else {
            successMessage = null;
        }
        long rebind = dirtyFlags & 0xdL;
        String messageValue;
        String productValue;
        int statusCardVisibility;
        if (rebind != 0L) {
            // Example: status sukses with jenis "1" shows the date-time message and the model's
            // product name, while any other status with jenis "0" shows only pesan and Topup.
            messageValue = success ? successMessage : message;
            productValue = topup ? "Topup" : productName;
            // The status card is GONE without a model, GONE for a pending payment, and visible
            // otherwise.
            statusCardVisibility = modelMissing != 0 ? 8 : pendingStatusVisibility;
        } else {
            statusCardVisibility = 0;
            messageValue = null;
            productValue = null;
        }
        if (rebind != 0L) {
            // All these writes share the 0xd mask, so a label-only change never touches them.
            actionButton.setVisibility(buttonVisibility);
            detailCard.setVisibility(detailVisibility);
            statusCard.setVisibility(statusCardVisibility);
            detailFrame.setVisibility(pendingVisibility);
            emptyView.setVisibility(emptyVisibility);
            totalLabel.setVisibility(pendingVisibility);
            statusText.setTextColor(color);
            BindingAdapters.setText(statusText, statusTitle);
            BindingAdapters.setText(messageText, messageValue);
            labelText.setVisibility(pendingVisibility);
            BindingAdapters.setText(totalText, total);
            BindingAdapters.setText(productText, productValue);
            BindingAdapters.setText(adminText, admin);
            BindingAdapters.setText(amountText, amount);
        }
        // Label and info texts have their own masks, so each refreshes only when its source is
        // dirty or on a full invalidate.
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setText(labelText, label);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setText(infoText, info);
        }
    }

    /**
     * Any set bit counts as pending; the read is locked like every write to dirtyFlags in this
     * class.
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
     * Replaces the flags with 8 rather than OR-ing it in; 8 lies inside the 0xd, 0xe and 0xc
     * masks, so the pass requestRebind asks for rebinds every view group.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Routes a change by registration slot: slot 0 (detailData) goes to onChangeState, and slot 1
     * (labelData) sets bit 2 when fieldId is 0. Every other combination returns false and marks
     * nothing.
     */
    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
            return false;
        }
        return onChangeState(fieldId);
    }

    /**
     * Only fieldId 0 counts: it sets bit 1, inside the 0xd mask, so the next pass re-reads the
     * payment model; no rebind is requested here.
     */
    public final boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
