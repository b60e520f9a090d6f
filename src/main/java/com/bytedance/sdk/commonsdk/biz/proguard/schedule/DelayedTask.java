/*
 * Base for runnables that carry an initial delay and a repeat interval and post themselves to a
 * given Handler. schedule uses the initial delay. Subclasses call scheduleAfter with the interval
 * to run again. A delay of zero or less posts the task for immediate execution instead of delaying
 * it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {

    public final long delayMillis;
    public final long intervalMillis;

    public Handler handler;

    public DelayedTask(Handler handler, long delayMillis, long intervalMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    public void schedule() {
        if (getDelayMillis() > 0L) {
            handler.postDelayed(this, getDelayMillis());
        } else {
            handler.post(this);
        }
    }

    public void scheduleAfter(long delay) {
        if (delay > 0L) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
