// Stand-in for androidx.profileinstaller's diagnostics callback as ProfileInstallReceiver uses it,
// under the name the code merged into app.ui.dialog.ImageViewHolder imports.
package profile;

/** Gets the diagnostics and the result code of a baseline profile install. */
public interface InstallResultCallback {
    void onDiagnostic();

    void onInstallResult(int resultCode, Object additionalData);
}
