package androidx.core;

import io.reactivex.rxjava3.core.Flowable;

public final class ig1 extends Flowable
{
    public final xg3 H;
    public final Object I;
    public final boolean J;
    public final int w;

    public ig1(final xg3 source, final Object arg, final boolean flag, final int kind) {
        super();
        this.w = kind;
        this.H = source;
        this.I = arg;
        this.J = flag;
    }

    @Override
    public final void subscribeActual(final t94 subscriber) {
        // Kinds 0 and 1 treat arg as an sm1 and subscribe hg1 or lg1. Any other kind treats arg as
        // an xg3, serializes the subscriber with ix3, and lets flag choose xe1 or ye1.
        final int kind = this.w;
        final xg3 upstream = this.H;
        final Object arg = this.I;
        final boolean flag = this.J;
        switch (kind) {
            default: {
                final ix3 serialized = new ix3(subscriber);
                if (flag) {
                    upstream.subscribe(new xe1((xg3) arg, serialized));
                }
                else {
                    upstream.subscribe(new ye1((xg3) arg, serialized));
                }
                return;
            }
            case 0: {
                ((Flowable) upstream).subscribe(new hg1(subscriber, (sm1) arg, flag));
                return;
            }
            case 1: {
                ((Flowable) upstream).subscribe(new lg1(subscriber, (sm1) arg, flag));
                return;
            }
        }
    }
}
