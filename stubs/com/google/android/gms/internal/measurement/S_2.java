// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/** Work run on the SDK's worker thread; kind 2 registers a wrapped listener with the service. */
public final class S_2 implements Runnable {
    public final f0_2 sdk;
    public final b0_2 listener;
    public final int kind;

    public S_2(f0_2 sdk, b0_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sdk.h == null) {
            Log.w(sdk.a, "Measurement service not available; listener kept for later.");
            return;
        }
        try {
            sdk.h.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w(sdk.a, "Failed to register event listener", e);
        }
    }
}
