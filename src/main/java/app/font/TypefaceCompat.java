/*
 * Declares a final subclass of TypefaceCompatBase that adds no members of its own.
 */
package app.font;

import compat.TypefaceCompatBase;

public final class TypefaceCompat extends TypefaceCompatBase {
}
