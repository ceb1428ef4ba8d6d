/*
 * Binder proxy that puts each call's arguments into a Parcel from W() and sends it through A3 with
 * a code: 3 for g2 and 2 for D.
 */
package androidx.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class u66 extends el5 implements v66 {
    public u66(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void g2(String first, String second, Bundle bundle) {
        // The write order must match the order in which the receiving side reads.
        Parcel parcel = this.W();
        parcel.writeString(first);
        parcel.writeString(second);
        gl5.c(parcel, bundle);
        this.A3(parcel, 3);
    }

    @Override
    public final void D(String value) {
        Parcel parcel = this.W();
        parcel.writeString(value);
        this.A3(parcel, 2);
    }
}
