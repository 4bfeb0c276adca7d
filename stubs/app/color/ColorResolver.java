// Stand-in for material's MaterialResources.getColorStateList as the calendar style code merged into
// app.ui.dialog.DialogHelper (mode 3) calls it, under the name it imports; it forwards to material.
package app.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour list of the attribute at index, resolving theme references. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
