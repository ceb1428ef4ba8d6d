/*
 * Keeps one process-wide ConsentManager, created lazily through Companion.getInstance and holding
 * the consent store and an initialized flag.
 */
package androidx.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The ad plugin's consent manager: the stored answer (store) and whether the ads were set up (initialized). */
public final class ConsentManager {
    public static final Companion Companion = new Companion();
    private static ConsentManager instance;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ConsentStore store;

    private ConsentManager(Context context) {
        this.store = new ConsentStore(context.getApplicationContext());
    }

    public static final class Companion {
        /**
         * Synchronized on the Companion, so two threads cannot both create an instance. Only the
         * first caller's context is used, and only its application context, so no activity is
         * held.
         */
        public synchronized ConsentManager getInstance(Context context) {
            if (instance == null) {
                instance = new ConsentManager(context);
            }
            return instance;
        }
    }
}
