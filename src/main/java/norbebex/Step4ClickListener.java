/*
 * Handles every button of the photo step, chosen by the index set in E. Indices 0 to 5 launch the
 * pickers for foto_ktp, foto_selfie_ktp, foto_lokasi_usaha_dari_depan,
 * foto_selfie_di_lokasi_usaha, foto_kk and screenshot_nobu_go. Index 6 moves the activity's pager
 * to item 2, and any other index runs submit. Submit checks that photoData has six entries, warns
 * about a large total upload, stores photoData in the form data and, if Step 1 recorded an EDC
 * type, shows the loader and sends the edcProduct command. Each branch reads the fragment's public
 * fields and the activity's members directly.
 */
package norbebex;

import android.util.Log;
import android.view.View;

import app.alert.AlertDialogHelper;
import com.android.volley.RequestQueue;
import edcstep.EdcStepFragmentInterface;
import api.BaseRequest;
import api.CommandRequest;
import app.callback.SubmitCallback;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.models.objects.EdcPhotoData;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

public final class Step4ClickListener implements View.OnClickListener {
    public final int index;
    public final EdcStep4Fragment fragment;

    public Step4ClickListener(EdcStep4Fragment edcStep4Fragment, int i) {
        this.index = i;
        this.fragment = edcStep4Fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        // Index 5 is not tested here; it is reached by exclusion in the last else.
        if (index == 0) {
            EdcStep4Fragment edcStep4Fragment = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment.ktpPicker);
        } else if (index == 1) {
            EdcStep4Fragment edcStep4Fragment2 = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment2.selfieKtpPicker);
        } else if (index == 2) {
            EdcStep4Fragment edcStep4Fragment3 = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment3.frontLocationPicker);
        } else if (index == 3) {
            EdcStep4Fragment edcStep4Fragment4 = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment4.locationSelfiePicker);
        } else if (index == 4) {
            EdcStep4Fragment edcStep4Fragment5 = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment5.kkPicker);
        } else if (index != 5) {
            // Any index other than 0 to 6 runs submit. The button wired in E uses 7.
            if (index != 6) {
                EdcStep4Fragment edcStep4Fragment6 = this.fragment;
                Log.d("kambing", "EdcStep4Fragment: Submit button clicked");
                HashMap<String, EdcPhotoData> hashMap = edcStep4Fragment6.photoData;
                Log.d("kambing", "EdcStep4Fragment: photoData size = " + hashMap.size());
                EdcStepFragmentInterface edcStepFragmentInterface = edcStep4Fragment6.listener;
                Log.d("kambing", "EdcStep4Fragment: listener = " + (edcStepFragmentInterface != null ? "not null" : "null"));
                Log.d("kambing", "EdcStep4Fragment validate(): photoData.size() = " + hashMap.size());
                Log.d("kambing", "EdcStep4Fragment validate(): Current photo keys:");
                for (String next : hashMap.keySet()) {
                    EdcPhotoData edcPhotoData = hashMap.get(next);
                    Log.d("kambing", "  - " + next + " | isNew=" + (edcPhotoData != null ? Boolean.valueOf(edcPhotoData.isNew()) : "null"));
                }
                String[] strArr = {"foto_ktp", "foto_selfie_ktp", "foto_lokasi_usaha_dari_depan", "foto_selfie_di_lokasi_usaha", "foto_kk", "screenshot_nobu_go"};
                // The count alone decides, and key names are only logged. With foto_ktp,
                // foto_selfie_ktp, both location photos and foto_kk but no screenshot_nobu_go, the
                // size is 5, so the loop logs MISSING: screenshot_nobu_go and the alert ends
                // submit.
                if (hashMap.size() < 6) {
                    Log.d("kambing", "EdcStep4Fragment validate(): Failed - need 6 photos, have " + hashMap.size());
                    Log.d("kambing", "EdcStep4Fragment validate(): Missing photos:");
                    for (int i = 0; i < 6; i++) {
                        String str = strArr[i];
                        if (!hashMap.containsKey(str)) {
                            Log.d("kambing", "  - MISSING: " + str);
                        }
                    }
                    new AlertDialogHelper(edcStep4Fragment6.context, 2131230849, "Lengkapi Foto", edcStep4Fragment6.u(2131951761));
                    Log.d("kambing", "EdcStep4Fragment: Validation failed");
                    return;
                }
                Log.d("kambing", "EdcStep4Fragment validate(): Passed - all 6 photos uploaded");
                Log.d("kambing", "EdcStep4Fragment: Validation passed");
                // j totals and i2 counts the entries that report isNew with a compressedSize above
                // zero. Other entries add nothing.
                long j = 0;
                int i2 = 0;
                for (EdcPhotoData edcPhotoData2 : hashMap.values()) {
                    if (edcPhotoData2 != null && edcPhotoData2.isNew()) {
                        long compressedSize = edcPhotoData2.getCompressedSize();
                        if (compressedSize > 0) {
                            j += compressedSize;
                            i2++;
                        }
                    }
                }
                String formatFileSize = AppUtils.formatFileSize(j);
                Log.d("EdcStep4Fragment", "Total upload size: " + formatFileSize + " (" + i2 + " new photos)");
                // 15728640 is 15 * 1024 * 1024 bytes. The alert only informs, and the flow
                // continues to the request below.
                if (j > 15728640) {
                    new AlertDialogHelper(edcStep4Fragment6.context, 2131230849, "Peringatan", "Total ukuran foto cukup besar (" + formatFileSize + "). Pastikan koneksi internet stabil. Upload mungkin memerlukan waktu lebih lama.");
                }
                Log.d("kambing", "EdcStep4Fragment: Calling listener.onStep4Complete");
                // The listener is cast straight to NorbeBexActivity. Any other
                // EdcStepFragmentInterface implementation would throw ClassCastException here.
                NorbeBexActivity norbeBexActivity = (NorbeBexActivity) edcStep4Fragment6.listener;
                Log.d("kambing", "NorbeBexActivity onStep4Complete(): Called with photoData size = " + Integer.valueOf(hashMap.size()));
                // photoData is stored before the EDC type check, so it stays in the form data even
                // when submit stops there.
                norbeBexActivity.formData.setStep4PhotoData(hashMap);
                Log.d("kambing", "NorbeBexActivity onStep4Complete(): Calling startPaymentFlow()");
                Log.d("kambing", "NorbeBexActivity startPaymentFlow(): Started");
                HashMap<String, String> step1Data = norbeBexActivity.formData.getStep1Data();
                Log.d("kambing", "NorbeBexActivity startPaymentFlow(): step1Data = " + (step1Data != null ? step1Data.toString() : "null"));
                // tipe_edc comes from the Step 1 map. A null map, a missing key or an empty string
                // stops submit before the loader is shown.
                String str2 = step1Data != null ? step1Data.get("tipe_edc") : null;
                Log.d("kambing", "NorbeBexActivity startPaymentFlow(): selectedEdcType = " + str2);
                if (str2 == null || str2.isEmpty()) {
                    Log.d("kambing", "NorbeBexActivity startPaymentFlow(): Error - selectedEdcType is null or empty");
                    new AlertDialogHelper(norbeBexActivity, 2131230849, "Error", "Tipe EDC tidak ditemukan. Silakan isi Step 1 terlebih dahulu.");
                    return;
                }
                Log.d("kambing", "NorbeBexActivity startPaymentFlow(): Showing progress dialog");
                // The loader stays up while the edcProduct request is pending. Nothing in this
                // method hides it.
                norbeBexActivity.loader.show();
                Log.d("kambing", "NorbeBexActivity startPaymentFlow(): Fetching EDC prices from API");
                RequestQueue session = norbeBexActivity.session;
                SubmitCallback priceCallback = new SubmitCallback(norbeBexActivity, 8, str2);
                BaseRequest request = new CommandRequest(norbeBexActivity);
                // An empty parameter map is sent. The selected EDC type travels in the callback,
                // not in the request.
                HashMap params = new HashMap<>();
                request.requestFlag = Boolean.FALSE;
                request.send("edcProduct", params, session, priceCallback);
                return;
            }
            // Index 6 moves the activity's viewPager to item 2, which is zero-based and so the
            // third page.
            EdcStep4Fragment edcStep4Fragment7 = this.fragment;
            ((NorbeBexActivity) edcStep4Fragment7.listener).viewPager.setCurrentItem(2);
        } else {
            // Index 5 reaches here because every earlier test excluded it. It opens the
            // screenshot_nobu_go picker.
            EdcStep4Fragment edcStep4Fragment8 = this.fragment;
            EdcStep4Fragment.launchImagePicker(edcStep4Fragment8.nobuPicker);
        }
    }
}
