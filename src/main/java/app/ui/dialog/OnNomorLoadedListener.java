/*
 * Receives the refreshed items that RekeningFormState.handleSaveResponse delivers after a save.
 */
package app.ui.dialog;

import java.util.ArrayList;

public interface OnNomorLoadedListener {
    void onListLoaded(ArrayList list);
}
