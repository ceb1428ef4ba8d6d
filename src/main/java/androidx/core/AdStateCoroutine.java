/*
 * A coroutine body that checks once whether ads may show on a screen and reports the answer to the
 * screen's onAdStateChanged.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The job BaseAdActivity.onCreate starts on the screen's lifecycle: it hands the screen's ad hook onAdStateChanged whether ads
 * may show, that is the screen allows them (shouldShowAds) and the device is online (isConnected()).
 */
public final class AdStateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseAdActivity activity;

    public AdStateCoroutine(BaseAdActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Both conditions must hold, so an offline device or a screen with shouldShowAds false
        // gets false.
        activity.onAdStateChanged(activity.shouldShowAds && activity.isConnected());
        // Returns at once without suspending, so each run reports a single time.
        return Unit.INSTANCE;
    }
}
