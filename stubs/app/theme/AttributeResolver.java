// Stand-in for material's MaterialAttributes.resolveTypedValueOrThrow as the calendar style code
// merged into app.ui.dialog.DialogHelper (mode 3) calls it, under the name it imports.
package app.theme;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** The theme's value of the attribute; throws when the theme does not set it. */
    public static TypedValue resolveOrThrow(int attributeResId, Context context, String componentName) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to "
                            + "inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return typedValue;
    }
}
