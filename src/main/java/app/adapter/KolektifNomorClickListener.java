/*
 * Handles the two buttons of a number row in a collective list. Mode 0, used by the edit button,
 * posts a RekeningFormState to the UI thread. Any other mode asks in an alert dialog before
 * handing the entry to a DialogClickListener in mode 4. Both read the entry from the adapter's
 * sourceItems at the holder's current position. Both take the context from the ModelRegistry
 * carried by the callback's UiTaskRunnable. Clicks are ignored while the adapter is loading, when
 * the row has no position, or when the callback or sourceItems is null.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.dialog.ModelRegistry;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.UiTaskRunnable;
import app.handler.OmniProdukCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.ui.dialog.ImageViewHolder;

import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;

import java.util.ArrayList;

public final class KolektifNomorClickListener implements View.OnClickListener {
    public final KolektifNomorHolder holder;
    public final int mode;

    public KolektifNomorClickListener(KolektifNomorHolder kolektifNomorHolder, int i) {
        this.mode = i;
        this.holder = kolektifNomorHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KolektifNomorHolder holder = this.holder;
                int adapterPosition = holder.getAdapterPosition();
                MultiViewAdapter multiViewAdapter = holder.adapter;
                // loading is unboxed here, so it must be set before any click arrives or a
                // NullPointerException follows.
                if (((Boolean) multiViewAdapter.loading).booleanValue() || adapterPosition == -1) {
                    return;
                }
                OmniProdukCallback kolektifListCallback = (OmniProdukCallback) multiViewAdapter.kolektifCallback;
                if (kolektifListCallback != null && multiViewAdapter.sourceItems != null) {
                    KolektifListNomorModel kolektifListNomorModel = (KolektifListNomorModel) ((ArrayList) multiViewAdapter.sourceItems).get(adapterPosition);
                    ModelRegistry modelRegistry = (ModelRegistry) ((UiTaskRunnable) kolektifListCallback.second).payload;
                    Context context = (Context) modelRegistry.encoders;
                    ImageViewHolder scanCallback = new ImageViewHolder(14, kolektifListCallback);
                    // The form state gets false, the context, the picked entry, the parent list
                    // from the registry's typeRegistry, and the callback wrapped as
                    // ImageViewHolder mode 14.
                    RekeningFormState addKolektifRegistry = new RekeningFormState(false, context, kolektifListNomorModel, (KolektifListModel) modelRegistry.typeRegistry, scanCallback);

                    // Posted only when the context exists and its Activity is not destroyed;
                    // otherwise the click does nothing.
                    if (context != null) {
                        Activity activity = (Activity) context;
                        if (!activity.isDestroyed()) {
                            activity.runOnUiThread(new UiTaskRunnable(12, addKolektifRegistry));
                        }
                    }
                    return;
                }
                return;
            default:
                KolektifNomorHolder holder2 = this.holder;
                int adapterPosition2 = holder2.getAdapterPosition();
                MultiViewAdapter multiViewAdapter2 = holder2.adapter;
                if (((Boolean) multiViewAdapter2.loading).booleanValue() || adapterPosition2 == -1) {
                    return;
                }
                OmniProdukCallback kolektifListCallback2 = (OmniProdukCallback) multiViewAdapter2.kolektifCallback;
                if (kolektifListCallback2 != null && multiViewAdapter2.sourceItems != null) {
                    KolektifListNomorModel kolektifListNomorModel2 = (KolektifListNomorModel) ((ArrayList) multiViewAdapter2.sourceItems).get(adapterPosition2);
                    Context context2 = (Context) ((ModelRegistry) ((UiTaskRunnable) kolektifListCallback2.second).payload).encoders;
                    // "Tidak" only goes to DialogDismissListener mode 4, while "Ya" passes the
                    // callback and the entry to DialogClickListener mode 4.
                    MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(context2);
                    MaterialAlertDialogBuilder alertParams = alertBuilder;
                    alertParams.setTitle("Hapus");
                    alertParams.setMessage("Yakin Ingin Menghapus List " + kolektifListNomorModel2.getNama());
                    alertBuilder.setNegativeButton("Tidak", new DialogDismissListener(4));
                    alertBuilder.setPositiveButton("Ya", new DialogClickListener(kolektifListCallback2, kolektifListNomorModel2, 4));
                    alertBuilder.show();
                    return;
                }
                return;
        }
    }
}
