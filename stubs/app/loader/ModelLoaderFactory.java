// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.loader;

/** Glide's ModelLoaderFactory. */
public interface ModelLoaderFactory<T, Y> extends com.bumptech.glide.load.model.ModelLoaderFactory<T, Y> {
}
