// Stand-in for the Dagger provider of datatransport's TransportFactory (not served).
package inject;

import transport.EventTransport;

public interface TransportProvider {
    EventTransport get();
}
