package androidx.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class vh6 implements ml5 {
    public final AtomicReference I = new AtomicReference<>();
    public final lb6 w;
    public final Executor H;

    public vh6(lb6 listener, Executor executor) {
        this.w = listener;
        this.H = executor;
    }

    @Override
    public final synchronized void b0(ll5 event) {
        lb6 target = this.w;
        if (target == null) {
            return;
        }
        if (((Boolean) is5.d.c.a(jr5.Xb)).booleanValue()) {
            final boolean enabled = event.j;
            // Only notify when the state differs from the last one sent.
            if (enabled && !Boolean.TRUE.equals(this.I.getAndSet(Boolean.TRUE))) {
                this.H.execute(new sb6(target, 1));
            } else if (!enabled && !Boolean.FALSE.equals(this.I.getAndSet(Boolean.FALSE))) {
                this.H.execute(new sb6(target, 2));
            }
        }
    }
}
