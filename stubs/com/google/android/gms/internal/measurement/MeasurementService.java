// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/** The measurement service the SDK talks to: it takes event listeners. */
public interface MeasurementService {
    void registerOnMeasurementEventListener(b0_2 listener) throws RemoteException;
}
