/*
 * Binder client proxy that fetches two strings from a remote service. getId sends transaction code
 * 1 and getName sends code 2; each reads one string from the reply and then recycles the reply
 * parcel.
 */
package androidx.core;

import android.os.IBinder;
import android.os.Parcel;

public final class IdentityProxy extends BaseProxy implements IdentityService {
    public IdentityProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final String getId() {
        Parcel transact = transact(newRequest(), 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final String getName() {
        Parcel transact = transact(newRequest(), 2);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }
}
