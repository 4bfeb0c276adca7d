// Stand-in for an androidx.fragment listener type the merged callback class declares (its methods
// are not called from the app), under the name app.ui.dialog.ImageViewHolder imports.
package fragments;

/** Marks a callback that the fragment code of ImageViewHolder may be registered as. */
public interface FragmentListener {
}
