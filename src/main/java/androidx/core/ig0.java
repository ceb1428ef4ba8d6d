/*
 * A ServiceConnection that turns the connected binder into an sv1 and passes it, with the
 * component name, to the subclass through a(hg0).
 */
package androidx.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ig0 implements ServiceConnection
{
    public Context w;
    
    public abstract void a(final hg0 client);
    
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // w must be set before the service connects; otherwise this method throws
        // IllegalStateException instead of calling a.
        if (this.w != null) {
            final int ignored = rv1.w;
            sv1 service;
            if (binder == null) {
                service = null;
            }
            else {
                // A binder from the same process returns its local sv1 implementation, which is
                // used directly; any other binder is wrapped in a new qv1 proxy, and a null binder
                // gives a null service.
                final IInterface queryLocalInterface = binder.queryLocalInterface(sv1.j);
                if (queryLocalInterface != null && queryLocalInterface instanceof sv1) {
                    service = (sv1) queryLocalInterface;
                }
                else {
                    final qv1 proxy = new qv1();
                    proxy.w = binder;
                    service = proxy;
                }
            }
            this.a(new hg0(service, componentName));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
