/*
 * A lazy singleton, created with double-checked locking on a volatile field. Every tick hands all
 * listeners the same timestamp, swallows any throwable so one listener cannot stop the others or
 * the repost, and then schedules the next tick. Posted work runs on the same thread, so it never
 * overlaps a tick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One background thread that ticks every 30 s, once a listener is registered, for all registered
 * listeners, and runs posted work.
 */
public final class SharedTimer {
    public static final long TICK_MILLIS = 30000L;
    private static volatile SharedTimer instance;
    private final List<TimeListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            for (TimeListener listener : listeners) {
                try {
                    listener.onTimeEvent(now);
                } catch (Throwable ignored) {
                }
            }
            // Reposting from inside the tick keeps it repeating for the life of the thread.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    private SharedTimer() {
        HandlerThread thread = new HandlerThread("apm_shared_timer");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SharedTimer getInstance() {
        if (instance == null) {
            synchronized (SharedTimer.class) {
                if (instance == null) {
                    instance = new SharedTimer();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the listener and starts the next tick a full period from now.
     */
    public void register(TimeListener listener) {
        // Null and duplicate listeners are not added, but the schedule below is still reset.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Resets the period on each call. Example: with ticks due every 30 s, registering at 20 s
        // into a period moves the next tick to 50 s.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public Handler getHandler() {
        return handler;
    }
}
