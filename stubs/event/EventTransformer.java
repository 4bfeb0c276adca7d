// Stand-in for datatransport's Transformer (not served): turns an event payload into the bytes
// that are sent. The kind and owner say which payload type it serves.
package event;

import java.nio.charset.StandardCharsets;

public final class EventTransformer {
    public final int kind;
    public final Object owner;

    public EventTransformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public byte[] apply(Object payload) {
        return String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
    }
}
