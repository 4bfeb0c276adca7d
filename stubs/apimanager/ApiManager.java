// Stand-in for play-services-base's GoogleApiManager (internal): the connections by client key.
package apimanager;

import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final ConcurrentHashMap<ClientKey, ConnectionEntry> entries = new ConcurrentHashMap<>();
}
