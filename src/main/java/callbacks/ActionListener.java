package callbacks;

import com.android.volley.Request;
import com.android.volley.Response;

import app.dispatch2.AdapterUpdateRunnable;

/**
 * Hands a parsed Volley response over for delivery on the listener's executor; the runnable runs
 * after the delivery (or is null).
 */
public interface ActionListener {
    /**
     * then runs only after the response has been delivered; callers with nothing to follow pass
     * null.
     */
    void postRequest(Request request, Response response, AdapterUpdateRunnable then);
}
