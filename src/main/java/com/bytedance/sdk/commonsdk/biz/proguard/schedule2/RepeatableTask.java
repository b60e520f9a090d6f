/*
 * Base for Runnables posted to an Android Handler with a fixed initial delay and a repeat
 * interval. schedule() queues the first run using the initial delay. Subclasses call
 * scheduleDelayed from run() to queue the next run. A delay of zero or less is posted for
 * immediate execution instead of being delayed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule2;

import android.os.Handler;

public abstract class RepeatableTask implements Runnable{

    /**
     * Every post goes to this handler, so it must be non-null before schedule or scheduleDelayed
     * is called.
     */
    public Handler handler;

    public final long initialDelay;

    public final long interval;

    public RepeatableTask(Handler handler, long initialDelay, long interval) {
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.interval = interval;
    }

    public void schedule() {
        // For example, an initial delay of 0 takes the post branch and queues the task at once.
        if (getInitialDelay() > 0) {
            handler.postDelayed(this, getInitialDelay());
        } else {
            handler.post(this);
        }
    }

    public void scheduleDelayed(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getInterval() {
        return interval;
    }
}
