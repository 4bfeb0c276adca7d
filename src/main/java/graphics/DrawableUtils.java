package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup that works on every API level (ContextCompat.getDrawable).
 */
public final class DrawableUtils {
    /**
     * Static helpers only.
     */
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // resId must be a drawable resource; an unknown id throws Resources.NotFoundException.
        return ContextCompat.getDrawable(context, resId);
    }
}
