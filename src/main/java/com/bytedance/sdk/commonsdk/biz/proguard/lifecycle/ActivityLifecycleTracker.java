/*
 * Records page-view events from Android activity callbacks, all through static fields shared by
 * every instance. On resume, an AppEvent named after the activity class is built with the
 * previously paused page as its extra and handed to AppLog. On pause, a copy carrying the elapsed
 * duration is handed over and the pending event is cleared. startedCount tracks started activities
 * so that, once it reaches zero, the remembered previous page and pause time are reset.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.ralnevan.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.event.AppEvent;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int startedCount;
    public static String lastActivityName;
    public static AppEvent fallbackEvent;
    public static AppEvent pendingEvent;
    public static long pauseTimestamp;

    static {
        new HashMap<>();
    }

    // hashes of activities created but not yet resumed
    public static final HashSet<Integer> resumedActivityHashes = new HashSet<>(8);

    /**
     * Prefers fallbackEvent whenever it is set; otherwise returns pendingEvent, which is null
     * between a pause and the next resume.
     */
    public static AppEvent getCurrentEvent() {
        AppEvent event = pendingEvent;
        AppEvent fEvent = fallbackEvent;
        if (fEvent != null) {
            event = fEvent;
        }else if (event == null) {
            event = null;
        }
        return event;
    }

    /**
     * Joins specName and subset with a colon only when subset is non-empty, so ("Main", "") gives
     * "Main" and ("Main", "tab") gives "Main:tab". A null leaveName becomes an empty extra. The
     * event is passed to AppLog as soon as it is built.
     */
    public static AppEvent createEvent(String specName,String subset,long ms,String leaveName) {
        AppEvent appEvent = new AppEvent();
        if (!TextUtils.isEmpty(subset)) {
            appEvent.eventName = specName + ":" + subset;
        }else{
            appEvent.eventName = specName;
        }
        appEvent.setTimestamp(ms);
        // -1 is the duration of the start record; the copy emitted in onActivityPaused carries the
        // measured value.
        appEvent.duration = -1L;
        appEvent.extra = leaveName == null ? "" : leaveName;
        AppLog.receive(appEvent);
        return appEvent;
    }

    public void startPendingEvent(String key, int winId) {
        pendingEvent = createEvent(key, "", System.currentTimeMillis(), lastActivityName);
        // Mirrors onActivityResumed with a caller-supplied name and window id. State is 0 when
        // winId was still in the creation set and 1 otherwise. Because the id is removed here,
        // only the first resume after creation gets 0.
        pendingEvent.state = !resumedActivityHashes.remove(winId) ? 1 : 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        resumedActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long nowMs = System.currentTimeMillis();
        String tabName = activity.getClass().getName();
        pendingEvent = createEvent(tabName, "", nowMs, lastActivityName);
        // Both branches set state the same way; the top-level branch also returns early when the
        // window or its decor view is missing.
        if (activity.isChild()) {
            pendingEvent.state = !resumedActivityHashes.remove(activity.hashCode()) ? 1 : 0;
        } else {
            pendingEvent.state = !resumedActivityHashes.remove(activity.hashCode()) ? 1 : 0;
            Window window = activity.getWindow();
            if (window == null || window.getDecorView() == null) {
                return;
            }
            int hashCode = window.getDecorView().hashCode();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Nothing is emitted for a pause without a preceding resume, since pendingEvent is cleared
        // below after each emission.
        if (pendingEvent != null) {
            // The paused page's name becomes the extra of the event created on the next resume.
            lastActivityName = pendingEvent.eventName;
            long nowMs = System.currentTimeMillis();
            pauseTimestamp = nowMs;
            AppEvent appEvent = pendingEvent;
            AppEvent logEvent = (AppEvent) appEvent.clone();
            logEvent.setTimestamp(nowMs);
            long timestamp = nowMs - appEvent.sessionStartTime;
            // Elapsed time is now minus sessionStartTime, and a zero or negative span is replaced
            // by 1000. For example, start 5000 and pause 5000 give 0 and thus a reported duration
            // of 1000.
            if (timestamp <= 0) {
                timestamp = 1000;
            }
            logEvent.duration = timestamp;
            AppLog.receive(logEvent);
            pendingEvent = null;
            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stops are counted only while a previous page is remembered. After the count hits zero
        // and clears the name, further stops leave startedCount unchanged until a pause sets the
        // name again.
        if (lastActivityName == null) {
            return;
        }
        startedCount--;
        // When no started activity remains, the next resumed page gets an empty extra.
        if (startedCount <= 0) {
            lastActivityName = null;
            pauseTimestamp = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        resumedActivityHashes.remove(activity.hashCode());
    }
}
