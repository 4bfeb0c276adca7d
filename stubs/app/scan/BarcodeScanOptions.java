// Stand-in for zxing-android-embedded's ScanOptions under the name the app gives it
// (app.scan.BarcodeScanOptions, R8's B4.y_2): a real ScanOptions whose extras the app adds as
// (value, key), and whose capture activity it sets through the field captureActivity.
package app.scan;

import com.journeyapps.barcodescanner.ScanOptions;

public class BarcodeScanOptions extends ScanOptions {
    /** The scanner screen to open instead of the library's default one, when set. */
    public Class<?> captureActivity;

    /** addExtra(key, value) with the arguments in the app's order. */
    public final BarcodeScanOptions addExtra(Object value, String key) {
        super.addExtra(key, value);
        return this;
    }

    /** The (String, String) form: value first, as everywhere in the app. */
    public final BarcodeScanOptions addExtra(String value, String key) {
        super.addExtra(key, value);
        return this;
    }

    /** The same as addExtra(value, key). */
    public final BarcodeScanOptions addOption(Object value, String key) {
        super.addExtra(key, value);
        return this;
    }

    @Override
    public Class<?> getCaptureActivity() {
        return this.captureActivity != null ? this.captureActivity : super.getCaptureActivity();
    }
}
