// Stand-in for a callback interface of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), under the name the merged code imports.
package analytics;

import java.util.Map;

/** Gets the reply of a measurement upload request. */
public interface HttpResponseCallback {
    void onHttpResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
