// Stand-in for play-services-base's GoogleApiManager connection task (internal): the client being
// connected, its manager and key, the callbacks and scopes of the pending connection.
package apimanager;

import apiclient.ApiClient;

import java.util.Set;

public final class ConnectTask {
    public final ApiClient client;
    public final ApiManager manager;
    public final ClientKey key;
    public boolean pending;
    public Object callbacks;
    public Set scopes;

    public ConnectTask(ApiClient client, ApiManager manager, ClientKey key) {
        this.client = client;
        this.manager = manager;
        this.key = key;
    }
}
