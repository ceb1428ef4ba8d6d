/*
 * Factory whose c builds an fb7 from four parts: the n86.a value, checked with b20.V; the
 * ViewGroup reached through the zg6 provider's a.a; a Context from the second provider; and a Set
 * from the ze8 provider.
 */
package androidx.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class hb7 implements se8 {
    public final bf8 a;
    public final bf8 b;
    public final bf8 c;

    public hb7(zg6 activityProvider, ye8 contextProvider, ze8 setProvider) {
        this.a = activityProvider;
        this.b = contextProvider;
        this.c = setProvider;
    }

    @Override
    public final fb7 c() {
        m86 onBackPressedDispatcher = n86.a;
        b20.V(onBackPressedDispatcher);
        ViewGroup playerRoot = ((zg6) a).a.a;
        Context context = (Context) b.c();
        Set playerContainers = ((ze8) c).c();
        return new fb7(onBackPressedDispatcher, playerRoot, context, playerContainers);
    }
}
