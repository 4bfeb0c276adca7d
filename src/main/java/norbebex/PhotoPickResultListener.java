/*
 * Receives the gallery result for one photo slot and passes the picked Uri, the slot's photo key
 * and its ImageView to processPhoto. The index chosen in D selects the slot: 0
 * foto_lokasi_usaha_dari_depan, 1 foto_selfie_di_lokasi_usaha, 2 foto_kk, 3 screenshot_nobu_go, 4
 * foto_ktp, and any other value foto_selfie_ktp.
 */
package norbebex;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PhotoPickResultListener implements ActivityResultCallback<Object> {
    /**
     * This numbering differs from Step4ClickListener, where 0 is the foto_ktp button, so a change
     * to one order does not carry over to the other.
     */
    public final int index;
    public final EdcStep4Fragment fragment;

    public PhotoPickResultListener(EdcStep4Fragment edcStep4Fragment, int i) {
        this.index = i;
        this.fragment = edcStep4Fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.index;
        // The callback is typed Object, so the ActivityResult type is enforced only by this cast.
        // A launcher that delivered anything else would throw ClassCastException here.
        ActivityResult result = (ActivityResult) obj;
        if (i == 0) {
            EdcStep4Fragment edcStep4Fragment = this.fragment;
            // Only RESULT_OK is processed. Any other code, or a null Intent, ends
            // without a change and without a dialog.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    // The ImageView field is read when the result arrives, so this uses the view
                    // bound by the latest E call.
                    edcStep4Fragment.processPhoto(intent.getData(), "foto_lokasi_usaha_dari_depan", edcStep4Fragment.frontLocationImage);
                    return;
                }
                return;
            }
            return;
        } else if (i == 1) {
            EdcStep4Fragment edcStep4Fragment2 = this.fragment;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent2 = result.getData();
                if (intent2 != null) {
                    edcStep4Fragment2.processPhoto(intent2.getData(), "foto_selfie_di_lokasi_usaha", edcStep4Fragment2.locationSelfieImage);
                    return;
                }
                return;
            }
            return;
        } else if (i == 2) {
            EdcStep4Fragment edcStep4Fragment3 = this.fragment;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent3 = result.getData();
                if (intent3 != null) {
                    edcStep4Fragment3.processPhoto(intent3.getData(), "foto_kk", edcStep4Fragment3.kkImage);
                    return;
                }
                return;
            }
            return;
        } else if (i == 3) {
            EdcStep4Fragment edcStep4Fragment4 = this.fragment;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent4 = result.getData();
                if (intent4 != null) {
                    edcStep4Fragment4.processPhoto(intent4.getData(), "screenshot_nobu_go", edcStep4Fragment4.nobuImage);
                    return;
                }
                return;
            }
            return;
        } else if (i != 4) {
            EdcStep4Fragment edcStep4Fragment5 = this.fragment;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent5 = result.getData();
                if (intent5 != null) {
                    edcStep4Fragment5.processPhoto(intent5.getData(), "foto_selfie_ktp", edcStep4Fragment5.selfieKtpImage);
                    return;
                }
                return;
            }
            return;
        } else {
            EdcStep4Fragment edcStep4Fragment6 = this.fragment;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent6 = result.getData();
                if (intent6 != null) {
                    edcStep4Fragment6.processPhoto(intent6.getData(), "foto_ktp", edcStep4Fragment6.ktpImage);
                    return;
                }
                return;
            }
            return;
        }
    }
}
