/*
 * Handles the three buttons of a collective-list row, picked by mode. KolektifListItemHolder gives
 * the delete button 0, edit 1 and nomor 2. Every mode reads the row's KolektifListModel from the
 * adapter's sourceItems at the holder's current position. Each reaches the screen through the
 * adapter's kolektifCallback, an OmniProdukCallback whose second field is a UiTaskRunnable
 * carrying a ModelRegistry. Mode 0 packs the model, a context and a CallbackDispatcher into a new
 * ModelRegistry, posts it to the UI thread and dismisses the registry's bottom sheet. Mode 1 posts
 * a KolektifDialogState, and any other mode first asks for confirmation in an alert dialog.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.dialog.ModelRegistry;
import app.ui.dialog.UiTaskRunnable;
import fragments.CallbackDispatcher;
import app.callback2.OperatorHostFragment;
import fragments.OperatorListHandler;
import app.handler.OmniProdukCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.ui.dialog.ImageViewHolder;
import app.scan.KolektifDialogState;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;

import java.util.ArrayList;

public final class KolektifListItemClickListener implements View.OnClickListener {
    public final KolektifListItemHolder holder;
    public final int mode;

    public KolektifListItemClickListener(KolektifListItemHolder kolektifListItemHolder, int i) {
        this.mode = i;
        this.holder = kolektifListItemHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KolektifListItemHolder holder = this.holder;
                // -1 is RecyclerView.NO_POSITION, meaning the row is being removed or is not laid
                // out yet, so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    MultiViewAdapter multiViewAdapter = holder.adapter;
                    OmniProdukCallback kolektifListCallback = (OmniProdukCallback) multiViewAdapter.kolektifCallback;
                    // With no callback there is nowhere to deliver the click, so it does nothing.
                    if (kolektifListCallback != null) {
                        // sourceItems is indexed by adapter position, so it has to stay in the
                        // same order as the rows on screen.
                        KolektifListModel kolektifListModel = (KolektifListModel) ((ArrayList) multiViewAdapter.sourceItems).get(adapterPosition);
                        ModelRegistry modelRegistry = (ModelRegistry) ((UiTaskRunnable) kolektifListCallback.second).payload;
                        OperatorListHandler listHandler = (OperatorListHandler) modelRegistry.host;
                        // This mode takes its context from the host fragment's context3, not from
                        // the registry's encoders as modes 1 and 2 do.
                        OperatorHostFragment operatorHostFragment = (OperatorHostFragment) listHandler.owner.fragment;
                        Context context = operatorHostFragment.context3;
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, listHandler);
                        // The new registry holds the context in encoders, the picked list in
                        // typeRegistry and the dispatcher in host, the same slots the other modes
                        // read from the callback's registry.
                        ModelRegistry modelRegistry2 = new ModelRegistry(0);
                        modelRegistry2.encoders = context;
                        modelRegistry2.typeRegistry = kolektifListModel;
                        modelRegistry2.host = callbackDispatcher;
                        // The task is posted only while the context is a live Activity, and the
                        // cast requires it to be one. The bottom sheet is dismissed whether or not
                        // anything was posted.
                        if (context != null) {
                            Activity activity = (Activity) context;
                            if (!activity.isDestroyed()) {
                                activity.runOnUiThread(new UiTaskRunnable(11, modelRegistry2));
                            }
                        }

                        ((BottomSheetDialog) modelRegistry.dialog).dismiss();

                        return;
                    }
                    return;
                }
                return;
            case 1:
                KolektifListItemHolder holder2 = this.holder;
                int adapterPosition2 = holder2.getAdapterPosition();
                if (adapterPosition2 != -1) {
                    MultiViewAdapter multiViewAdapter2 = holder2.adapter;
                    OmniProdukCallback kolektifListCallback2 = (OmniProdukCallback) multiViewAdapter2.kolektifCallback;
                    if (kolektifListCallback2 != null) {
                        KolektifListModel kolektifListModel2 = (KolektifListModel) ((ArrayList) multiViewAdapter2.sourceItems).get(adapterPosition2);
                        ModelRegistry modelRegistry3 = (ModelRegistry) ((UiTaskRunnable) kolektifListCallback2.second).payload;
                        Context context2 = (Context) modelRegistry3.encoders;
                        KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) modelRegistry3.typeRegistry;
                        ImageViewHolder scanCallback = new ImageViewHolder(12, kolektifListCallback2);

                        // The dialog state gets false, the registry's context and
                        // KategoriMenuModel, the picked list and the callback wrapped as
                        // ImageViewHolder mode 12. It runs on the UI thread through UiTaskRunnable
                        // mode 8.
                        KolektifDialogState scanTask = new KolektifDialogState(false, context2, kategoriMenuModel, kolektifListModel2, scanCallback);
                        if (context2 != null) {
                            Activity activity = (Activity) context2;
                            if (!activity.isDestroyed()) {
                                activity.runOnUiThread(new UiTaskRunnable(8, scanTask));
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                KolektifListItemHolder holder3 = this.holder;
                int adapterPosition3 = holder3.getAdapterPosition();
                // In this mode the callback and position checks come first, with the same result
                // as the nested checks of modes 0 and 1.
                if (holder3.adapter.kolektifCallback == null || adapterPosition3 == -1) {
                    return;
                }
                MultiViewAdapter multiViewAdapter3 = holder3.adapter;
                OmniProdukCallback kolektifListCallback3 = (OmniProdukCallback) multiViewAdapter3.kolektifCallback;
                KolektifListModel kolektifListModel3 = (KolektifListModel) ((ArrayList) multiViewAdapter3.sourceItems).get(adapterPosition3);
                Context context3 = (Context) ((ModelRegistry) ((UiTaskRunnable) kolektifListCallback3.second).payload).encoders;
                // The dialog is built on the registry's context. "Tidak" goes to
                // DialogDismissListener mode 3, and "Ya" hands the callback and the model to
                // DialogClickListener mode 3.
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(context3);
                MaterialAlertDialogBuilder alertParams = alertBuilder;
                alertParams.setTitle("Hapus");
                alertParams.setMessage("Yakin Ingin Menghapus List " + kolektifListModel3.getNama());
                alertBuilder.setNegativeButton("Tidak", new DialogDismissListener(3));
                alertBuilder.setPositiveButton("Ya", new DialogClickListener(kolektifListCallback3, kolektifListModel3, 3));
                alertBuilder.show();
                return;
        }
    }
}
