package androidx.core;

import java.util.WeakHashMap;

/** ViewCompat's view-property map; reading a is the class initialisation that inlining left behind. */
public final class cq4 {
    public static final WeakHashMap a = new WeakHashMap();

    private cq4() {
    }
}
