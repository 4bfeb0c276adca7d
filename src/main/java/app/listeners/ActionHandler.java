/*
 * Sends a PIN-protected point-of-sale request once the user has entered a PIN. The PIN arrives as
 * the input of the LoadingHelper handed to handle. The kind fixed at construction picks both the
 * request and the concrete type that listener is cast to. Product delete and save reach the
 * product edit screen. Category and payment-method add or update, method delete and account delete
 * reach the pending form dialog. Each branch builds a parameter map with the PIN, picks a request
 * class and a numbered callback, then sends through the app's shared RequestQueue.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.HashMap;

import api.ApiClient;
import api.BaseRequest;
import api.CommandRequest;
import api.FilePart;
import host.PinListener;
import core.AppContainer;
import app.ui.dialog.DialogButtonListener2;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.PendingDialogTask;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.RetryClickListener;
import app.ui.dialog.SaveClickListener;
import app.ui.dialog.UiTaskRunnable;
import app.data.CallbackDispatcher;
import app.handler.OmniProdukCallback;
import helpers.EditTextHelper;
import loading.LoadingHelper;
import app.tasks.UiActionTask;

public class ActionHandler implements PinListener {

    /**
     * Selects the branch in handle: 0 deletes a product, 1 adds or updates one, 2 adds or updates
     * a category, 3 adds or updates a payment method, 4 deletes a payment method, and any other
     * value deletes an account entry.
     */
    public final int kind;
    /**
     * Owner of this handler; its runtime type must match kind. It is a ScreenContext for 0 and 1,
     * a DialogButtonListener2 for 2, a RetryClickListener for 3 and 4, and a SaveClickListener
     * otherwise, or the cast in handle throws ClassCastException.
     */
    public final View.OnClickListener listener;

    /**
     * Note the argument order: the listener comes first and the kind second, the reverse of the
     * field order.
     */
    public ActionHandler(View.OnClickListener listener, int idx) {
        this.kind = idx;
        this.listener = listener;
    }

    /**
     * Called with the row holding the entered text; every branch reads fieldRow.input as a String
     * and sends it as the "pin" parameter.
     */
    @Override
    public final void handle(LoadingHelper fieldRow) {
        switch (kind) {
            // Deletes the product open in the edit screen, identified by its id, with a progress
            // dialog that SubmitCallback tag 14 receives.
            case 0: {
                String pin = (String) fieldRow.input;
                KasirEditProdukActivity act = ((ScreenContext) listener).activity;
                DialogHelper progDial = new DialogHelper(act, 2131231026, "", "");
                String id = act.product.getId();
                final RequestQueue session = act.session;
                SubmitCallback cb = new SubmitCallback(this, 14, progDial);
                BaseRequest request = new CommandRequest(act);
                HashMap params = EditTextHelper.mapOf("id", id, "pin", pin);
                // The flag is set before runRequest, so the request reads it when it is sent.
                request.encrypted = Boolean.TRUE;
                request.runRequest("deletePOSProduct", params, session, cb);
                return;
            }
            // Saves the edited product; a product without an id is new and goes to addPOSProduct,
            // otherwise its id is sent to updatePOSProduct.
            case 1: {
                String pin = (String) fieldRow.input;
                KasirEditProdukActivity act = ((ScreenContext) listener).activity;

                DialogHelper progress = new DialogHelper(act, 2131231026, "", "");
                final PosKategoriModel selectedKategori = (PosKategoriModel) act.categorySpinner.getSelectedItem();

                // The discount type is sent as the spinner's position index, not as the item's
                // text, so the order of spinner entries defines the values the server receives.
                final int discountType = act.discountTypeSpinner.getSelectedItemPosition();
                if (act.product.getId() == null) {
                    final Bitmap image = act.selectedBitmap;
                    String name = EditTextHelper.textOf(act.nameInput);
                    String barcode = EditTextHelper.textOf(act.barcodeInput);
                    String id = selectedKategori.getId();
                    String description = EditTextHelper.textOf(act.descriptionInput);
                    // Price and stock fields must hold whole numbers; an empty field or text like
                    // "12.5" makes Integer.parseInt throw NumberFormatException, and handle does
                    // not catch it.
                    int sellPrice = Integer.parseInt(act.sellPriceInput.getEditText().getText().toString());
                    int purchasePrice = Integer.parseInt(act.purchasePriceInput.getEditText().getText().toString());
                    int stock = Integer.parseInt(act.stockInput.getEditText().getText().toString());
                    // Decimal comma is accepted as well as a decimal point
                    float discountValue = Float.parseFloat(act.discountInput.getEditText().getText().toString().replaceAll(",", "."));
                    // replaceAll takes a regex, but a comma has no special meaning there, so every
                    // comma becomes a point. For example, "2,5" parses to 2.5f and is sent as
                    // "2.5", while "1,250,5" becomes "1.250.5", which parseFloat rejects.
                    float ppnValue = Float.parseFloat(act.ppnInput.getEditText().getText().toString().replaceAll(",", "."));
                    float pphValue = Float.parseFloat(act.pphInput.getEditText().getText().toString().replaceAll(",", "."));
                    final RequestQueue session = act.session;
                    PosProdukResponseHandler cb = new PosProdukResponseHandler(this, progress, 0);
                    BaseRequest request = new CommandRequest(act);

                    HashMap files = new HashMap<>();
                    HashMap params = EditTextHelper.mapOf("pin", pin, "nama", name);
                    params.put("barcode", barcode);
                    params.put("category_id", String.valueOf(id));
                    params.put("description", description);
                    params.put("harga_jual", String.valueOf(sellPrice));
                    params.put("harga_beli", String.valueOf(purchasePrice));
                    params.put("stock", String.valueOf(stock));
                    params.put("discount_type", String.valueOf(discountType));
                    // String.valueOf on a float always keeps a fraction, so a discount typed as
                    // "10" is sent as "10.0".
                    params.put("discount", String.valueOf(discountValue));
                    params.put("ppn", String.valueOf(ppnValue));
                    params.put("pph", String.valueOf(pphValue));
                    // The image is optional; with no bitmap selected the files map stays empty and
                    // the multipart request carries only the text fields.
                    if (image != null) {
                        byte[] imageBytes = Tools.toJpegBytes(image);
                        FilePart imagePart = new FilePart("image.png", "image/*", imageBytes);
                        files.put("image", imagePart);
                    }

                    // A new product is sent as a multipart request through CommandRequest;
                    // PosProdukResponseHandler mode 0 handles the reply.
                    request.runMultipartRequest("addPOSProduct", params, files, session, cb);
                } else {
                    // The update path repeats the add path's field reading but adds the product id
                    // and sends through ApiClient, with PosProdukResponseHandler mode 1.
                    String id = act.product.getId();
                    Bitmap image = act.selectedBitmap;
                    String name = EditTextHelper.textOf(act.nameInput);
                    String barcode = EditTextHelper.textOf(act.barcodeInput);
                    String idKategori = selectedKategori.getId();
                    String deskripsi = EditTextHelper.textOf(act.descriptionInput);
                    int sellPrice = Integer.parseInt(act.sellPriceInput.getEditText().getText().toString());
                    int purchasePrice = Integer.parseInt(act.purchasePriceInput.getEditText().getText().toString());
                    int stock = Integer.parseInt(act.stockInput.getEditText().getText().toString());

                    // String.valueOf on the Editable gives the same text as toString, so these
                    // fields get the same comma-to-point conversion as in the add branch.
                    String discount = String.valueOf(act.discountInput.getEditText().getText()).replaceAll(",", ".");
                    float discountValue = Float.parseFloat(discount);
                    String ppn = String.valueOf(act.ppnInput.getEditText().getText()).replaceAll(",", ".");
                    float ppnValue = Float.parseFloat(ppn);
                    String pph = String.valueOf(act.pphInput.getEditText().getText()).replaceAll(",", ".");
                    float pphValue = Float.parseFloat(pph);
                    final RequestQueue session = act.session;
                    PosProdukResponseHandler cb = new PosProdukResponseHandler(this, progress, 1);
                    BaseRequest request = new ApiClient(act);

                    HashMap files = new HashMap<>();
                    HashMap params = EditTextHelper.mapOf("pin", pin, "id", id);
                    params.put("nama", name);
                    params.put("barcode", barcode);
                    params.put("category_id", String.valueOf(idKategori));
                    params.put("description", deskripsi);
                    params.put("harga_jual", String.valueOf(sellPrice));
                    params.put("harga_beli", String.valueOf(purchasePrice));
                    params.put("stock", String.valueOf(stock));
                    params.put("discount_type", String.valueOf(discountType));
                    params.put("discount", String.valueOf(discountValue));
                    params.put("ppn", String.valueOf(ppnValue));
                    params.put("pph", String.valueOf(pphValue));
                    if (image != null) {
                        byte[] imageBytes = Tools.toJpegBytes(image);
                        FilePart imagePart = new FilePart("image.png", "image/*", imageBytes);
                        files.put("image", imagePart);
                    }

                    request.runMultipartRequest("updatePOSProduct", params, files, session, cb);
                }
                return;
            }

            // Category form: the pending dialog held by the listener's host supplies the name
            // input, the context and, for an existing category, its model.
            case 2:
                String pinText = (String) fieldRow.input;

                UiActionTask host = ((DialogButtonListener2) listener).host;
                // A set cancelable flag on the pending dialog selects adding a new category; when
                // it is clear, the dialog's kind object is treated as the PosKategoriModel being
                // edited.
                if (((PendingDialogTask) host.target).cancelable) {
                    String name = EditTextHelper.textOf(((PendingDialogTask) host.target).inputLayout);
                    Context ctx = ((PendingDialogTask) host.target).context;
                    RequestQueue deps = AppContainer.of(ctx).session;
                    // The add reply goes to the app.data dispatcher with tag 5, while the update
                    // reply below goes to the transaksi dispatcher of the same simple name with
                    // tag 22.
                    CallbackDispatcher cb = new CallbackDispatcher(5, this);
                    BaseRequest cmd = new CommandRequest(ctx);
                    HashMap map = EditTextHelper.mapOf("pin", pinText, "name", name);
                    cmd.encrypted = Boolean.TRUE;
                    cmd.runRequest("addPOSCategory", map, deps, cb);
                } else {
                    // Only the update branch casts kind, so an add dialog need not carry a
                    // category model.
                    String idKategori = ((PosKategoriModel) ((PendingDialogTask) host.target).kind).getId();
                    String name = EditTextHelper.textOf(((PendingDialogTask) host.target).inputLayout);
                    Context ctx = ((PendingDialogTask) host.target).context;
                    RequestQueue deps = AppContainer.of(ctx).session;
                    transaksi.CallbackDispatcher cb = new transaksi.CallbackDispatcher(22, this);
                    BaseRequest api = new ApiClient(ctx);
                    HashMap params = EditTextHelper.mapOf("id", idKategori, "name", name);
                    params.put("pin", pinText);
                    api.encrypted = Boolean.TRUE;
                    api.runRequest("updatePOSCategory", params, deps, cb);
                }
                return;

            // Payment-method form, laid out like the category form; despite its name, keterangan
            // holds the entered PIN and is sent under "pin".
            case 3:
                String keterangan = (String) fieldRow.input;

                UiActionTask host1 = ((RetryClickListener) listener).host;
                if (((PendingDialogTask) host1.target).cancelable) {
                    String name = EditTextHelper.textOf(((PendingDialogTask) host1.target).inputLayout);
                    Context ctx = ((PendingDialogTask) host1.target).context;
                    RequestQueue deps = AppContainer.of(ctx).session;
                    CallbackDispatcher cb = new CallbackDispatcher(7, this);
                    BaseRequest cmd = new CommandRequest(ctx);
                    // Payment methods send their name under "nama", whereas categories use "name".
                    HashMap map = EditTextHelper.mapOf("pin", keterangan, "nama", name);
                    cmd.encrypted = Boolean.TRUE;
                    cmd.runRequest("addPOSMethod", map, deps, cb);
                } else {
                    // String.valueOf turns the method id into text for the map, whatever type
                    // getId returns.
                    String idKategori = String.valueOf(((PosMethodModel) ((PendingDialogTask) host1.target).kind).getId());
                    String name = EditTextHelper.textOf(((PendingDialogTask) host1.target).inputLayout);
                    Context ctx = ((PendingDialogTask) host1.target).context;
                    RequestQueue deps = AppContainer.of(ctx).session;
                    transaksi.CallbackDispatcher cb = new transaksi.CallbackDispatcher(24, this);
                    BaseRequest api = new ApiClient(ctx);
                    HashMap params = EditTextHelper.mapOf("id", idKategori, "nama", name);
                    params.put("pin", keterangan);
                    api.encrypted = Boolean.TRUE;
                    api.runRequest("updatePOSMethod", params, deps, cb);
                }
                return;

            // Deletes the payment method held by the pending dialog; OmniProdukCallback tag 23
            // receives the reply and the progress dialog.
            case 4: {
                String pin = (String) fieldRow.input;
                UiActionTask host2 = ((RetryClickListener) listener).host;
                Context ctx = ((PendingDialogTask) host2.target).context;

                DialogHelper progress = new DialogHelper(ctx, 2131231026, "", "");

                String id = String.valueOf(((PosMethodModel) ((PendingDialogTask) host2.target).kind).getId());

                // Reads the same context again from the dialog; it is the same object as ctx, so
                // progress and request share one context.
                Context w = ((PendingDialogTask) host2.target).context;
                RequestQueue session = AppContainer.of(w).session;

                OmniProdukCallback cb = new OmniProdukCallback(this, 23, progress);
                BaseRequest api = new CommandRequest(w);

                HashMap params = EditTextHelper.mapOf("pin", pin, "id", id);

                api.encrypted = Boolean.TRUE;
                api.runRequest("deletePOSMethod", params, session, cb);
                return;
            }

            // Any kind outside 0 to 4 deletes the bank account entry held by the listener holder's
            // RekeningFormState, with OmniProdukCallback tag 26.
            default: {
                String pin = (String) fieldRow.input;

                UiTaskRunnable holder = ((SaveClickListener) listener).holder;
                Context ctx = ((RekeningFormState) holder.payload).context;

                DialogHelper dialog = new DialogHelper(ctx, 2131231026, "", "");

                // String.valueOf turns the account id into text for the map, whatever type getId
                // returns.
                String id = String.valueOf(((PosRekeningModel) ((RekeningFormState) holder.payload).model).getId());

                Context page = ((RekeningFormState) holder.payload).context;
                RequestQueue helper = AppContainer.of(page).session;

                OmniProdukCallback cb = new OmniProdukCallback(this, 26, dialog);
                BaseRequest client = new CommandRequest(page);

                HashMap params = EditTextHelper.mapOf("id", id, "pin", pin);

                client.encrypted = Boolean.TRUE;
                client.runRequest("deletePOSRekening", params, helper, cb);
                return;
            }
        }
    }
}
