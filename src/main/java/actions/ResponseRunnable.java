package actions;

import android.content.Context;
import android.widget.Toast;

import api.BaseResponse;

import com.m23.qitakomgrosir.utils.Tools;

/**
 * Shows a successful server reply on the UI thread. Kind 5 is the reply of
 * app.data.CallbackDispatcher kind 11 (a settings reply of a sheet screen): the reply's message is
 * shown as a short toast on the reply's context. The Tools instance is the helper the reply was
 * read with. Nothing in the tree sends kind 11 at present.
 */
public final class ResponseRunnable implements Runnable {
    public final Object owner;
    public final Tools tools;
    public final BaseResponse response;
    public final int kind;

    public ResponseRunnable(Object owner, Tools tools, BaseResponse response, int kind) {
        this.owner = owner;
        this.tools = tools;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = response.context;
        // A missing context or an empty message shows nothing, so a reply without text stays
        // silent.
        if (context != null && response.message != null && !response.message.isEmpty()) {
            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
        }
    }
}
