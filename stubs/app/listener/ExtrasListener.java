// Stand-in for the extras setter of androidx.core ContentInfoCompat.BuilderCompat (not public in
// core 1.6.0).
package app.listener;

import android.os.Bundle;

public interface ExtrasListener {
    void setExtras(Bundle extras);
}
