// Stand-in for datatransport's Event (not served): a payload with its priority.
package transport;

public final class EventPayload {
    public final Object payload;
    public final Priority priority;

    public EventPayload(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
