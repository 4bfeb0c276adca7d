/*
 * Plain mutable record of one page's layout values and fragment, without methods.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class PageState {
    public int position;
    public float offset;
    public float weight;
    public Fragment fragment;
    public boolean active;
}
