/*
 * Wraps a Context in a ThemedContextWrapper when the view's attributes name an overlay resource,
 * then applies one more style from the same attributes on top of the new theme. The original
 * context comes back unchanged when no overlay is set or when it is already a wrapper with that
 * exact overlay, so repeated calls do not stack wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import view.ThemedContextWrapper;

public abstract class ThemeOverlays {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969802};
    public static final int[] STYLE_ATTRS = {2130969376};

    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        // The overlay id is copied out before recycle, because the TypedArray must not be read
        // after it is recycled.
        typedArrayObtainStyledAttributes.recycle();
        boolean isThemedContext = context instanceof ThemedContextWrapper;
        // no overlay set, or the context already carries it
        if (resourceId == 0 || (isThemedContext && ((ThemedContextWrapper) context).themeResource == resourceId)) {
            return context;
        }
        ThemedContextWrapper themedContext = new ThemedContextWrapper(context, resourceId);
        // This read uses the original context, without defStyleAttr or defStyleRes. The first
        // entry wins, and the second is used only when the first resolves to 0.
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = typedArrayObtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = typedArrayObtainStyledAttributes2.getResourceId(1, 0);
        typedArrayObtainStyledAttributes2.recycle();
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        // If both entries are 0, the wrapper is returned with only the overlay applied.
        if (resourceId2 != 0) {
            themedContext.getTheme().applyStyle(resourceId2, true);
        }
        return themedContext;
    }
}
