// Stand-in for com.android.volley.NetworkResponse as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher builds it: the body, whether it is a 304 revalidation, the headers.
package app.core;

import java.util.List;

public class NetworkResponse {
    public final byte[] data;
    public final boolean notModified;
    public final List headers;

    public NetworkResponse(byte[] data, boolean notModified, List headers) {
        this.data = data;
        this.notModified = notModified;
        this.headers = headers;
    }
}
