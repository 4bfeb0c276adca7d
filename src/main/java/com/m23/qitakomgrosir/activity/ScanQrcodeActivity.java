/*
 * On creation the scanner asks for the camera permission when it is missing and then waits for one
 * decoded code. showResult copies that code's text and opens the result dialog. A denied or
 * cancelled permission closes the screen. The camera preview follows the activity: it resumes in
 * onResume and pauses in onPause.
 */
package com.m23.qitakomgrosir.activity;

import app.alert.AlertDialogHelper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * QR code scanner of the account tab: the camera reads one code, whose text is shown and copied
 * to the clipboard. The camera asks for its permission first.
 */
public class ScanQrcodeActivity extends AppCompatActivity {

    /**
     * The code onRequestPermissionsResult matches, so only the camera answer can close this
     * screen.
     */
    public static final int REQUEST_CAMERA = 21;

    public MaterialToolbar toolbar;
    public DecoratedBarcodeView barcodeView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);

        the_initializeActivityViews();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_startScan();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        barcodeView = findViewById(R.id.barcodeView);
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_scan_qrcode);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        barcodeView.setStatusText(getString(R.string.scan_qrcode_hint));
    }

    /** One code is read per scan; its text is copied and shown. */
    private void the_startScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission request returns at once and its answer comes later. The scan below is
            // armed either way, and denial is handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        // decodeSingle stops after delivering the first code, so scanning again needs another
        // call.
        barcodeView.decodeSingle(this::showResult);
    }

    public final void showResult(BarcodeResult result) {
        String text = result.getText();
        AppUtils.copyToClipboard(this, "QR Code", text);
        new AlertDialogHelper(this, 2131230937, getString(R.string.scan_qrcode_result), text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted. That case and a denial
        // both finish the activity.
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the preview starts here on first launch too.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        // The camera is paused before super.onPause, so it is released before the activity
        // finishes pausing.
        barcodeView.pause();
        super.onPause();
    }
}
