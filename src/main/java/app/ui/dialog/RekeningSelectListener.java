package app.ui.dialog;

/**
 * ImageViewHolder kind 1 under the name UiTaskRunnable 11 creates it by: the reply listener of
 * getKolektifListNomor, which fills the kolektif number sheet of the UiTaskRunnable it is given.
 */
public final class RekeningSelectListener extends ImageViewHolder {
    public RekeningSelectListener(int kind, Object target) {
        // target must be the UiTaskRunnable of task 11 whose sheet the reply fills.
        super(kind, target);
    }
}
