// Stand-in for com.android.volley.Header (one HTTP header) as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher reads it.
package app.core;

public final class HeaderPair {
    public final String name;
    public final String value;

    public HeaderPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
