package app.ui2;

import app.scan.BarcodeScanOptions;

import android.view.View;

import androidx.fragment.app.n_2;

import com.m23.qitakomgrosir.activity.CaptureActivity;

/**
 * Records which field started the scan, then launches the capture screen with beep off and a blank
 * prompt.
 */
public final class ScanClickListener implements View.OnClickListener {
  public final int kind;
  public final BarcodeInputFragment fragment;

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        // The scan result callback relies on activeField to know which input receives the code, so
        // it is set before launching.
        this.fragment.activeField = 0;
        n_2 launcher = this.fragment.scanLauncher;
        BarcodeScanOptions options = new BarcodeScanOptions();
        options.addExtra(Boolean.valueOf(false), "BEEP_ENABLED");
        // A single space, presumably so the scanner shows no prompt text in place of its default.
        options.addExtra(" ", "PROMPT_MESSAGE");
        options.captureActivity = CaptureActivity.class;
        launcher.a(options);
        return;
      default:
        this.fragment.activeField = 1;
        n_2 newLauncher = this.fragment.scanLauncher;
        BarcodeScanOptions newOptions = new BarcodeScanOptions();
        newOptions.addExtra(Boolean.valueOf(false), "BEEP_ENABLED");
        newOptions.addExtra(" ", "PROMPT_MESSAGE");
        newOptions.captureActivity = CaptureActivity.class;
        newLauncher.a(newOptions);
    }
  }

  public ScanClickListener(BarcodeInputFragment fragment, int arg) {
    this.kind = arg;
    this.fragment = fragment;
  }
}
