// Stand-in for androidx.core.graphics.TypefaceCompatBaseImpl (package-private in androidx.core),
// the base that app.font.TypefaceCompat extends; no member of it is called.
package compat;

public class TypefaceCompatBase {
}
