/*
 * Three entry points for an out-of-context tester. The a method passes the out_of_context_tester
 * name to en5.d; b and c first call jr5.a on the context and read the K8 flag through is5.d.c.
 * When the flag is on, b asks the given creator via W2 and c loads a dynamite creator class by
 * name; while it is off both return null.
 */
package androidx.core;

import android.content.Context;
import android.os.RemoteException;

public final class OutOfContextTesterClient extends io5 {

    public final Context context;
    public final rz5 broker;


    public OutOfContextTesterClient(Context context, pz5 broker) {
        this.context = context;
        this.broker = broker;
    }

    @Override
    public final Object a() {
        en5.d(this.context, "out_of_context_tester");
        return null;
    }

    @Override
    public final Object b(xg6 creator) {
        yr2 wrapper = new yr2(this.context);
        Context context = this.context;
        jr5.a(context);
        yq5 flag = jr5.K8;
        if (((Boolean) is5.d.c.a(flag)).booleanValue()) {
            // The numeric argument is passed through unchanged together with the wrapped context
            // and the broker.
            return creator.W2(wrapper, this.broker, 243799000);
        }
        return null;
    }

    @Override
    public final Object c() {
        yr2 wrapper = new yr2(this.context);
        Context context = this.context;
        jr5.a(context);
        yq5 flag = jr5.K8;
        ex6 tester = null;
        if (((Boolean) is5.d.c.a(flag)).booleanValue()) {
            try {
                // Keeps the RemoteException catch legal for the compiler.
                if (false) {
                    throw (RemoteException) null;
                }
                tester = ((tx6) ad6.w(context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", new nq0(5, 0)))
                        .i4(wrapper, this.broker);
            } catch (NullPointerException | gv8 | RemoteException e) {
                // Load and remote-call failures are reported under the
                // ClientApiBroker.getOutOfContextTester label, and c then returns null.
                b36.a(this.context).b("ClientApiBroker.getOutOfContextTester", e);
            }
        }
        return tester;
    }
}
