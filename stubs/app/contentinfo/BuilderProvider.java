// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (not public in core 1.6.0): builds the
// content info.
package app.contentinfo;

public interface BuilderProvider {
    BuildResult build();
}
