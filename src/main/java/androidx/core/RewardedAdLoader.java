/*
 * Two steps for a rewarded ad response. The a method builds an he6 component from the factory and
 * request data, gives the holder's c a b77 assembled from the component's providers, and returns
 * component.n(). The b method asks the d16 adapter in the holder to load through t0 or x1.
 */
package androidx.core;

import android.content.Context;
import android.os.RemoteException;

import org.json.JSONObject;

public final class RewardedAdLoader implements k47 {

    public final Context context;
    public final ie6 factory;

    public RewardedAdLoader(Context context, ie6 factory) {
        this.context = context;
        this.factory = factory;
    }


    @Override
    public final Object a(rg7 request, jg7 response, h47 responseHolder) {
        i57 listener = new i57(response, (d16) responseHolder.b, c5.REWARDED);
        ie6 factory = this.factory;
        he6 component = new he6(factory.c, factory.d, new tv5(request, response, responseHolder.a), new tu6(listener));
        // The listener receives the same b0 value that is passed to b77 below.
        listener.J = (ll6) component.b0.c();
        ((d57) responseHolder.c).i4(new b77((vk6) component.f0.c(), (fp6) component.h0.c(), (ll6) component.b0.c(), (ql6) component.e0.c(), (sl6) component.i0.c(), (el6) component.o0.c(), (vn6) factory.d.D0.c(), (op6) component.l0.c(), (em6) component.k0.c(), (jp6) component.q0.c(), (tn6) component.m0.c()));
        return component.n();
    }

    @Override
    public final void b(rg7 request, jg7 response, h47 responseHolder) {
        try {
            d16 adapter = (d16) responseHolder.b;
            String str = response.Z;
            // The response's Z string goes to the adapter before loading.
            adapter.v3(str);
            te7 target = request.a;
            int format = ((vg7) target.H).o.H;
            Context context = this.context;
            rl6 listener = responseHolder.c;
            Object obj = responseHolder.b;
            JSONObject json = response.v;
            // Format 3 selects t0 and every other value x1; both get the same response fields,
            // wrapped context, p67 callback and listener.
            if (format == 3) {
                ((d16) obj).t0(response.U, json.toString(), ((vg7) target.H).d, new yr2(context), new p67(responseHolder), (wz5) listener);
            } else {
                ((d16) obj).x1(response.U, json.toString(), ((vg7) target.H).d, new yr2(context), new p67(responseHolder), (wz5) listener);
            }
        } catch (RemoteException e) {
            // A RemoteException from the adapter calls is only passed to l17.l(), and b then
            // returns normally.
            l17.l();
        }
    }
}
