package androidx.core;

import java.io.IOException;
import java.io.OutputStream;

public final class if_ implements z44 {
    /**
     * Mode 0: the object used as kf and returned by timeout(). Mode 1: the OutputStream.
     */
    public final Object H;

    /**
     * Mode 0: the downstream z44. Mode 1: the qf4 returned by timeout().
     */
    public final Object I;

    /**
     * 0 or 1 as set by the constructor; every switch sends any value other than 0 to its default
     * branch, which is mode 1.
     */
    public final int w;
    
    public if_(final tj3 target, if_ delegate) {
        this.w = 0;
        this.H = target;
        this.I = delegate;
    }

    public if_(final OutputStream target, qf4 delegate) {
        this.w = 1;
        this.H = target;
        this.I = delegate;
    }

    @Override
    public final void U(final bt source, final long byteCount) {
        try {
            switch (this.w) {
                default: {
                    y33.g(source, "source");
                    vy1.e(source.H, 0L, byteCount);
                    long remaining = byteCount;
                    // Each pass writes at most the head segment's unread bytes, a from b up to c.
                    // Example: byteCount 10000 with a head of b 0 and c 8192 writes 8192, drains
                    // the head and leaves 1808 for the next segment.
                    while (remaining > 0L) {
                        ((qf4) this.I).f();
                        final bw3 head = source.w;
                        y33.d(head);
                        final int count = (int) Math.min(remaining, head.c - head.b);
                        final OutputStream outputStream = (OutputStream) this.H;
                        outputStream.write(head.a, head.b, count);
                        // Advancing head.b and lowering source.H by the same count keeps source.H
                        // reduced by exactly the bytes written.
                        final int pos = head.b + count;
                        head.b = pos;
                        final long written = count;
                        remaining -= written;
                        source.H -= written;
                        // A fully read head is unlinked: source.w moves to what head.a() returns,
                        // and the old segment is passed to dw3.a.
                        if (pos == head.c) {
                            source.w = head.a();
                            dw3.a(head);
                        }
                    }
                    return;
                }
                case 0: {
                    y33.g(source, "source");
                    vy1.e(source.H, 0L, byteCount);
                    long remaining = byteCount;
                    while (remaining > 0L) {
                        bw3 segment = source.w;
                        y33.d(segment);
                        long toWrite = 0L;
                        // Sums whole segments until the total reaches 65536 or covers all
                        // remaining bytes, so each delegated call carries a batch. Example:
                        // remaining 100000 in 10000-byte segments sums seven segments to 70000,
                        // which is past 65536, so one call writes 70000; the next pass reaches
                        // 30000 and clamps toWrite to remaining.
                        while (toWrite < 65536L) {
                            final int limit = segment.c;
                            final int pos = segment.b;
                            toWrite += limit - pos;
                            if (toWrite < remaining) {
                                segment = segment.f;
                                y33.d(segment);
                                continue;
                            }
                            toWrite = remaining;
                            break;
                        }
                        final kf timeout = (kf) this.H;
                        final z44 sink = (z44) this.I;
                        // h() runs before each delegated write, and i() runs on every exit path:
                        // in the outer handler when anything is thrown, or in the check below on
                        // success.
                        timeout.h();
                        try {
                            try {
                                // declares IOException so the handler below compiles
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.U(source, toWrite);
                            }
                            catch (IOException ex) {
                                // An IOException becomes j(ex) when i() returns true; otherwise it
                                // is rethrown unchanged.
                                throw timeout.i() ? timeout.j(ex) : ex;
                            }
                        }
                        catch (Throwable ex) {
                            timeout.i();
                            throw ex;
                        }
                        // A write that returned normally still fails with j(null) when i() returns
                        // true.
                        if (timeout.i()) {
                            throw timeout.j(null);
                        }
                        remaining -= toWrite;
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.w) {
                default: {
                    ((OutputStream) this.H).close();
                    return;
                }
                case 0: {
                    final kf timeout = (kf) this.H;
                    final z44 sink = (z44) this.I;
                    // close uses the same h(), i() and j() bracketing as U, here around the
                    // delegate's close.
                    timeout.h();
                    try {
                        try {
                            // declares IOException so the handler below compiles
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        }
                        catch (IOException ex) {
                            throw timeout.i() ? timeout.j(ex) : ex;
                        }
                    }
                    catch (Throwable ex) {
                        timeout.i();
                        throw ex;
                    }
                    if (timeout.i()) {
                        throw timeout.j(null);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.w) {
                default: {
                    ((OutputStream) this.H).flush();
                    return;
                }
                case 0: {
                    final kf timeout = (kf) this.H;
                    final z44 sink = (z44) this.I;
                    // flush uses the same bracketing, around the delegate's flush.
                    timeout.h();
                    try {
                        try {
                            // declares IOException so the handler below compiles
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        }
                        catch (IOException ex) {
                            throw timeout.i() ? timeout.j(ex) : ex;
                        }
                    }
                    catch (Throwable ex) {
                        timeout.i();
                        throw ex;
                    }
                    if (timeout.i()) {
                        throw timeout.j(null);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final qf4 timeout() {
        // Mode 1 returns the qf4 stored in I; mode 0 returns the object in H.
        switch (this.w) {
            default: {
                return (qf4) this.I;
            }
            case 0: {
                return (qf4) this.H;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.w) {
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("sink(");
                sb.append((OutputStream) this.H);
                sb.append(')');
                return sb.toString();
            }
            case 0: {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("AsyncTimeout.sink(");
                sb2.append((z44) this.I);
                sb2.append(')');
                return sb2.toString();
            }
        }
    }

    // Rethrows checked exceptions without declaring them, as the sink methods declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
