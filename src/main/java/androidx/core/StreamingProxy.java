/*
 * Sends StatusListener calls over a Binder: reportEvent transacts code 1 with a fresh parcel, and
 * reportValue writes its int into one and transacts code 2.
 */
package androidx.core;

import android.os.IBinder;
import android.os.Parcel;

public final class StreamingProxy extends BaseProxy implements StatusListener {
    @Override
    public final void reportValue(int i) {
        Parcel parcelA = obtainParcel();
        parcelA.writeInt(i);
        transact(parcelA, 2);
    }

    @Override
    public final void reportEvent() {
        transact(obtainParcel(), 1);
    }

    public StreamingProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
