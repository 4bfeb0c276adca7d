// Stand-in for the inlined androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener.
package app.compat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class InsetsCompat {
    private InsetsCompat() {
    }

    public static void setOnApplyInsets(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
