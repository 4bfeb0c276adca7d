package app.ui;

import androidx.fragment.app.t_2;

public final class PageState {
    /**
     * Plain mutable holder with no synchronization; fields are read and written directly.
     */
    public int position;
    public float offset;
    public float weight;
    public t_2 fragment;
    public boolean active;
}
