// Stand-in for com.android.volley.toolbox.HttpResponse (status, headers, body stream and length)
// as the merged BasicNetwork code in app.callbacks.TaskDispatcher reads it; its no-argument form is
// the byte buffer that code keeps (BasicNetwork's ByteArrayPool).
package app.http;

import java.util.ArrayList;
import java.util.List;

public class HttpResponse {
    public int statusCode;
    public List headers;
    public Object content;
    public int contentLength;

    public HttpResponse() {
        this.headers = new ArrayList<>();
    }

    public HttpResponse(int statusCode, List headers, int contentLength, Object content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
