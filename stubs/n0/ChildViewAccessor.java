// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private): the decorated edges of a
// child and the space the parent offers.
package n0;

import android.view.View;

public interface ChildViewAccessor {
    int getAvailableSpace();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);
}
