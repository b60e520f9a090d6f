/*
 * Tracks activity lifecycle events for the whole application. It keeps the most recent activity
 * and time for each lifecycle stage, the live and destroyed activities with their times, a capped
 * list of event records, and a launch classification. The lifecycle callbacks registered in the
 * constructor are the only writers, and each event ends by passing through recordEvent into the
 * record list. Resume and pause move the visible count, which drives the resumed flag, the
 * background start time and the static launch type that getLaunchType reads. The build methods
 * turn this state into JSON.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DateFormatProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     监控应用生命周期
 * </p>
 *
 */
public class ActivityTracker {

    /**
     * One lifecycle event. Instances are reused once the record list is full, so its fields stay
     * mutable.
     */
    public static class ActivityRecord {
        public String activityName;
        public long timestamp;
        public String event;

        public ActivityRecord(String activityName, String event, long timestamp) {
            this.event = event;
            this.timestamp = timestamp;
            this.activityName = activityName;
        }

        /**
         * Renders as "formatted time : class name event", which is the exact string
         * buildRecordsJson puts into its array.
         */
        public String toString() {
            return DateFormatProvider.getDateFormat().format(new Date(timestamp)) + " : " + activityName + " " + event;
        }
    }

    public Context context;
    public Application application;
    public static volatile ActivityTracker instance;

    public static boolean firstRun = true; //应用第一次启动的标志，初始为true
    public static boolean firstLaunch; //进入后台后是否又有 Activity 被创建
    public static boolean restored; //最近创建的 Activity 是否带有保存的状态
    public static int launchType = 1; //启动类型，由 onActivityResumed 更新，getLaunchType 读取
    public static long lastLaunchTime = -1; //最后一次拉起到前台的时间
    /**
     * Set only by markBackgrounded. getLaunchType reports type 2 when this is true and the launch
     * type is still 1.
     */
    public static boolean backgrounded;
    /**
     * aliveActivities and aliveTimes are parallel lists: index i of each belongs to the same
     * created activity, so every add and remove must touch both.
     */
    public List<String> aliveActivities = new ArrayList<>();
    public List<Long> aliveTimes = new ArrayList<>();
    /**
     * finishedActivities and finishedTimes gain one pair on each destroy and are never trimmed
     * here.
     */
    public List<String> finishedActivities = new ArrayList<>();
    public List<Long> finishedTimes = new ArrayList<>();

    /**
     * Holds at most maxRecords entries in event order, oldest first.
     */
    public LinkedList<ActivityRecord> activityRecords = new LinkedList<>();

    public int activeCount; //当前处于可见状态(resumed与paused之间)的Activity数量
    public boolean resumed = false;
    /**
     * Uptime in milliseconds when the visible count last reached zero, and -1 until that happens.
     */
    public long backgroundSince = -1;
    /**
     * Last activity class name and wall-clock time for each lifecycle stage. Names stay null and
     * times stay 0 until the first event of that kind.
     */
    public String createActivity;
    public long createTime;
    public String startActivity;
    public long startTime;
    public String stopActivity;
    public long stopTime;
    public String resumeActivity;
    public long resumeTime;
    public String pauseActivity;
    public long pauseTime;

    public int maxRecords = 50;

    /**
     * Registration failures are swallowed, which leaves a tracker that builds JSON from empty
     * state but never receives events.
     */
    public ActivityTracker(@NonNull Application application) {
        context = application;
        this.application = application;
        try {
            registerLifecycleCallbacks();
        } catch (Throwable ignored) {}
    }

    /**
     * Lazily creates the singleton with double-checked locking on the volatile field. If
     * AppContext gives no application, the instance is still created but registers no callbacks.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(AppContext.getApplication());
                }
            }
        }
        return instance;
    }

    public final void registerLifecycleCallbacks() {
        // Activity lifecycle callbacks exist from API 14 on, so older devices get no tracking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && application != null) {
            Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    createActivity = activity.getClass().getName();
                    createTime = System.currentTimeMillis();
                    // A non-null Bundle means the activity is recreated from saved state, which
                    // rules out launch type 4 below.
                    restored = savedInstanceState != null;
                    // Marks that an activity was created since the app last lost its visible
                    // activities. It is cleared when the visible count returns to zero.
                    firstLaunch = true;
                    aliveActivities.add(createActivity);
                    aliveTimes.add(createTime);
                    recordEvent(createActivity, createTime, "onCreate");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    startActivity = activity.getClass().getName();
                    startTime = System.currentTimeMillis();
                    recordEvent(startActivity, startTime, "onStart");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumeActivity = activity.getClass().getName();
                    resumeTime = System.currentTimeMillis();
                    // Counted here and uncounted on pause, so activeCount is the number of
                    // activities between those two events.
                    activeCount += 1;
                    // Only the first resume after the app had no visible activity classifies the
                    // launch. Resumes while another activity is still visible skip this block.
                    if (!resumed) {
                        resumed = true;
                        // On the first foreground entry of the process, pauseActivity is still
                        // null, so the comparison below fails and type 1 stays.
                        if (firstRun) {
                            firstRun = false;
                            ActivityTracker.launchType = 1;
                            ActivityTracker.lastLaunchTime = resumeTime;
                        }
                        // Later returns to the foreground are classified only if the resumed class
                        // is the one that paused last. Example: A pauses to background, no
                        // activity is created, and A resumes, so firstLaunch is false and the type
                        // is 3. If a new A without saved state was created before resuming, the
                        // type is 4. A recreated A with saved state leaves the type unchanged.
                        if (resumeActivity.equals(pauseActivity)) {
                            if (firstLaunch && !restored) {
                                ActivityTracker.launchType = 4;
                                ActivityTracker.lastLaunchTime = resumeTime;
                            } else if (!firstLaunch) {
                                ActivityTracker.launchType = 3;
                                ActivityTracker.lastLaunchTime = resumeTime;
                            }
                        }
                    }
                    recordEvent(resumeActivity, resumeTime, "onResume");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    pauseActivity = activity.getClass().getName();
                    pauseTime = System.currentTimeMillis();
                    activeCount -= 1;
                    // The last visible activity paused, so the app counts as backgrounded. The
                    // next resume then goes through the launch classification, and firstLaunch
                    // starts over.
                    if (activeCount == 0) {
                        resumed = false;
                        firstLaunch = false;
                        backgroundSince = SystemClock.uptimeMillis();
                    }else if (activeCount < 0) {
                        activeCount = 0;
                        resumed = false;
                        firstLaunch = false;
                        backgroundSince = SystemClock.uptimeMillis();
                    }
                    recordEvent(pauseActivity, pauseTime, "onPause");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    stopActivity = activity.getClass().getName();
                    stopTime = System.currentTimeMillis();
                    recordEvent(stopActivity, stopTime, "onStop");
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    String name = activity.getClass().getName();
                    // indexOf finds the first entry with this class name, so with two live
                    // instances of one class the older entry is removed.
                    int i = aliveActivities.indexOf(name);
                    if (i > -1 && i < aliveActivities.size()) {
                        aliveActivities.remove(i);
                        // remove(int) deletes by index, not by Long value, which keeps the time
                        // list aligned with the name list.
                        aliveTimes.remove(i);
                    }
                    finishedActivities.add(name);
                    long now = System.currentTimeMillis();
                    finishedTimes.add(now);
                    recordEvent(name, now, "onDestroy");
                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static void markBackgrounded() {
        backgrounded = true;
    }

    public boolean isResumed() {
        return resumed;
    }

    public static int getLaunchType() {
        // Reports 2 instead of 1 once markBackgrounded has been called, without changing the
        // stored launchType.
        if (launchType == 1 && backgrounded) {
            return 2;
        }
        return launchType;
    }

    /**
     * Wall-clock time of the resume that last set a launch type, or -1 before the first resume.
     */
    public static long getLastLaunchTime() {
        return lastLaunchTime;
    }

    public long getBackgroundDuration() {
        // Uses the same uptime clock that backgroundSince was taken from. Before the app first
        // goes to background, backgroundSince is -1, so the result equals uptimeMillis() plus one.
        return SystemClock.uptimeMillis() - backgroundSince;
    }

    /**
     * Records reused by addRecord still hold an old event, so the fields are overwritten here. Any
     * failure is dropped so that a lifecycle callback never throws from this call.
     */
    public final void recordEvent(String activityName, long timestamp, String event) {
        try {
            ActivityRecord record = addRecord(activityName, event, timestamp);
            record.event = event;
            record.activityName = activityName;
            record.timestamp = timestamp;
        } catch (Throwable ignored) {
        }
    }

    public final ActivityRecord addRecord(String activityName, String event, long timestamp) {
        ActivityRecord record;
        // 达到上限后复用最早的记录并移到队尾
        if (activityRecords.size() >= maxRecords) {
            record = activityRecords.poll();
            if (record != null) {
                activityRecords.add(record);
            }
        } else {
            record = null;
        }
        // Also covers a poll that returned null, so an event is never left without a record.
        if (record == null) {
            record = new ActivityRecord(activityName, event, timestamp);
            activityRecords.add(record);
        }
        return record;
    }

    public JSONArray buildRecordsJson() {
        JSONArray records = new JSONArray();
        // Iterates a copy taken at call time rather than the live list that the callbacks append
        // to.
        List<ActivityRecord> list = new ArrayList<>(activityRecords);
        for (ActivityRecord record: list) {
            records.put(record.toString());
        }
        return records;
    }

    /**
     * Under org.json's put rules, a null name omits the name key, and time is then 0; this happens
     * for a stage with no event yet. A JSONException is dropped and the partial object is
     * returned.
     */
    public final JSONObject buildEntryJson(String name, long time) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("name", name);
            entry.put("time", time);
        } catch (JSONException ignored) {
        }
        return entry;
    }

    /**
     * Combines the five last-stage entries with the live and finished lists. If one put fails, the
     * later keys are missing.
     */
    public JSONObject buildLastActivitiesJson() {
        JSONObject lastActivity = new JSONObject();
        try {
            lastActivity.put("last_create_activity", buildEntryJson(createActivity, createTime));
            lastActivity.put("last_start_activity", buildEntryJson(startActivity, startTime));
            lastActivity.put("last_resume_activity", buildEntryJson(resumeActivity, resumeTime));
            lastActivity.put("last_pause_activity", buildEntryJson(pauseActivity, pauseTime));
            lastActivity.put("last_stop_activity", buildEntryJson(stopActivity, stopTime));
            lastActivity.put("alive_activities", buildAliveJson());
            lastActivity.put("finish_activities", buildFinishedJson());
        } catch (JSONException ignored) {

        }
        return lastActivity;
    }

    @NonNull
    public String getResumeActivityLabel() {
        // String.valueOf turns a null name into the text "null", so the result is never null, even
        // before any resume.
        return String.valueOf(resumeActivity);
    }

    public final JSONArray buildAliveJson() {
        JSONArray aliveJson = new JSONArray();
        if (aliveActivities == null || aliveActivities.isEmpty()) {
            return aliveJson;
        }
        // Any failure, such as the time list being shorter than the name list, ends the loop and
        // returns the entries built so far.
        try {
            for (int i = 0; i < aliveActivities.size(); i++) {
                String name = aliveActivities.get(i);
                long time = aliveTimes.get(i);
                aliveJson.put(buildEntryJson(name, time));
            }
        } catch (Throwable ignored) {
        }
        return aliveJson;
    }

    public final JSONArray buildFinishedJson() {
        JSONArray finishedJson = new JSONArray();
        if (finishedActivities == null || finishedActivities.isEmpty()) {
            return finishedJson;
        }
        try {
            for (int i = 0; i < finishedActivities.size(); i++) {
                String name = finishedActivities.get(i);
                long time = finishedTimes.get(i);
                finishedJson.put(buildEntryJson(name, time));
            }
        } catch (Throwable ignored) {
        }
        return finishedJson;
    }

}
