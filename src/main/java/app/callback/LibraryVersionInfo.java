/*
 * Formats a set of LibraryVersion entries once, in the constructor. describe adds a second
 * formatted list, taken from the dispatcher's snapshot, only when the dispatcher's target set is
 * non-empty.
 */
package app.callback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String formattedLibraries;
    public final ActionDispatcher settings;

    public LibraryVersionInfo(Set set, ActionDispatcher actionDispatcher) {
        this.formattedLibraries = formatLibraries(set);
        this.settings = actionDispatcher;
    }

    /** Joins the entries as "name/version", separated by spaces. */
    public static String formatLibraries(Set set) {
        StringBuilder sb = new StringBuilder();
        // The order follows the set's iterator. For entries a/1 and b/2 the result is "a/1 b/2",
        // with no trailing space, and an empty set gives an empty string.
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        String str = this.formattedLibraries;
        ActionDispatcher actionDispatcher = this.settings;
        Set unmodifiableSet;
        // The emptiness check reads target while holding target's own lock; the later snapshot
        // call is made after that lock is released.
        synchronized (actionDispatcher.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) actionDispatcher.target);
        }
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        return str + " " + formatLibraries(actionDispatcher.snapshot());
    }
}
