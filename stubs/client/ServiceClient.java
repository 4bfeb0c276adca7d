// Stand-in for the parts of play-services-basement's BaseGmsClient that the merged GMS connection
// callback in app.callbacks.ActionCallback.onReportServiceBinding reads: its (private) failed
// listener, its (protected) scopes, and getRemoteService.
package client;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class ServiceClient {
    public final BaseGmsClient<?> client;
    public final Set<Scope> scopes;
    public BaseGmsClient.BaseOnConnectionFailedListener failedCallback;

    public ServiceClient(BaseGmsClient<?> client, Set<Scope> scopes, BaseGmsClient.BaseOnConnectionFailedListener failedCallback) {
        this.client = client;
        this.scopes = scopes;
        this.failedCallback = failedCallback;
    }

    public Set<Scope> getScopes() {
        return this.scopes;
    }

    public void requestService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        this.client.getRemoteService(accountAccessor, scopes);
    }
}
