/*
 * Drives the photo step of a multi-step form. C keeps the host as listener, D registers one picker
 * launcher per photo slot, and E binds six image/button pairs, refills photoData and wires the
 * buttons. A slot button launches the gallery, and the matching PhotoPickResultListener passes the
 * chosen Uri to processPhoto. ImageCompressTask then shrinks the image off the main thread, and
 * ImageDisplayTask shows it and stores it under its key. photoData is the shared state:
 * Step4ClickListener reads it on submit, and it is copied into the activity's form data after each
 * pick and in J.
 */
package norbebex;

import app.scan.ImagePickContract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.models.objects.EdcPhotoData;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import app.ui.dialog.DialogHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import edcstep.EdcStepFragmentInterface;
import core.AppContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Step 4 of EDC registration. It collects six photos, keyed as in Step4ClickListener, into
 * photoData and mirrors them into the NorbeBexActivity form data.
 */
public class EdcStep4Fragment extends t_2 {
    /**
     * Set in C and read directly by the helper tasks for image decoding and dialogs.
     */
    public Context context;
    /**
     * Null before C and after H. E, J and ImageDisplayTask check it before touching the activity's
     * form data.
     */
    public EdcStepFragmentInterface listener;

    /**
     * Maps photo keys to EdcPhotoData. A later pick for the same key replaces the earlier entry,
     * and submit needs at least six entries.
     */
    public final HashMap photoData = new HashMap();
    public MaterialButton submitButton;
    public MaterialButton ktpButton;
    public MaterialButton selfieKtpButton;
    public MaterialButton frontLocationButton;
    public MaterialButton locationSelfieButton;
    public MaterialButton kkButton;
    public MaterialButton nobuButton;
    public ImageView ktpImage;
    public ImageView selfieKtpImage;
    public ImageView frontLocationImage;
    public ImageView locationSelfieImage;
    public ImageView kkImage;
    public ImageView nobuImage;
    /**
     * D registers each launcher with its own PhotoPickResultListener index, so a result is routed
     * back to the slot whose button started it.
     */
    public ActivityResultLauncher ktpPicker;
    public ActivityResultLauncher selfieKtpPicker;
    public ActivityResultLauncher frontLocationPicker;
    public ActivityResultLauncher locationSelfiePicker;
    public ActivityResultLauncher kkPicker;
    public ActivityResultLauncher nobuPicker;
    public MaterialButton nextStepButton;

    /**
     * D and E read the context and listener stored here.
     */
    @Override
    public final void C(Context context) {
        super.C(context);
        this.context = context;
        // The hosting context must implement EdcStepFragmentInterface. Other code also casts the
        // listener to NorbeBexActivity.
        if (!(context instanceof EdcStepFragmentInterface)) {
            throw new RuntimeException(context.toString() + " must implement EdcStepFragmentInterface");
        }
        this.listener = (EdcStepFragmentInterface) context;
    }

    /**
     * The PhotoPickResultListener indices follow their own order: 4 is foto_ktp, 5 is
     * foto_selfie_ktp, 0 is foto_lokasi_usaha_dari_depan, 1 is foto_selfie_di_lokasi_usaha, 2 is
     * foto_kk and 3 is screenshot_nobu_go. This order differs from the Step4ClickListener indices
     * wired in E.
     */
    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        AppContainer.getInstance(this.context);
        Context context = this.context;
        new DialogHelper(context, 2);
        Object tools = Tools.shared;
        ImagePickContract pickKtp = new ImagePickContract(3);
        this.ktpPicker = R(new PhotoPickResultListener(this, 4), pickKtp);

        ImagePickContract pickSelfieKtp = new ImagePickContract(3);
        this.selfieKtpPicker = R(new PhotoPickResultListener(this, 5), pickSelfieKtp);

        ImagePickContract pickLocation = new ImagePickContract(3);
        this.frontLocationPicker = R(new PhotoPickResultListener(this, 0), pickLocation);

        ImagePickContract pickLocationSelfie = new ImagePickContract(3);
        this.locationSelfiePicker = R(new PhotoPickResultListener(this, 1), pickLocationSelfie);

        ImagePickContract pickKk = new ImagePickContract(3);
        this.kkPicker = R(new PhotoPickResultListener(this, 2), pickKk);

        ImagePickContract pickNobu = new ImagePickContract(3);
        this.nobuPicker = R(new PhotoPickResultListener(this, 3), pickNobu);
    }

    /**
     * Restores in priority order. The activity's saved step data wins, and the existing_data entry
     * in o is used only when nothing non-empty was saved.
     */
    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558534, container, false);
        this.ktpImage = (ImageView) view.findViewById(2131362305);
        this.ktpButton = (MaterialButton) view.findViewById(2131361963);
        this.selfieKtpImage = (ImageView) view.findViewById(2131362307);
        this.selfieKtpButton = (MaterialButton) view.findViewById(2131361966);
        this.frontLocationImage = (ImageView) view.findViewById(2131362306);
        this.frontLocationButton = (MaterialButton) view.findViewById(2131361964);
        this.locationSelfieImage = (ImageView) view.findViewById(2131362308);
        this.locationSelfieButton = (MaterialButton) view.findViewById(2131361967);
        this.kkImage = (ImageView) view.findViewById(2131362304);
        this.kkButton = (MaterialButton) view.findViewById(2131361962);
        this.nobuImage = (ImageView) view.findViewById(2131362309);
        this.nobuButton = (MaterialButton) view.findViewById(2131361965);
        this.nextStepButton = (MaterialButton) view.findViewById(2131361945);
        this.submitButton = (MaterialButton) view.findViewById(2131361954);
        AppUtils.styleButtons(this.context, new MaterialButton[]{this.nextStepButton, this.submitButton});

        // Set only when the activity held a non-empty saved map, which blocks the existing_data
        // fallback below.
        boolean restored = false;
        if (this.listener != null) {
            HashMap<String, EdcPhotoData> savedData = ((NorbeBexActivity) this.listener).formData.getStep4PhotoData();
            if (savedData != null && !savedData.isEmpty()) {
                // Clearing first makes the saved map the whole content, so entries from an earlier
                // view of this same instance do not linger.
                this.photoData.clear();
                this.photoData.putAll(savedData);

                for (Map.Entry<String, EdcPhotoData> entry : ((Map<String, EdcPhotoData>) this.photoData).entrySet()) {
                    String key = entry.getKey();
                    EdcPhotoData photo = entry.getValue();
                    ImageView imageView = null;
                    // A key with no matching slot leaves imageView null, so the entry stays in
                    // photoData but is not shown.
                    switch (key) {
                        case "foto_ktp":
                            imageView = this.ktpImage;
                            break;
                        case "foto_selfie_ktp":
                            imageView = this.selfieKtpImage;
                            break;
                        case "foto_lokasi_usaha_dari_depan":
                            imageView = this.frontLocationImage;
                            break;
                        case "foto_selfie_di_lokasi_usaha":
                            imageView = this.locationSelfieImage;
                            break;
                        case "foto_kk":
                            imageView = this.kkImage;
                            break;
                        case "screenshot_nobu_go":
                            imageView = this.nobuImage;
                            break;
                    }

                    if (imageView != null && photo != null) {
                        // A bitmap from a local pick takes priority over a URL. An entry with
                        // neither stays stored, and its view is left as inflated.
                        if (photo.getBitmap() != null) {
                            imageView.setImageBitmap(photo.getBitmap());
                            imageView.setVisibility(View.VISIBLE);
                        } else if (photo.getUrl() != null && !photo.getUrl().isEmpty()) {
                            loadImage(imageView, photo.getUrl());
                        }
                    }
                }
                restored = true;
            }
        }

        if (!restored && this.o != null && this.o.containsKey("existing_data")) {
            // photoData is not cleared on this path. Each key/URL pair is added as a URL-backed
            // EdcPhotoData, including unknown keys and null or empty URLs, and every one of them
            // counts toward the six-entry check on submit.
            HashMap paths = (HashMap) this.o.getSerializable("existing_data");
            if (paths != null) {
                for (Map.Entry<String, String> entry : ((Map<String, String>) paths).entrySet()) {
                    String key = entry.getKey();
                    String url = entry.getValue();
                    this.photoData.put(key, new EdcPhotoData(url));

                    ImageView imageView = null;
                    switch (key) {
                        case "foto_ktp":
                            imageView = this.ktpImage;
                            break;
                        case "foto_selfie_ktp":
                            imageView = this.selfieKtpImage;
                            break;
                        case "foto_lokasi_usaha_dari_depan":
                            imageView = this.frontLocationImage;
                            break;
                        case "foto_selfie_di_lokasi_usaha":
                            imageView = this.locationSelfieImage;
                            break;
                        case "foto_kk":
                            imageView = this.kkImage;
                            break;
                        case "screenshot_nobu_go":
                            imageView = this.nobuImage;
                            break;
                    }
                    if (imageView != null && url != null && !url.isEmpty()) {
                        loadImage(imageView, url);
                    }
                }
            }
        }

        // Indices 0 to 5 open the pickers in this order, 6 moves the pager and 7 submits. The
        // picker indices here do not match the ones used in D.
        this.ktpButton.setOnClickListener(new Step4ClickListener(this, 0));
        this.selfieKtpButton.setOnClickListener(new Step4ClickListener(this, 1));
        this.frontLocationButton.setOnClickListener(new Step4ClickListener(this, 2));
        this.locationSelfieButton.setOnClickListener(new Step4ClickListener(this, 3));
        this.kkButton.setOnClickListener(new Step4ClickListener(this, 4));
        this.nobuButton.setOnClickListener(new Step4ClickListener(this, 5));
        this.nextStepButton.setOnClickListener(new Step4ClickListener(this, 6));
        this.submitButton.setOnClickListener(new Step4ClickListener(this, 7));
        return view;
    }

    /**
     * Once the listener is dropped, J and any later ImageDisplayTask skip writing to the activity.
     */
    @Override
    public final void H() {
        super.H();
        this.listener = null;
    }

    /**
     * An empty photoData is not written, so an earlier saved map in the form data is kept.
     */
    @Override
    public final void J() {
        super.J();
        if (this.listener != null && this.photoData != null && !this.photoData.isEmpty()) {
            ((NorbeBexActivity) this.listener).formData.setStep4PhotoData(this.photoData);
        }
    }

    /**
     * Starts ACTION_PICK on the external images store through the given launcher. The result
     * arrives at the PhotoPickResultListener bound to that launcher in D.
     */
    public static void launchImagePicker(ActivityResultLauncher picker) {
        Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        picker.launch(pickIntent);
    }

    /**
     * The progress dialog is handed to ImageCompressTask, whose UI-thread follow-up task (display
     * or error) dismisses it. Compression runs on a new plain thread.
     */
    public final void processPhoto(Uri uri, String photoKey, ImageView imageView) {
        DialogHelper progressDialog = new DialogHelper(this.context, 2131230987, "Memproses", "Mengompress gambar...");
        new Thread(new ImageCompressTask(this, uri, progressDialog, imageView, photoKey)).start();
    }

    /**
     * Prepends the base string from Tools.getbase to the stored relative path, shows a placeholder
     * while loading and caches with DiskCacheStrategy.ALL.
     */
    public final void loadImage(ImageView imageView, String imagePath) {
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(this)
                .load(new Tools().getbase() + imagePath)
                .placeholder(2131230981);
        ((com.bumptech.glide.RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        // Made visible at once, so the placeholder shows while Glide loads asynchronously.
        imageView.setVisibility(View.VISIBLE);
    }
}
