/*
 * Thin BaseRequest subclass that only hands its context to the superclass.
 */
package api;

import android.content.Context;

public final class ApiClient extends BaseRequest {
    public ApiClient(Context context) {
        super(context);
    }
}
