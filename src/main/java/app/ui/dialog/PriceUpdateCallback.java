/*
 * Links the price sheet's alert and update request back to the PriceEditor, reached through
 * source.owner.target. Completion and network errors both re-enable the save button, while a
 * server reply goes to PriceEditor.handleResponse.
 */
package app.ui.dialog;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import callbacks.ResponseListener;

public final class PriceUpdateCallback implements ActionCallback, ResponseListener {
    public final EditPriceClickListener source;

    public PriceUpdateCallback(EditPriceClickListener editPriceClickListener) {
        this.source = editPriceClickListener;
    }

    @Override // app.ui.dialog.ActionCallback
    public void onFinished() {
        ((PriceEditor) this.source.owner.target).saveButton.setEnabled(true);
    }

    @Override // app.callbacks.ResponseListener
    public Boolean onError(VolleyError volleyError) {
        ((PriceEditor) this.source.owner.target).saveButton.setEnabled(true);
        return null;
    }

    @Override // app.callbacks.ResponseListener
    public void onResponse(JSONObject jSONObject) {
        // The button stays disabled on this path; handleResponse either dismisses the sheet or
        // shows an alert.
        PriceEditor.handleResponse((PriceEditor) this.source.owner.target, jSONObject);
    }
}
