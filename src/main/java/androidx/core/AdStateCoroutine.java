package androidx.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The job BaseAdActivity.onCreate starts on the screen's lifecycle: it hands the screen's ad hook X whether ads
 * may show, that is the screen allows them (i0) and the device is online (S()).
 */
public final class AdStateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseAdActivity a;

    public AdStateCoroutine(BaseAdActivity activity, Continuation<? super Unit> continuation) {
        this.a = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        a.X(a.i0 && a.S());
        return Unit.INSTANCE;
    }
}
