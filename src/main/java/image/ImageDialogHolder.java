package image;

import app.prompts.ConfirmSheet;

/**
 * Views of the app's popups built by UiTaskRunnable (task 13 image popup, task 23 confirm sheet):
 * the context, the image url, and the image or OK view and the action button.
 */
public class ImageDialogHolder extends ConfirmSheet {
    /**
     * Typed Object: readers cast each field to what the building task stored.
     */
    public Object imageUrl;
    public Object okButtonOrImage;
    public Object actionButton;
}
