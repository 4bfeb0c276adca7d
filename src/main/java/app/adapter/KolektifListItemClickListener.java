package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui.dialog.ModelRegistry;
import app.ui.dialog.UiTaskRunnable;
import fragments.CallbackDispatcher;
import app.callback2.OperatorHostFragment;
import fragments.OperatorListHandler;
import kolektif.KolektifListCallback;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import scan.ScanCallback;
import tasks.ScanTask;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;

import java.util.ArrayList;

/**
 * Handles clicks for a kolektif list row. Mode 0 belongs to the delete button, mode 1 to edit, and
 * mode 2 to nomor, as set up in KolektifListItemHolder.
 */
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
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // ignored.
                int adapterPosition = holder.b();
                if (adapterPosition != -1) {
                    MultiViewAdapter multiViewAdapter = holder.adapter;
                    KolektifListCallback kolektifListCallback = (KolektifListCallback) multiViewAdapter.kolektifCallback;
                    if (kolektifListCallback != null) {
                        KolektifListModel kolektifListModel = (KolektifListModel) ((ArrayList) multiViewAdapter.sourceItems).get(adapterPosition);
                        ModelRegistry modelRegistry = (ModelRegistry) ((UiTaskRunnable) kolektifListCallback.task).payload;
                        OperatorListHandler listHandler = (OperatorListHandler) modelRegistry.decoderRegistry;
                        OperatorHostFragment operatorHostFragment = (OperatorHostFragment) listHandler.owner.fragment;
                        Context context = operatorHostFragment.context3;
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, listHandler);
                        ModelRegistry modelRegistry2 = new ModelRegistry(0);
                        modelRegistry2.encoders = context;
                        modelRegistry2.typeRegistry = kolektifListModel;
                        modelRegistry2.decoderRegistry = callbackDispatcher;
                        // The UI task is posted only while the activity is still alive; the
                        // activity's context has to be an Activity for this cast to work.
                        if (context != null) {
                            Activity activity = (Activity) context;
                            if (!activity.isDestroyed()) {
                                activity.runOnUiThread(new UiTaskRunnable(11, modelRegistry2));
                            }
                        }

                        ((l2.e_2) modelRegistry.modelLoaderCache).dismiss();

                        return;
                    }
                    return;
                }
                return;
            case 1:
                KolektifListItemHolder holder2 = this.holder;
                int adapterPosition2 = holder2.b();
                if (adapterPosition2 != -1) {
                    MultiViewAdapter multiViewAdapter2 = holder2.adapter;
                    KolektifListCallback kolektifListCallback2 = (KolektifListCallback) multiViewAdapter2.kolektifCallback;
                    if (kolektifListCallback2 != null) {
                        KolektifListModel kolektifListModel2 = (KolektifListModel) ((ArrayList) multiViewAdapter2.sourceItems).get(adapterPosition2);
                        ModelRegistry modelRegistry3 = (ModelRegistry) ((UiTaskRunnable) kolektifListCallback2.task).payload;
                        Context context2 = (Context) modelRegistry3.encoders;
                        KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) modelRegistry3.typeRegistry;
                        ScanCallback scanCallback = new ScanCallback(12, kolektifListCallback2);

                        // The task is built with false as its first argument and is handed the
                        // selected list item together with the menu model held by the registry.
                        ScanTask scanTask = new ScanTask(false, context2, kategoriMenuModel, kolektifListModel2, scanCallback);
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
                int adapterPosition3 = holder3.b();
                // Unlike the other modes, this one checks the callback before the position, and
                // then asks for confirmation before deleting.
                if (holder3.adapter.kolektifCallback == null || adapterPosition3 == -1) {
                    return;
                }
                MultiViewAdapter multiViewAdapter3 = holder3.adapter;
                KolektifListCallback kolektifListCallback3 = (KolektifListCallback) multiViewAdapter3.kolektifCallback;
                KolektifListModel kolektifListModel3 = (KolektifListModel) ((ArrayList) multiViewAdapter3.sourceItems).get(adapterPosition3);
                Context context3 = (Context) ((ModelRegistry) ((UiTaskRunnable) kolektifListCallback3.task).payload).encoders;
                s2.b_2 alertBuilder = new s2.b_2(context3);
                f.b_2 alertParams = (f.b_2) alertBuilder.j;
                alertParams.d = "Hapus";
                alertParams.f = "Yakin Ingin Menghapus List " + kolektifListModel3.getNama();
                alertBuilder.f("Tidak", new DialogDismissListener(3));
                // Only the "Ya" button passes the item on to be deleted; "Tidak" just closes the
                // dialog.
                alertBuilder.g("Ya", new DialogClickListener(kolektifListCallback3, kolektifListModel3, 3));
                alertBuilder.b();
                return;
        }
    }
}
