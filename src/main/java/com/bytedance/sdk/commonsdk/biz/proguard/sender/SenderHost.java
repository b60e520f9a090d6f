/*
 * Builds the per-instance sender state and config from the SdkContext and starts a handler thread
 * named after the app id. The tasks list starts with the pack sender, and setVerify adds one
 * verify task per event name. The loop runnable asks each task to run if due, takes the earliest
 * next-due time the tasks return, and reposts itself for that time. start, sendNow and setVerify
 * only post the loop, so all task work runs on that one thread, and nothing is posted before
 * start.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.bdtracker.SessionManager;
import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderState;
import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventStore;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sending side of an AppLog instance: once started, runs its periodic tasks (the pack sender,
 * event verifiers) on its own thread, each when it is due. Nothing is sent before start.
 */
public class SenderHost {
    public final SdkContext sdkContext;
    public final Context context;
    public final SenderState state;
    public final SenderConfig config;
    public final SessionManager sessionTracker;
    public final Handler handler;
    public final ArrayList<BaseEvent> pending = new ArrayList<>();
    public volatile boolean hasRetryEvents;
    public final EventSenderTask sender;
    /**
     * A copy-on-write list lets setVerify add and remove tasks on the caller's thread while the
     * loop iterates on the handler thread. Each iteration works over a snapshot, so removing
     * inside setVerify's own loop does not throw.
     */
    private final List<PeriodicTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Volatile because start is called on one thread and read by sendNow and setVerify on others.
     */
    private volatile boolean started;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // Drops any queued run of this loop, so several posts from start, sendNow or setVerify
            // collapse into a single scheduled run. Without this, each post would start its own
            // chain of reposts.
            handler.removeCallbacks(this);
            long next = Long.MAX_VALUE;
            for (PeriodicTask task : tasks) {
                next = Math.min(next, task.runIfDue());
            }
            // runIfDue returns an absolute time. A task due at now + 5000 gives a 5000 ms delay; a
            // time already past gives 0, so the loop runs again at once.
            handler.postDelayed(this, Math.max(0L, next - System.currentTimeMillis()));
        }
    };

    public SenderHost(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
        this.context = sdkContext.getContext();
        this.sessionTracker = sdkContext.sessionManager;
        this.state = new SenderState(sdkContext);
        this.config = new SenderConfig(sdkContext.prefs);
        HandlerThread thread = new HandlerThread("applog-sender-" + sdkContext.appId);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.sender = new EventSenderTask(this);
        // The pack sender is the first task the loop asks.
        tasks.add(sender);
    }

    public EventStore getEventStore() {
        return sdkContext.store;
    }

    public void start() {
        started = true;
        handler.post(loop);
    }

    /** Runs the pack sender at once, once started. */
    public void sendNow() {
        if (started) {
            // The flag is set before the post, so the loop run that follows sees it.
            sender.setImmediately();
            handler.post(loop);
        }
    }

    /** Stores the events held back and sends. */
    public void dispatchPending(List<BaseEvent> events) {
        // Locks the caller's list, so the copy is stored and the list cleared as one step against
        // other code that holds the same lock. An empty list stores nothing, but sendNow still
        // runs.
        synchronized (events) {
            if (!events.isEmpty()) {
                getEventStore().store(new ArrayList<>(events));
                events.clear();
            }
        }
        sendNow();
    }

    /** Starts or stops verifying one event name. */
    public void setVerify(boolean enable, String eventName) {
        for (PeriodicTask task : tasks) {
            // Removes every verify task for this name, so repeated enables leave exactly one.
            if (task instanceof RangersEventVerifyTask && ((RangersEventVerifyTask) task).eventName.equals(eventName)) {
                tasks.remove(task);
            }
        }
        if (enable) {
            tasks.add(new RangersEventVerifyTask(this, eventName));
            // Before start, the new task just waits in the list until start posts the loop.
            if (started) {
                handler.post(loop);
            }
        }
    }

    /** The end of the running session as it stands now, or null when none has started. */
    public static TerminateEvent getSenderState(SenderHost host) {
        SessionManager session = host.sessionTracker;
        // Null when there is no tracker, no session id, or no positive start time.
        if (session == null || session.getSessionId() == null || session.mSessionStartTime <= 0) {
            return null;
        }
        TerminateEvent terminate = new TerminateEvent();
        terminate.appId = host.sdkContext.appId;
        terminate.sessionId = session.getSessionId();
        // Example: a session that started at 1,000,000 ms and is read at 1,045,000 ms gives a
        // duration of 45,000 ms.
        terminate.duration = System.currentTimeMillis() - session.mSessionStartTime;
        return terminate;
    }
}
