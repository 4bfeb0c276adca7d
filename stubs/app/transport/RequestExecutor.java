// Stand-in for com.android.volley.toolbox.BaseHttpStack as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher calls it: runs one HTTP request with extra headers.
package app.transport;

import app.core.VolleyRequest;
import app.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

public interface RequestExecutor {
    HttpResponse performRequest(VolleyRequest request, Map additionalHeaders) throws IOException;
}
