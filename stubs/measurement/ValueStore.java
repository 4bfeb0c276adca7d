// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** One stored value of the measurement preferences (a boolean, long or string entry). */
public final class ValueStore<T> {
    private T value;

    public ValueStore(T initial) {
        this.value = initial;
    }

    public synchronized T get() {
        return value;
    }

    public synchronized void set(T value) {
        this.value = value;
    }

    public void update(T value) {
        set(value);
    }
}
