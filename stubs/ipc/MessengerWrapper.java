// Stand-in for the Messenger wrapper of play-services-cloud-messaging's MessengerIpcClient (a
// package-private class there, merged into the app as `new g1_2(IBinder)`): it wraps the service
// binder either as a plain android.os.Messenger or as the IMessengerCompat interface.
package ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public final class MessengerWrapper {
    private static final String MESSENGER = "android.os.IMessenger";
    private static final String MESSENGER_COMPAT = "com.google.android.gms.iid.IMessengerCompat";

    public final Messenger messenger;
    public final IBinder compat;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (MESSENGER.equals(descriptor)) {
            this.messenger = new Messenger(binder);
            this.compat = null;
        } else if (MESSENGER_COMPAT.equals(descriptor)) {
            this.messenger = null;
            this.compat = binder;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + descriptor);
            throw new RemoteException();
        }
    }

    public void send(Message message) throws RemoteException {
        if (this.messenger != null) {
            this.messenger.send(message);
            return;
        }
        if (this.compat == null) {
            throw new IllegalStateException("Both messengers are null");
        }
        // IMessengerCompat.send is a one-way transaction 1 carrying the parcelled Message.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(MESSENGER_COMPAT);
            data.writeInt(1);
            message.writeToParcel(data, 0);
            this.compat.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
