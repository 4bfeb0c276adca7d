/*
 * Callback that receives a loaded list as a raw ArrayList.
 */
package app.ui.dialog;

import java.util.ArrayList;

public interface OnListLoadedListener {
    void onListLoaded(ArrayList list);
}
