/*
 * Runs yi1.a with the stored source, context, loader and version when called, and mode w decides
 * how failures surface. Both outer branches do the same work. In mode 0, anything yi1.a throws
 * reaches the caller of call(), and in every other mode a thrown Throwable becomes an xi1 result.
 */
package androidx.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class vi1 implements Callable {
    public final int w;
    public final String H;
    public final Context I;
    public final na J;
    public final int K;

    /**
     * The arguments come in a different order than the fields: mode is last here but is stored in
     * w.
     */
    public vi1(String source, Context context, na loader, int version, int mode) {
        this.w = mode;
        this.H = source;
        this.I = context;
        this.J = loader;
        this.K = version;
    }

    @Override
    public final Object call() {
        switch (this.w) {
            case 0: {
                int mode = this.w;
                int version = this.K;
                String source = this.H;
                Context context = this.I;
                na loader = this.J;
                switch (mode) {
                    case 0:
                        return yi1.a(source, context, loader, version);
                    default:
                        try {
                            return yi1.a(source, context, loader, version);
                        } catch (Throwable error) {
                            // Any failure is reported as result code -3.
                            return new xi1(-3);
                        }
                }
            }
            default: {
                int mode = this.w;
                int version = this.K;
                String source = this.H;
                Context context = this.I;
                na loader = this.J;
                switch (mode) {
                    case 0:
                        return yi1.a(source, context, loader, version);
                    default:
                        // Catching Throwable also captures Errors, not only exceptions, for
                        // nonzero modes.
                        try {
                            return yi1.a(source, context, loader, version);
                        } catch (Throwable error) {
                            return new xi1(-3);
                        }
                }
            }
        }
    }
}
