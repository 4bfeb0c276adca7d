/*
 * Callback with one no-argument hook; PriceUpdateCallback uses it to re-enable saving.
 */
package app.ui.dialog;

public interface ActionCallback {
    void onFinished();
}
