/*
 * Creates and caches one uh7 per format, keyed by oh7 in map a. On the first request for a format,
 * it reads three integer flags and three string flags chosen for that format and wraps them in
 * ph7. It then builds tv5, xh7 and uh7 around that config, and later requests return the cached
 * object.
 */
package androidx.core;

import android.content.Context;

import java.util.HashMap;

public final class vh7 {
    public final HashMap a = new HashMap<>();

    public final uh7 a(oh7 formatType, Context context, jh7 xRequest, te7 receiver) {
        ph7 config;
        HashMap cache = this.a;
        // On a cache hit the context, xRequest and receiver arguments are ignored, and the flag
        // values are the ones read when the entry was made.
        uh7 adLoader = (uh7) cache.get(formatType);
        if (adLoader == null) {
            // Each branch passes the ints and then the strings to ph7 in the same order; only the
            // flag keys differ by format.
            if (formatType == oh7.Rewarded) {
                is5 flags = is5.d;
                int firstInt = ((Integer) flags.c.a(jr5.X5)).intValue();
                int secondInt = ((Integer) flags.c.a(jr5.d6)).intValue();
                int thirdInt = ((Integer) flags.c.a(jr5.f6)).intValue();
                String firstString = (String) flags.c.a(jr5.h6);
                String secondString = (String) flags.c.a(jr5.Z5);
                String thirdString = (String) flags.c.a(jr5.b6);
                config = new ph7(context, formatType, firstInt, secondInt, thirdInt, firstString, secondString, thirdString);
            } else if (formatType == oh7.Interstitial) {
                is5 flags = is5.d;
                int firstInt = ((Integer) flags.c.a(jr5.Y5)).intValue();
                int secondInt = ((Integer) flags.c.a(jr5.e6)).intValue();
                int thirdInt = ((Integer) flags.c.a(jr5.g6)).intValue();
                String firstString = (String) flags.c.a(jr5.i6);
                String secondString = (String) flags.c.a(jr5.a6);
                String thirdString = (String) flags.c.a(jr5.c6);
                config = new ph7(context, formatType, firstInt, secondInt, thirdInt, firstString, secondString, thirdString);
            } else if (formatType == oh7.AppOpen) {
                is5 flags = is5.d;
                int firstInt = ((Integer) flags.c.a(jr5.l6)).intValue();
                int secondInt = ((Integer) flags.c.a(jr5.n6)).intValue();
                int thirdInt = ((Integer) flags.c.a(jr5.o6)).intValue();
                String firstString = (String) flags.c.a(jr5.j6);
                String secondString = (String) flags.c.a(jr5.k6);
                String thirdString = (String) flags.c.a(jr5.m6);
                config = new ph7(context, formatType, firstInt, secondInt, thirdInt, firstString, secondString, thirdString);
            } else {
                config = null;
            }
            tv5 googleAdsServiceRequest = new tv5(config);
            xh7 future = new xh7(googleAdsServiceRequest, xRequest, receiver);
            uh7 newLoader = new uh7(googleAdsServiceRequest, future);
            // Because the loader is stored before it is returned, a second call for the same
            // format gets this same instance.
            cache.put(formatType, newLoader);
            return newLoader;
        }
        return adLoader;
    }
}
