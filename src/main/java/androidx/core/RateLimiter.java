/*
 * Sends reports through a transport and keeps a single-thread executor whose bounded queue holds
 * as many tasks as the configured rate. It also tracks a step value that rises while that queue is
 * full. The constructor converts stepSeconds to milliseconds and records the start time. submit
 * wraps a request's payload in a TransportEvent with HIGHEST priority and hands it to the
 * transport with a ResultHandler. That handler is told whether the submit happened within two
 * seconds of construction.
 */
package androidx.core;

import android.os.SystemClock;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {
    public final double rate;
    public final double base;
    public final long stepMillis;
    public final EventTransport transport;
    public final RateListener listener;
    public final long startTime;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int step;
    public long lastUpdate;

    public RateLimiter(EventTransport transport, RateConfig rateConfig, RateListener rateListener) {
        double configuredRate = rateConfig.rate;
        long millis = rateConfig.stepSeconds * 1000L;
        this.rate = configuredRate;
        this.base = rateConfig.base;
        this.stepMillis = millis;
        this.transport = transport;
        this.listener = rateListener;
        this.startTime = SystemClock.elapsedRealtime();
        // The rate is truncated to an int, so 2.9 gives a capacity of 2. A rate below 1 gives 0,
        // which makes ArrayBlockingQueue throw IllegalArgumentException.
        this.queueCapacity = (int) this.rate;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.step = 0;
        this.lastUpdate = 0L;
    }

    // Raises the step while the queue is full and lowers it otherwise, one per elapsed step interval
    public final int computeStep() {
        if (lastUpdate == 0L) {
            lastUpdate = System.currentTimeMillis();
        }
        // Example with stepMillis 60000 and 150000 ms since lastUpdate: 2 steps have elapsed. With
        // a full queue, step 99 becomes min(100, 101) = 100; otherwise step 1 becomes max(0, -1) =
        // 0. lastUpdate is reset only when the step changes, so time keeps building up while the
        // step stays the same. A stepSeconds of 0 makes this division throw ArithmeticException.
        int elapsedSteps = (int) ((System.currentTimeMillis() - lastUpdate) / stepMillis);
        int newStep;
        if (queue.size() == queueCapacity) {
            newStep = Math.min(100, step + elapsedSteps);
        } else {
            newStep = Math.max(0, step - elapsedSteps);
        }
        if (step != newStep) {
            step = newStep;
            lastUpdate = System.currentTimeMillis();
        }
        return newStep;
    }

    public final void submit(RateRequest rateRequest, ResultCallback resultCallback) {
        ValueWrapper logger = ValueWrapper.LOGGER;
        String name = rateRequest.name;
        logger.isLoggable(3);
        // True only during the first 2000 ms after construction, measured on the elapsedRealtime
        // clock.
        boolean z = SystemClock.elapsedRealtime() - startTime < 2000L;
        se3 priority = se3.HIGHEST;
        ReportPayload payload = rateRequest.payload;
        TransportEvent event = new TransportEvent(payload, priority, null);
        ResultHandler handler = new ResultHandler(this, resultCallback, z, rateRequest);
        transport.schedule(event, handler);
    }
}
