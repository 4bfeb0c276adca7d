/*
 * Opens the barcode scanner for one of the two fields of a BarcodeInputFragment. A click records
 * which field asked for the scan in activeField, then launches the fragment's scanLauncher with
 * options that turn off the beep, set a one-space prompt and use CaptureActivity as the capture
 * screen.
 */
package app.ui2;

import com.journeyapps.barcodescanner.ScanOptions;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.m23.qitakomgrosir.activity.CaptureActivity;

public final class ScanClickListener implements View.OnClickListener {
  /**
   * 0 marks the first field; any other value marks the second.
   */
  public final int kind;
  public final BarcodeInputFragment fragment;

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        // Written before the launch, so activeField names the tapped field when the scan result
        // comes back.
        this.fragment.activeField = 0;
        ActivityResultLauncher launcher = this.fragment.scanLauncher;
        ScanOptions options = new ScanOptions();
        // Fresh options are built on every click, each with the beep off and CaptureActivity as
        // the capture screen.
        options.addExtra("BEEP_ENABLED", Boolean.valueOf(false));
        options.addExtra("PROMPT_MESSAGE", " ");
        options.setCaptureActivity(CaptureActivity.class);
        launcher.launch(options);
        return;
      default:
        this.fragment.activeField = 1;
        ActivityResultLauncher newLauncher = this.fragment.scanLauncher;
        ScanOptions newOptions = new ScanOptions();
        newOptions.addExtra("BEEP_ENABLED", Boolean.valueOf(false));
        newOptions.addExtra("PROMPT_MESSAGE", " ");
        newOptions.setCaptureActivity(CaptureActivity.class);
        newLauncher.launch(newOptions);
    }
  }

  public ScanClickListener(BarcodeInputFragment fragment, int arg) {
    this.kind = arg;
    this.fragment = fragment;
  }
}
