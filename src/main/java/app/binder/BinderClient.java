package app.binder;

import android.os.IBinder;

import app.ipc.BinderBase;

/**
 * Binds to a remote service through the base class; the filter-holder interface adds no members
 * here.
 */
public final class BinderClient extends BinderBase implements OperatorFilterHolder {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
