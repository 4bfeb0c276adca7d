/*
 * On click, copies one of two payment numbers from its fragment's detail model to the clipboard
 * and confirms with a short toast; the action integer chosen at construction picks which number.
 */
package payment.ui;

import android.view.View;
import android.widget.Toast;

import com.m23.qitakomgrosir.utils.AppUtils;

public final class CopyClickListener implements View.OnClickListener {
    public final int action;
    public final MandiriFragment fragment;

    public CopyClickListener(MandiriFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 copies the bill key under the clip label "rekening bill"; any other value, such
        // as the 1 the fragment passes, copies the biller code.
        switch (action) {
            case 0:
                MandiriFragment fragment = this.fragment;
                // Read at click time, so it depends on onCreateView having already set
                // mandiriDetail.
                String billerCode = fragment.mandiriDetail.getBill_key();
                AppUtils.copyToClipboard(fragment.context, "rekening bill", billerCode);
                Toast.makeText(fragment.context, "Nomor Bill Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
            default:
                MandiriFragment fragment2 = this.fragment;
                String billerCode2 = fragment2.mandiriDetail.getBiller_code();
                AppUtils.copyToClipboard(fragment2.context, "rekening code", billerCode2);
                Toast.makeText(fragment2.context, "Nomor Code Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
