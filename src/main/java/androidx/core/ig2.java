package androidx.core;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ig2 extends Maybe
{
    public final Object I;
    public final Object H;
    public final int w;

    public ig2(final Object primary, final int kind, final Object secondary) {
        super();
        this.w = kind;
        this.I = primary;
        this.H = secondary;
    }

    @Override
    public final void subscribeActual(final MaybeObserver maybeObserver) {
        // av0.INSTANCE is passed to onSubscribe on early exits, since a terminal signal must
        // follow an onSubscribe call.
        final av0 empty = av0.INSTANCE;
        final int kind = this.w;
        final Object secondary = this.H;
        final Object primary = this.I;
        switch (kind) {
            default: {
                ((Single) primary).subscribe(new rg2(maybeObserver, (nd3) secondary));
                return;
            }
            case 10: {
                ((SingleSource) primary).subscribe(new qa0(maybeObserver, 3, (sm1) secondary));
                return;
            }
            case 9: {
                ((ObservableSource) primary).subscribe(new wt2(maybeObserver, (hp) secondary));
                return;
            }
            case 8: {
                // All sources are collected before any is subscribed, so a null entry or an
                // iterator failure is reported while nothing has been subscribed yet.
                MaybeSource[] sources = new MaybeSource[8];
                int count;
                try {
                    final Iterator iterator = ((Iterable) primary).iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        final MaybeSource source = (MaybeSource) iterator.next();
                        if (source == null) {
                            final NullPointerException error = new NullPointerException("One of the sources is null");
                            maybeObserver.onSubscribe(empty);
                            maybeObserver.onError(error);
                            return;
                        }
                        if (count == sources.length) {
                            // The array grows by a quarter: 8 becomes 10, then 12, 15 and 18;
                            // starting at 8 keeps count >> 2 above zero.
                            sources = Arrays.copyOf(sources, (count >> 2) + count);
                        }
                        sources[count] = source;
                        count++;
                    }
                }
                catch (Throwable error) {
                    // g18.i receives the failure first; then the observer gets onSubscribe
                    // followed by onError.
                    g18.i(error);
                    maybeObserver.onSubscribe(empty);
                    maybeObserver.onError(error);
                    return;
                }
                // With no sources the observer completes at once; a single source skips ff2 and
                // goes through an hg2 built with a bi1 on this.
                if (count == 0) {
                    maybeObserver.onSubscribe(empty);
                    maybeObserver.onComplete();
                }
                else if (count == 1) {
                    sources[0].subscribe(new hg2(2, maybeObserver, new bi1(2, this)));
                }
                else {
                    final ff2 zipper = new ff2(count, maybeObserver, (sm1) secondary);
                    // onSubscribe comes before any inner subscription, and the loop stops once ff2
                    // reports disposed, so later sources are never subscribed.
                    maybeObserver.onSubscribe(zipper);
                    for (int index = 0; index < count && !zipper.isDisposed(); index++) {
                        sources[index].subscribe(((dh2[]) zipper.J)[index]);
                    }
                }
                return;
            }
            case 7: {
                final MaybeSource[] sources = (MaybeSource[]) primary;
                final int length = sources.length;
                // A one-element array takes the hg2 path below instead of ff2.
                if (length != 1) {
                    final ff2 zipper = new ff2(length, maybeObserver, (sm1) secondary);
                    maybeObserver.onSubscribe(zipper);
                    for (int index = 0; index < length && !zipper.isDisposed(); index++) {
                        final MaybeSource source = sources[index];
                        // A null entry found partway through the array goes to zipper.c with its
                        // index, after earlier sources were already subscribed, and the scan ends.
                        if (source == null) {
                            zipper.c(index, new NullPointerException("One of the sources is null"));
                            return;
                        }
                        source.subscribe(((dh2[]) zipper.J)[index]);
                    }
                    return;
                }
                sources[0].subscribe(new hg2(2, maybeObserver, new bi1(1, this)));
                return;
            }
            case 6: {
                ((MaybeSource) primary).subscribe(new vf2(0, maybeObserver, (sm1) secondary));
                return;
            }
            case 5: {
                ((SingleSource) primary).subscribe(new if2(maybeObserver, 0, (nd3) secondary));
                return;
            }
            case 4: {
                ((MaybeSource) primary).subscribe(new we2(4, maybeObserver, this));
                return;
            }
            case 3: {
                ((CompletableSource) secondary).subscribe(new rv(maybeObserver, 2, (MaybeSource) primary));
                return;
            }
            case 2: {
                MaybeSource[] sources = (MaybeSource[]) primary;
                int count;
                if (sources == null) {
                    sources = new MaybeSource[8];
                    try {
                        final Iterator iterator = ((Iterable) secondary).iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            final MaybeSource source = (MaybeSource) iterator.next();
                            if (source == null) {
                                final NullPointerException error = new NullPointerException("One of the sources is null");
                                maybeObserver.onSubscribe(empty);
                                maybeObserver.onError(error);
                                return;
                            }
                            if (count == sources.length) {
                                final MaybeSource[] grown = new MaybeSource[(count >> 2) + count];
                                System.arraycopy(sources, 0, grown, 0, count);
                                sources = grown;
                            }
                            sources[count] = source;
                            count++;
                        }
                    }
                    catch (Throwable error) {
                        g18.i(error);
                        maybeObserver.onSubscribe(empty);
                        maybeObserver.onError(error);
                        return;
                    }
                }
                else {
                    count = sources.length;
                }
                // One m50 is handed to every ee2 and is also passed to onSubscribe before any
                // source is subscribed.
                final m50 composite = new m50(0);
                maybeObserver.onSubscribe(composite);
                // once is passed to every ee2 and decides below whether a null source may still
                // signal onError.
                final AtomicBoolean once = new AtomicBoolean();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        // With count 0 the loop exits at once and the observer completes;
                        // otherwise no terminal signal is sent here.
                        if (count == 0) {
                            maybeObserver.onComplete();
                        }
                        break;
                    }
                    final MaybeSource source = sources[index];
                    // A disposed composite stops any further subscriptions.
                    if (composite.isDisposed()) {
                        break;
                    }
                    // A null source disposes composite; its error reaches onError only if once was
                    // still false, and otherwise goes to xn8.u.
                    if (source == null) {
                        composite.dispose();
                        final NullPointerException error = new NullPointerException("One of the MaybeSources is null");
                        if (once.compareAndSet(false, true)) {
                            maybeObserver.onError(error);
                            break;
                        }
                        xn8.u(error);
                        break;
                    }
                    source.subscribe(new ee2(maybeObserver, composite, once));
                    index++;
                }
                return;
            }
            case 1: {
                ((CompletableSource) primary).subscribe(new v30(maybeObserver, (sm1) secondary));
                return;
            }
            case 0: {
                ((Maybe) primary).subscribe(new hg2(0, maybeObserver, (sm1) secondary));
                return;
            }
        }
    }
}
