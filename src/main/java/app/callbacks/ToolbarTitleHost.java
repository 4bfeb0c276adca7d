package app.callbacks;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * A screen whose toolbar title follows its steps: each step pushes its title, and going back a
 * step (DeferredTask 20) drops the last title and shows the one before it.
 */
public final class ToolbarTitleHost {
    public final Toolbar toolbar;
    /**
     * Titles in step order, the last being the one shown; dropping it on back reveals the previous
     * one.
     */
    public final ArrayList titles = new ArrayList();

    public ToolbarTitleHost(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Shows a further step's title. */
    public void push(String title) {
        titles.add(title);
        // A null toolbar still records the title, so later back steps keep their order.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
