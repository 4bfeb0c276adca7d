// Stand-in for RecyclerView's ChildHelper.Callback (package-private): the children of the laid-out
// list, as app.bridge.DelegatingAdapter reads them from a LayoutManager.
package app.bridge;

import android.view.View;

public interface ProductAdapterOwner {
    int getItemCount();

    View getChildAt(int index);
}
