package app.scan;

import android.content.Context;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;

import scan.ScanDialogHolder;

/**
 * State of a kolektif sheet shown by UiTaskRunnable: task 8 adds or renames a list of the category
 * menu (data is the KolektifListModel, inputOrTotal the name field), task 14 confirms a list of
 * payment items (data is the item list, inputOrTotal the total label). editMode is true for a new
 * list. listener gets the reloaded lists after a save, callback the confirm or cancel.
 */
public final class KolektifDialogState extends ScanDialogHolder {
    public Object category;
    public Object listener;
    public Object callback;
    /** editMode and data under the names the save button reads (set once, here). */
    public final boolean isNew;
    public final Object listModel;

    /**
     * Task 8 reads data's name at once, so data and its name must not be null when that sheet is
     * shown.
     */
    public KolektifDialogState(boolean editMode, Context context, KategoriMenuModel category, KolektifListModel data, Object listener) {
        this.editMode = editMode;
        this.context = context;
        this.category = category;
        this.data = data;
        this.listener = listener;
        // isNew and listModel are final copies, so they keep these values even if editMode or data
        // change later.
        this.isNew = editMode;
        this.listModel = data;
    }
}
