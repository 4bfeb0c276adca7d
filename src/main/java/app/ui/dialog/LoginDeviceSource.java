package app.ui.dialog;

/**
 * ImageViewHolder kind 5 under the name ResellerTargetSaveListener creates it by: the reply
 * listener of updateResellerNomorTujuan, which reloads the saved numbers of the sheet.
 */
public final class LoginDeviceSource extends ImageViewHolder {
    public LoginDeviceSource(int kind, Object target) {
        // Both arguments pass unchanged to ImageViewHolder.
        super(kind, target);
    }
}
