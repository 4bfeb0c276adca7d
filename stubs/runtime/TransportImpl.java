// Stand-in for datatransport's runtime TransportFactory/Transport (not served): no backend is
// available, so an enqueued event is dropped and the callback is told it was scheduled.
package runtime;

import event.EventTransformer;
import handler.ResultHandler;
import transport.Encoding;
import transport.EventPayload;
import transport.EventTransport;

public final class TransportImpl implements EventTransport {
    public String name;
    public Encoding encoding;
    public EventTransformer transformer;

    /**
     * Reconfigures and returns this same object, unlike datatransport's getTransport, which builds
     * a new Transport per call.
     */
    public TransportImpl send(String name, Encoding encoding, EventTransformer transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        return this;
    }

    public void enqueue(EventPayload event, ResultHandler callback) {
        transformer.apply(event.payload);
        callback.onSchedule(null);
    }
}
