package app.binder;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.base.zaa;

/**
 * Binds to a remote service through the Play services binder proxy base class; the int argument is
 * not used by that base.
 */
public final class BinderClient extends zaa implements IInterface {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str);
    }
}
