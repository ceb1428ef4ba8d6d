package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.kabouzeid.appthemehelper.ATHActivity;
import com.ycuwq.datepicker.WheelPicker;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.utils.AppUtils;

import java.util.Date;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several actions chosen by w at construction. H holds the target for that action and
 * is cast to a different type in each case.
 */
public final class if7 implements Runnable {

    public Object H;
    public final int w;

    public if7(final int w, final Object target) {
        this.w = w;
        this.H = target;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 0: {
                final og7 future = (og7) this.H;
                if (future == null) {
                    return;
                }
                final sb7 delegate = future.N;
                if (delegate == null) {
                    return;
                }
                // H is cleared before any work, so a second run of case 0 stops at the null check
                // above. Only the first run has any effect.
                this.H = null;
                // If the delegate has already finished, its outcome is carried into future.
                // Otherwise this run takes the timeout path in the else branch.
                if (delegate.isDone()) {
                    Object state;
                    if ((state = future.w) == null) {
                        if (delegate.isDone()) {
                            // The delegate is done here, so its result is read now. uz6.i runs
                            // only when uz6.L.V accepts the value for a future whose state is
                            // still null.
                            final Object value = uz6.f(delegate);
                            if (uz6.L.V(future, null, value)) {
                                uz6.i(future);
                            }
                            return;
                        }
                        // If the delegate is not done yet, an mz6 linking both objects is stored
                        // as the future's state. It is then registered on the delegate so the
                        // result arrives later.
                        final mz6 setFuture = new mz6(future, delegate);
                        if (uz6.L.V(future, null, setFuture)) {
                            try {
                                delegate.e(setFuture, g37.INSTANCE);
                            }
                            catch (Throwable e) {
                                // If registering the listener throws, the mz6 state is swapped for
                                // a failure wrapping the exception. If building that wrapper also
                                // fails, the shared iz6.b is used instead.
                                iz6 failure;
                                try {
                                    failure = new iz6(e);
                                }
                                catch (Exception | Error e1) {
                                    failure = iz6.b;
                                }
                                uz6.L.V(future, setFuture, failure);
                            }
                            return;
                        }
                        state = future.w;
                    }
                    // A state that was already set and is a gz6 passes its flag a on to
                    // delegate.cancel.
                    if (state instanceof gz6) {
                        delegate.cancel(((gz6) state).a);
                    }
                }
                else {
                    try {
                        final Delayed timer = future.O;
                        future.O = null;
                        String string = "Timed out";
                        String string2;
                        try {
                            if (timer != null) {
                                // The lateness is reported only when it is above 10 ms. For
                                // example, a delay of -25 ms gives "Timed out (timeout delayed by
                                // 25 ms after scheduled time)".
                                final long abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                if (abs > 10L) {
                                    string = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                }
                            }
                            string2 = string + ": " + delegate.toString();
                        }
                        catch (Throwable e) {
                            // If delegate.toString throws, the future still fails with the short
                            // message before the error is rethrown.
                            future.d(new ey7(1, string));
                            throw e;
                        }
                        future.d(new ey7(1, string2));
                    }
                    finally {
                        // The delegate is cancelled with true on every exit from the timeout path,
                        // even when future.d throws.
                        delegate.cancel(true);
                    }
                }
                return;
            }
            case 1: {
                final gr8 backgroundTask = (gr8) this.H;
                final tb8 tracker = backgroundTask.I;
                ((ar8) tracker.I).t();
                ((ar8) tracker.I).f().S.c("Application going to the background");
                ((ar8) tracker.I).r().Z.a(true);
                final ar8 app = (ar8) tracker.I;
                app.t();
                app.J = true;
                if (!((ar8) tracker.I).o().I()) {
                    final boolean flagOn = ((ar8) tracker.I).o().G(null, tu5.O0);
                    final long time = backgroundTask.H;
                    // Flag tu5.O0 only swaps the order of the L.b call and the c.a call.
                    if (flagOn) {
                        ((ar8) tracker.I).L.b(time, false, false);
                        ((ti5) ((ar8) tracker.I).L.c).a();
                    }
                    else {
                        ((ti5) ((ar8) tracker.I).L.c).a();
                        ((ar8) tracker.I).L.b(time, false, false);
                    }
                }
                ((ar8) tracker.I).f().R.b(backgroundTask.w, "Application backgrounded at: timestamp_millis");
                if (((ar8) tracker.I).o().G(null, tu5.c1)) {
                    final uj8 service = ((ar8) tracker.I).w();
                    service.t();
                    service.A();
                    if (service.o().G(null, tu5.c1)) {
                        final wo8 connection = service.y();
                        connection.t();
                        connection.A();
                        // The snapshot is sent only when M() is false or y0() is at least 242600.
                        if (!connection.M() || connection.s().y0() >= 242600) {
                            final wo8 sameConnection = service.y();
                            sameConnection.t();
                            sameConnection.A();
                            final rs8 snapshot = sameConnection.P(true);
                            sameConnection.F(new sp8(sameConnection, snapshot, 2));
                        }
                    }
                }
                return;
            }
            case 2: {
                final pg8 service = (pg8) this.H;
                final tu8 eligibility = service.R;
                pg8.e(eligibility);
                eligibility.t();
                // The worker thread starts only when C0() is exactly 1. Any other value just logs.
                if (eligibility.C0() == 1L) {
                    final uj8 client = service.V;
                    pg8.d(client);
                    final ch8 runnable = new ch8(client, 3);
                    final Thread thread = new Thread(runnable);
                    thread.start();
                }
                else {
                    final u28 logger = service.O;
                    pg8.g(logger);
                    logger.O.c("registerTrigger called but app not eligible");
                }
                return;
            }
            case 3: {
                final qt4 lock = (qt4) this.H;
                final Object monitor = lock.a;
                // All checks run while holding the monitor in lock.a. b() is checked again after
                // d(), and c is set to 1 and e() is called only if it still holds.
                synchronized (monitor) {
                    if (lock.b()) {
                        String.valueOf(lock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        lock.d();
                        if (lock.b()) {
                            lock.c = 1;
                            lock.e();
                        }
                    }
                    return;
                }
            }
            case 4: {
                final up settleRunnable = (up) this.H;
                // b is cleared before either branch runs, so it is false on every exit.
                settleRunnable.b = false;
                final hq4 dragHelper = ((BottomSheetBehavior) settleRunnable.e).s0;
                // While the drag helper reports h(), the runnable calls a(c) again. Otherwise the
                // behavior is moved to c, but only if r0 is 2.
                if (dragHelper != null && dragHelper.h()) {
                    final up current = (up) this.H;
                    current.a(current.c);
                    return;
                }
                final up pending = (up) this.H;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) pending.e;
                if (bottomSheetBehavior.r0 == 2) {
                    bottomSheetBehavior.L(pending.c);
                    return;
                }
                return;
            }
            case 5: {
                final TextInputLayout textInputLayout = (TextInputLayout) this.H;
                final View view = textInputLayout.I.M;
                view.performClick();
                // performClick can change the view's drawable state. jumpDrawablesToCurrentState
                // then shows the new state without animating to it.
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 6: {
                final AppStartTrace appStartTrace = (AppStartTrace) this.H;
                // Y is set only if P is still null when this runs.
                if (appStartTrace.P == null) {
                    appStartTrace.Y = true;
                }
                return;
            }
            case 7: {
                final y60 manager = (y60) this.H;
                if (manager.a()) {
                    final v60 state = manager.o.b();
                    manager.n.getClass();
                    // If the current time is before state.b, g() runs. Otherwise the two tasks
                    // from i are chained and handled on executor f.
                    if (new Date(System.currentTimeMillis()).before(state.b)) {
                        manager.g();
                    }
                    else {
                        final w29 first = ((g21) manager.i).d();
                        final w29 second = ((g21) manager.i).c();
                        final w29 combined = kk0.N(first, second).f(manager.f, new sl1(manager, first, second, 8));
                        kk0.N(combined).e(manager.f, new cc0(manager, 7, combined));
                    }
                }
                return;
            }
            case 8: {
                ((ATHActivity) this.H).recreate();
                return;
            }
            case 9: {
                // While the scroller is still moving, the offset is copied into u0, the view is
                // redrawn and this runnable reposts itself 16 ms later.
                if (((WheelPicker) this.H).p0.computeScrollOffset()) {
                    ((WheelPicker) this.H).u0 = ((WheelPicker) this.H).p0.getCurrY();
                    ((WheelPicker) this.H).postInvalidate();
                    ((WheelPicker) this.H).D0.postDelayed(this, 16L);
                }
                // The selection is settled only once the scroller is finished or sits at its final
                // position.
                if (((WheelPicker) this.H).p0.isFinished() || (((WheelPicker) this.H).p0.getFinalY() == ((WheelPicker) this.H).p0.getCurrY() && ((WheelPicker) this.H).p0.getFinalX() == ((WheelPicker) this.H).p0.getCurrX())) {
                    final WheelPicker wheelPicker = (WheelPicker) this.H;
                    final int itemHeight = wheelPicker.d0;
                    // This guard prevents division by zero before any item height is known.
                    if (itemHeight == 0) {
                        return;
                    }
                    // For example, u0 = -150 and d0 = 50 give 3, which is passed through c. The
                    // listener fires only when the result differs from e0.
                    final int position = wheelPicker.c(-wheelPicker.u0 / itemHeight);
                    final WheelPicker selectedPicker = (WheelPicker) this.H;
                    if (selectedPicker.e0 != position) {
                        selectedPicker.e0 = position;
                        final gu4 listener = selectedPicker.E0;
                        if (listener != null) {
                            ((i84) listener).d(position, selectedPicker.w.get(position));
                        }
                    }
                }
                return;
            }
            case 10: {
                final ma2 update = (ma2) this.H;
                // The scheme dates are applied first, so selectDate redraws with them.
                update.H.a.binding.c.setSchemeDate(update.w);
                final MainActivity activity = ((ma2) this.H).H.a;
                activity.selectDate(activity.selectedDay);
                return;
            }
            case 11: {
                final String text = ((vu3) this.H).H.u0;
                // Null or blank text hides the image (8 is GONE); any other text shows it (0 is
                // VISIBLE).
                if (text != null && !text.trim().isEmpty()) {
                    ((ImageView) ((vu3) this.H).H.t0.d).setVisibility(0);
                }
                else {
                    ((ImageView) ((vu3) this.H).H.t0.d).setVisibility(8);
                }
                // The text is swapped for the progress bar only if the bar is currently GONE.
                if (((ProgressBar) ((vu3) this.H).H.t0.f).getVisibility() == 8) {
                    ((TextView) ((vu3) this.H).H.t0.j).setVisibility(8);
                    ((ProgressBar) ((vu3) this.H).H.t0.f).setVisibility(0);
                }
                return;
            }
            case 12: {
                ((YearlyActivity) ((if7) this.H).H).binding.k.addOnScrollListener(new n01(1, this));
                return;
            }
            case 13: {
                // The case 12 step is queued on binding.k only while the activity context is
                // active and binding is set.
                if (AppUtils.isContextActive(((YearlyActivity) this.H).instance)) {
                    final z4 binding = ((YearlyActivity) this.H).binding;
                    if (binding != null) {
                        binding.k.post(new if7(12, this));
                    }
                }
                return;
            }
            case 14: {
                // The finally block disposes J even if onComplete throws.
                try {
                    ((hw2) this.H).w.onComplete();
                }
                finally {
                    ((hw2) this.H).J.dispose();
                }
                return;
            }
            case 15: {
                ((w63) this.H).I.dispose();
                return;
            }
            case 16: {
                ((ih1) this.H).I.cancel();
                return;
            }
            case 17: {
                ((xh1) this.H).d();
                return;
            }
            case 18: {
                ((v63) this.H).I.dispose();
                return;
            }
            default: {
                ((x73) this.H).d();
                return;
            }
        }
    }
}
