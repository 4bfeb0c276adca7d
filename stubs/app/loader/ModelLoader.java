// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.loader;

/** Glide's ModelLoader. */
public interface ModelLoader<Model, Data> extends com.bumptech.glide.load.model.ModelLoader<Model, Data> {
}
