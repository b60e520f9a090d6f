/*
 * Event object that sets its own dispatch mode and timing. post and postDelayed set enqueued so
 * subscribers run on the main thread, while the cancel variants clear it so subscribers run on the
 * bus thread. Each variant stamps enqueueTime before handing itself to the EventBus singleton.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.eventbus;

import androidx.annotation.NonNull;

import java.util.Locale;

public class BusTask {
    public boolean enqueued = true;
    public long enqueueTime = 0;
    public long handleTime = 0;

    public boolean isEnqueued() {
        return enqueued;
    }

    public void post() {
        this.enqueued = true;
        this.enqueueTime = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    public void postDelayed(long delayMS) {
        this.enqueued = true;
        this.enqueueTime = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delayMS);
    }

    public void postCancel() {
        this.enqueued = false;
        this.enqueueTime = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    /**
     * Only the first handling is stamped, so later subscribers and later posts of the same object
     * keep the original time.
     */
    public void markHandled() {
        if (this.handleTime == 0) {
            this.handleTime = System.currentTimeMillis();
        }
    }

    public void postCancelDelayed(long delay) {
        this.enqueued = false;
        this.enqueueTime = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delay);
    }

    @NonNull
    @Override
    public String toString() {
        // Time spent waiting, in milliseconds: enqueued at 1000 and handled at 1250 gives
        // (:IN-QUEUE 250). Before handling, the value is negative.
        return String.format(Locale.getDefault(), "(:IN-QUEUE %d)", handleTime - enqueueTime);
    }
}
