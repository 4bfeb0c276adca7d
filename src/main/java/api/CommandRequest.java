/*
 * Sends one of several fixed server commands through BaseRequest.sendCommand straight from its
 * constructors, so creating the object queues the request. The overload, and for two of them an
 * int code, choose the command and its field names. Two overloads also raise the timeout, and one
 * turns on encryption. The Context-only constructor sends nothing and leaves the caller to set
 * fields and call a send method.
 */
package api;

import helpers.EditTextHelper;
import callbacks.ResponseListener;

import android.content.Context;

import com.android.volley.RequestQueue;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public final class CommandRequest extends BaseRequest {
    // type 26: collective number list, 29: cities of a province, otherwise: districts of a city
    public CommandRequest(int type, RequestQueue queue, ResponseListener listener, Context context, String id) {
        super(context);
        switch (type) {
            case 26:
                sendCommand("getKolektifListNomor", EditTextHelper.paramsOf( "id_list",id), queue, listener);
                return;
            case 29:
                sendCommand("getKota", EditTextHelper.paramsOf( "provinsi",id), queue, listener);
                return;
            default:
                sendCommand("getDistrik", EditTextHelper.paramsOf( "kota",id), queue, listener);
                return;
        }
    }

    // type 25: menu, otherwise: banners
    public CommandRequest(Context context, RequestQueue queue, ResponseListener listener, int type) {
        super(context);
        switch (type) {
            case 25:
                sendCommand("getMenu", new HashMap<>(), queue, listener);
                return;
            default:
                sendCommand("getBanners", new HashMap<>(), queue, listener);
                return;
        }
    }

    public CommandRequest(String page, String startdate, String enddate, Context context,
                          RequestQueue queue, ResponseListener listener) {
        super(context);
        // postData ends up holding page, startdate and enddate.
        HashMap<String, String> postData = EditTextHelper.paramsOf("page", page, "startdate", startdate);
        postData.put("enddate", enddate);
        // Set before sendCommand so the retry policy picks it up: 60000 ms for the first try,
        // 120000 ms for the single retry.
        timeoutMs = 60000;
        sendCommand("getHistoryInbox", postData, queue, listener);
    }

    public CommandRequest(String tujuan, List kate, int tipe, String cmd, int menuId,
                          Context context, RequestQueue queue, ResponseListener listener) {
        super(context);
        HashMap<String, String> postData = EditTextHelper.paramsOf("tujuan", tujuan, "kodeproduk", cmd);
        postData.put("menuid", String.valueOf(menuId));
        postData.put("tipe", String.valueOf(tipe));
        // Elements are joined by their toString with commas: a list of A and B gives "A,B", and an
        // empty list gives "".
        postData.put("kategori", TextUtils.join(",", kate));

        // A fresh instance has no alias fields set, so applySettingNames leaves this true and the
        // body is sent encrypted.
        encrypted = true;
        timeoutMs = 60000;
        sendCommand("getDigiposProduk", postData, queue, listener);
    }

    public CommandRequest(Context context) {
        super(context);
    }
}
