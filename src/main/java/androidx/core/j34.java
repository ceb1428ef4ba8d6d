package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged lambdas by kind: 14 goes on after the interstitial step of zl.b0. */
public final class j34 implements qm1, Function1<Object, Unit> {
    public final int a;
    public final Object b;

    public j34(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void b() {
        if (a == 14) {
            ((qm1) b).b();
        }
    }

    @Override
    public Unit invoke(Object value) {
        b();
        return Unit.INSTANCE;
    }
}
