/*
 * Fills one transaction-history row from a HistoryTransaksiModel: setModel stores the model and
 * marks bit 0x1, and E later copies and clears the dirty bits, derives display strings and
 * visibilities, and writes them to the inherited views. E works in three stages: read and format
 * the model values, decide whether the status-dependent rows are shown, then decide whether the
 * selling-price row is shown. Each stage passes its choice to the next as an extra local bit in
 * dirtyFlags. Bits 0x1 and 0x2 together form mask 3, and either one causes every view to be
 * recomputed and rewritten.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.math.BigInteger;

import adapters.BindingAdapters;

public final class HistoryTransaksiBinding extends HistoryBaseBinding {

    /**
     * Keys map to array slots 21 to 50, after the 21 slots (0 to 20) that the constructor casts by
     * position; the keys are kept as given.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView idText;
    public final TextView statusText;
    // 0x1: model set, 0x2: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362248, 21);
        sViewsWithIds.put(2131362637, 22);
        sViewsWithIds.put(2131362414, 23);
        sViewsWithIds.put(2131362325, 24);
        sViewsWithIds.put(2131362368, 25);
        sViewsWithIds.put(2131362333, 26);
        sViewsWithIds.put(2131362823, 27);
        sViewsWithIds.put(2131362415, 28);
        sViewsWithIds.put(2131362347, 29);
        sViewsWithIds.put(2131362349, 30);
        sViewsWithIds.put(2131362365, 31);
        sViewsWithIds.put(2131362921, 32);
        sViewsWithIds.put(2131362357, 33);
        sViewsWithIds.put(2131362667, 34);
        sViewsWithIds.put(2131362327, 35);
        sViewsWithIds.put(2131362340, 36);
        sViewsWithIds.put(2131362328, 37);
        sViewsWithIds.put(2131362329, 38);
        sViewsWithIds.put(2131362110, 39);
        sViewsWithIds.put(2131362362, 40);
        sViewsWithIds.put(2131362343, 41);
        sViewsWithIds.put(2131362354, 42);
        sViewsWithIds.put(2131362361, 43);
        sViewsWithIds.put(2131362109, 44);
        sViewsWithIds.put(2131362353, 45);
        sViewsWithIds.put(2131362418, 46);
        sViewsWithIds.put(2131362324, 47);
        sViewsWithIds.put(2131362417, 48);
        sViewsWithIds.put(2131362383, 49);
        sViewsWithIds.put(2131361935, 50);
    }

    public HistoryTransaksiBinding(View _root) {
        // Requests 51 slots, one more than the highest index 50 held in sViewsWithIds.
        this(_root, androidx.databinding.ViewDataBinding.K(_root, 51, null, sViewsWithIds));
    }

    /**
     * Slot order matters: each position is cast to a fixed view type, so fields[0] must be the
     * root ConstraintLayout and slots 1 to 20 the views handed to the base constructor or kept
     * here.
     */
    private HistoryTransaksiBinding(View _root, Object[] fields) {
        super(null, _root, (MaterialButton) fields[20], (MaterialCardView) fields[11], (View) fields[8],
                (TextView) fields[9], (MaterialCardView) fields[15], (TextView) fields[19], (TextView) fields[7],
                (TextView) fields[12], (TextView) fields[13], (TextView) fields[4], (TextView) fields[18],
                (TextView) fields[16], (TextView) fields[6], (TextView) fields[17], (TextView) fields[14],
                (TextView) fields[10], (TextView) fields[5], (TextView) fields[1]);
        this.priceLayout.setTag(null);
        this.jualLayout.setTag(null);
        this.senderLayout.setTag(null);
        this.snLayout.setTag(null);
        this.tujuanLayout.setTag(null);
        ((ConstraintLayout) fields[0]).setTag(null);
        this.idText = (TextView) fields[2];
        this.idText.setTag(null);
        this.statusText = (TextView) fields[3];
        this.statusText.setTag(null);
        this.senderText.setTag(null);
        this.hargaText.setTag(null);
        this.hargaTextAlt.setTag(null);
        this.persenText.setTag(null);
        this.namaProdukText.setTag(null);
        this.saldoAkhirText.setTag(null);
        this.saldoAwalText.setTag(null);
        this.snText.setTag(null);
        this.hargaTextMain.setTag(null);
        this.hargaJualText.setTag(null);
        this.hargaLabel.setTag(null);
        this.tujuanText.setTag(null);
        this.tanggalText.setTag(null);
        P(_root);
        I();
    }

    @Override
    public final void E() {
        // Copies and clears the dirty bits under the lock, so a setModel arriving during binding
        // sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HistoryTransaksiModel model = mModel;
        long modelDirty = dirtyFlags & 3L;
        boolean modelNotNull;
        String modelSn;
        String modelTujuan;
        Integer modelHarga_jual;
        String amountFormatted;
        String saldoAkhirFormatted;
        String tanggalJam;
        String hargaFormatted;
        String saldoAwalFormatted;
        String hargaJualFormatted;
        String modelSender;
        String modelNamaproduk;
        String modelId;
        String statusValue;
        // Under mask 3, amount is computed only for a non-null model with a non-null harga_jual,
        // with a null jenis_harga_jual passed as 0; otherwise it is the text "0".
        if (modelDirty != 0L) {
            // read AppUtils.calculateAmount(model.jenis_harga_jual, BigInteger.valueOf(model.harga_jual), BigInteger.valueOf(model.harga)) ?: "0"
            String amount = model != null && model.getHarga_jual() != null
                    ? AppUtils.calculateAmount(model.getJenis_harga_jual() == null ? 0 : model.getJenis_harga_jual().intValue(),
                    BigInteger.valueOf(model.getHarga_jual().intValue()), BigInteger.valueOf(model.getHarga())) : "0";
            // read model != null
            modelNotNull = model != null;
            // 0x200 marks a non-null model and 0x100 a null one; only 0x200 lets the status read
            // below run, so that read never sees a null model.
            if (modelDirty != 0L) {
                if (modelNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            int modelGetSaldoakhir;
            String modelJam;
            String modelTanggal;
            Integer modelJenis_harga_jual;
            int modelHarga;
            int modelSaldoawal;
            if (model != null) {
                // read model.getSaldoakhir()
                modelGetSaldoakhir = model.getSaldoakhir();
                // read model.getSn()
                modelSn = model.getSn();
                // read model.getJam()
                modelJam = model.getJam();
                // read model.getTujuan()
                modelTujuan = model.getTujuan();
                // read model.getTanggal()
                modelTanggal = model.getTanggal();
                // read model.getJenis_harga_jual()
                modelJenis_harga_jual = model.getJenis_harga_jual();
                // read model.getHarga()
                modelHarga = model.getHarga();
                // read model.getSender()
                modelSender = model.getSender();
                // read model.getSaldoawal()
                modelSaldoawal = model.getSaldoawal();
                // read model.getHarga_jual()
                modelHarga_jual = model.getHarga_jual();
                // read model.getNamaproduk()
                modelNamaproduk = model.getNamaproduk();
                // read model.getId()
                modelId = model.getId();
                // read model.getStatusTransaksiString()
                statusValue = model.getStatusTransaksiString();
            } else {
                // Without a model, the numbers fall back to 0 and the strings to null, so the
                // saldo and harga texts are still built from formatted "0".
                modelGetSaldoakhir = 0;
                modelSn = null;
                modelJam = null;
                modelTujuan = null;
                modelTanggal = null;
                modelJenis_harga_jual = null;
                modelHarga = 0;
                modelSender = null;
                modelSaldoawal = 0;
                modelHarga_jual = null;
                modelNamaproduk = null;
                modelId = null;
                statusValue = null;
            }
            // Date and time are joined below as tanggal, a space and jam; with a null model both
            // parts render as the text null, giving "null null".
            amountFormatted = AppUtils.formatNumberString(amount);
            // read String.valueOf(model.saldoakhir)
            String saldoAkhirString = String.valueOf(modelGetSaldoakhir);
            // read model.getTanggal() + " "
            String tanggalPrefix = modelTanggal + " ";
            // A null jenis_harga_jual counts as 0, so only an explicit 1 selects the percentage
            // form.
            int jenisHargaJual = modelJenis_harga_jual == null ? 0 : modelJenis_harga_jual.intValue();
            // read String.valueOf(model.harga)
            String hargaString = String.valueOf(modelHarga);
            // read String.valueOf(model.saldoawal)
            String saldoAwalString = String.valueOf(modelSaldoawal);
            // A null harga_jual becomes 0 here, so the persen text shows a formatted 0 while
            // amount above stays the text "0".
            int hargaJualValue = modelHarga_jual == null ? 0 : modelHarga_jual.intValue();
            // read AppUtils.formatNumberString(String.valueOf(model.saldoakhir))
            saldoAkhirFormatted = AppUtils.formatNumberString(saldoAkhirString);
            // read (model.getTanggal() + " ") + (model.getJam())
            tanggalJam = tanggalPrefix + modelJam;
            boolean isPersen = jenisHargaJual == 1;
            // read AppUtils.formatNumberString(String.valueOf(model.harga))
            hargaFormatted = AppUtils.formatNumberString(hargaString);
            // read AppUtils.formatNumberString(String.valueOf(model.saldoawal))
            saldoAwalFormatted = AppUtils.formatNumberString(saldoAwalString);
            String hargaJualString = String.valueOf(hargaJualValue);
            // Bits 0x8 and 0x4 record the percentage choice in the local flags; the text itself
            // takes its form from suffix.
            if ((dirtyFlags & 3L) != 0L) {
                if (isPersen) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // a percentage price type gets a "%" suffix
            String suffix = isPersen ? "%" : "";
            // Example: jenis_harga_jual 1 with harga_jual 10 gives the formatted 10 followed by
            // "%"; any other type gives the formatted number alone.
            hargaJualFormatted = AppUtils.formatNumberString(hargaJualString) + suffix;
        } else {
            // With mask 3 clear every value stays null, but no view is written, because the write
            // block checks the same mask.
            statusValue = null;
            amountFormatted = null;
            modelNotNull = false;
            saldoAkhirFormatted = null;
            modelSn = null;
            tanggalJam = null;
            hargaJualFormatted = null;
            hargaFormatted = null;
            modelSender = null;
            modelNamaproduk = null;
            modelId = null;
            modelTujuan = null;
            saldoAwalFormatted = null;
            modelHarga_jual = null;
        }

        // read model.status != 2
        boolean statusShown;
        // A status of 2 hides the status-dependent rows; any other value, including a null status
        // read as 0, shows them.
        if ((dirtyFlags & 0x200L) != 0L) {
            Integer modelStatus = Integer.valueOf(model != null ? model.getStatus() : null);
            int status;
            if (modelStatus == null) {
                status = 0;
            } else {
                status = modelStatus;
            }
            statusShown = status != 2;
        } else {
            statusShown = false;
        }

        long statusDirty = dirtyFlags & 3L;
        int statusVisibility;
        if (statusDirty != 0L) {
            // A null model forces statusShown to false, so priceLayout, senderLayout, snLayout,
            // tujuanLayout and hargaLabel all become GONE.
            if (!modelNotNull) {
                statusShown = false;
            }
            if (statusDirty != 0L) {
                // 0xA0 includes bit 0x80 and 0x50 does not; the selling-price check below reads
                // 0x80 to build on this decision.
                dirtyFlags |= statusShown ? 0xA0L : 0x50L;
            }
            statusVisibility = statusShown ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
            statusShown = false;
        }

        // the selling price is shown only when the status is shown and harga_jual is set
        boolean hargaJualShown = (dirtyFlags & 0x80L) != 0L && modelHarga_jual != null;
        long hargaJualDirty = dirtyFlags & 3L;
        int hargaJualVisibility;
        // Example: status 1 with harga_jual 5000 shows jualLayout; status 2, a null model or a
        // null harga_jual leaves it GONE.
        if (hargaJualDirty != 0L) {
            if (!statusShown) {
                hargaJualShown = false;
            }
            dirtyFlags = hargaJualDirty != 0L ? dirtyFlags | (hargaJualShown ? 0x800L : 0x400L) : dirtyFlags;
            hargaJualVisibility = hargaJualShown ? View.VISIBLE : View.GONE;
        } else {
            hargaJualVisibility = 0;
        }

        // All views are rewritten together whenever mask 3 is dirty; hargaTextAlt, hargaTextMain
        // and hargaLabel get the same formatted harga as hargaText.
        if ((dirtyFlags & 3L) != 0L) {
            this.priceLayout.setVisibility(statusVisibility);
            this.jualLayout.setVisibility(hargaJualVisibility);
            this.senderLayout.setVisibility(statusVisibility);
            this.snLayout.setVisibility(statusVisibility);
            this.tujuanLayout.setVisibility(statusVisibility);
            BindingAdapters.setTextValue(this.idText, modelId);
            BindingAdapters.setTextValue(this.statusText, statusValue);
            BindingAdapters.setTextValue(this.senderText, modelSender);
            BindingAdapters.setTextValue(this.hargaText, hargaFormatted);
            BindingAdapters.setTextValue(this.hargaTextAlt, hargaFormatted);
            BindingAdapters.setTextValue(this.persenText, hargaJualFormatted);
            BindingAdapters.setTextValue(this.namaProdukText, modelNamaproduk);
            BindingAdapters.setTextValue(this.saldoAkhirText, saldoAkhirFormatted);
            BindingAdapters.setTextValue(this.saldoAwalText, saldoAwalFormatted);
            BindingAdapters.setTextValue(this.snText, modelSn);
            BindingAdapters.setTextValue(this.hargaTextMain, hargaFormatted);
            BindingAdapters.setTextValue(this.hargaJualText, amountFormatted);
            this.hargaLabel.setVisibility(statusVisibility);
            BindingAdapters.setTextValue(this.hargaLabel, hargaFormatted);
            BindingAdapters.setTextValue(this.tujuanText, modelTujuan);
            BindingAdapters.setTextValue(this.tanggalText, tanggalJam);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void I() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        N();
    }

    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setModel(HistoryTransaksiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        v(7);
        N();
    }
}
