/*
 * Holds the registries that the crash collectors read through the getters: two crash-callback
 * lists split by type, OOM callbacks, crash-info callbacks and one filter. The tag and user-data
 * methods keep no state of their own. They read CrashReport's static monitors on every call, so
 * they always reflect the monitors as they are at that moment. Every list is copy-on-write, so a
 * collector iterating one sees a snapshot while registration goes on from other threads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.MonitorCrash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks registered through Npth2, and the custom data and tags of the monitors registered
 * through CrashReport, which the collectors add to every report.
 */
public class CallbackManager {
    /**
     * The getters return these live lists rather than copies, so a caller that adds to a returned
     * list changes what this manager holds.
     */
    public final List<ICrashCallback> javaCrashCallbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> launchCrashCallbacks = new CopyOnWriteArrayList<>();
    public final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();
    public final List<CrashInfoCallback> crashInfoCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a filter set on one thread is visible to the thread that handles a crash.
     * Nothing in this class sets it.
     */
    public volatile ICrashFilter crashFilter;

    /**
     * JAVA and LAUNCH each have their own list; other types have none and are ignored.
     */
    public void addCrashCallback(ICrashCallback callback, CrashType type) {
        // A call with any other type, for example a native crash type, returns without storing the
        // callback.
        if (type == CrashType.JAVA) {
            javaCrashCallbacks.add(callback);
        } else if (type == CrashType.LAUNCH) {
            launchCrashCallbacks.add(callback);
        }
    }

    public void removeCrashCallback(ICrashCallback callback, CrashType type) {
        if (type == CrashType.JAVA) {
            javaCrashCallbacks.remove(callback);
        } else if (type == CrashType.LAUNCH) {
            launchCrashCallbacks.remove(callback);
        }
    }

    public void addCrashInfoCallback(CrashInfoCallback callback) {
        // Duplicates are not checked, so a callback added twice is called twice.
        crashInfoCallbacks.add(callback);
    }

    public void addOomCallback(IOOMCallback callback) {
        oomCallbacks.add(callback);
    }

    /**
     * Replaces every OOM callback with this one.
     */
    public void setOomCallback(IOOMCallback callback) {
        // Clearing first means that after this call the list holds exactly one callback, whatever
        // addOomCallback added before.
        oomCallbacks.clear();
        oomCallbacks.add(callback);
    }

    public List<ICrashCallback> getJavaCrashCallbacks() {
        return javaCrashCallbacks;
    }

    public List<ICrashCallback> getLaunchCrashCallbacks() {
        return launchCrashCallbacks;
    }

    public List<IOOMCallback> getOomCallbacks() {
        return oomCallbacks;
    }

    public ICrashFilter getCrashFilter() {
        return crashFilter;
    }

    /**
     * Tags of every registered monitor, the current one last so that its values win.
     */
    public Map<String, String> getFilters() {
        // A fresh map is built on each call, so callers can change it without touching any
        // monitor's tag map. Later putAll calls overwrite earlier ones. For example, if one
        // monitor has env=test and the current monitor has env=prod, the result is env=prod. Among
        // the other monitors, which value wins depends on the iteration order of
        // CrashReport.getAllCrashes.
        Map<String, String> filters = new HashMap<>();
        for (MonitorCrash crash : CrashReport.getAllCrashes().values()) {
            filters.putAll(crash.mTagMap);
        }
        if (CrashReport.currentCrash != null) {
            filters.putAll(CrashReport.currentCrash.mTagMap);
        }
        return filters;
    }

    public List<AttachUserData> getAttachUserData(CrashType type) {
        List<AttachUserData> userData = new ArrayList<>();
        // The current monitor's data comes first, then the others'. The current monitor is skipped
        // in the loop so its data is not added twice, and monitors with null data are left out.
        // The type argument is not used.
        if (CrashReport.currentCrash != null && CrashReport.currentCrash.mCustomData != null) {
            userData.add(CrashReport.currentCrash.mCustomData);
        }
        for (MonitorCrash crash : CrashReport.getAllCrashes().values()) {
            if (crash != CrashReport.currentCrash && crash.mCustomData != null) {
                userData.add(crash.mCustomData);
            }
        }
        return userData;
    }

    /**
     * No monitor carries long custom data.
     */
    public List<AttachUserData> getAttachLongUserData(CrashType type) {
        // Callers receive null rather than an empty list and must handle it. The type argument is
        // not used.
        return null;
    }
}
