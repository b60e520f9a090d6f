/*
 * Builds one report as a JSONObject. The create methods seed crash_time and data, and setters then
 * add sections under fixed keys. Every write goes through put, which swallows JSON errors so one
 * bad value cannot stop the report. Writing to the same key again overwrites the old value, while
 * putExtra and setFilters reuse their nested objects and add to them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import android.content.Context;

import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionFormatter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON body of one crash or event report, filled step by step by the collectors.
 */
public class CrashReportEntry {
    private final JSONObject json = new JSONObject();
    private Header header;

    public static CrashReportEntry create(long crashTime, Context context, Thread thread, Throwable throwable) {
        // The Throwable form builds on the string form: it passes in the stack trace text, then
        // adds is_oom and the thread name.
        CrashReportEntry entry = create(crashTime, context, ExceptionFormatter.getStackTraceString(throwable));
        entry.put("is_oom", ExceptionFormatter.isOutOfMemory(throwable));
        // A null thread leaves crash_thread_name out of the report.
        if (thread != null) {
            entry.put("crash_thread_name", thread.getName());
        }
        return entry;
    }

    public static CrashReportEntry create(long crashTime, Context context, String data) {
        CrashReportEntry entry = new CrashReportEntry();
        entry.put("crash_time", crashTime);
        entry.put("data", data);
        return entry;
    }

    /**
     * Null keys or values are skipped.
     */
    public static void putAll(JSONObject target, Map<? extends String, ? extends String> values) {
        if (target == null || values == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> value : values.entrySet()) {
            try {
                // Entries with a null key or value are skipped; the remaining entries are still
                // copied.
                if (value.getKey() != null && value.getValue() != null) {
                    target.put(value.getKey(), value.getValue());
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void putError(JSONObject target, Throwable throwable) {
        try {
            target.put("npth_err_info", ExceptionFormatter.getStackTraceString(throwable));
        } catch (Throwable ignored) {
        }
    }

    public CrashReportEntry put(String key, Object value) {
        try {
            // JSONObject.put throws on a null key or a non-finite number; the error is dropped,
            // and this is still returned for chaining.
            json.put(key, value);
        } catch (Throwable ignored) {
        }
        return this;
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * Goes into the "custom" part, next to the custom data.
     */
    public void putExtra(String key, String value) {
        // optJSONObject gives null when the key is missing or holds a non-object, and in both
        // cases a fresh object replaces it.
        JSONObject custom = json.optJSONObject("custom");
        if (custom == null) {
            custom = new JSONObject();
            put("custom", custom);
        }
        try {
            custom.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public JSONObject getJson() {
        // This is the live object, so changes made through it show up in the report.
        return json;
    }

    /**
     * Copies every key of the other report over this one.
     */
    public void mergeJson(JSONObject other) {
        if (other == null) {
            return;
        }
        for (Iterator<String> keys = other.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A key already present is overwritten, so the other object's value wins.
            put(key, other.opt(key));
        }
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
        // header must be non-null, because its method is called before anything is stored.
        put("header", header.OooOOoo());
    }

    public void setAppInfo(Map<String, Object> appInfo) {
        if (appInfo != null) {
            put("app_info", new JSONObject(appInfo));
        }
    }

    public void setStartTime(long startTime, long startUptime) {
        put("app_start_time", startTime);
        put("app_start_uptime", startUptime);
    }

    public void setPluginInfo(Map<String, Integer> pluginInfo) {
        if (pluginInfo != null) {
            put("plugin_info", new JSONObject(pluginInfo));
        }
    }

    public void setSessionId(String sessionId) {
        put("session_id", sessionId);
    }

    public void setAppExtras(Map<String, String> extras) {
        // An empty map is skipped here too, whereas setAppInfo would store an empty object.
        if (extras != null && !extras.isEmpty()) {
            put("app_extras", new JSONObject(extras));
        }
    }

    /**
     * The activity trail: the last lifecycle events, the last activity of each kind, the alive
     * and finished activities and the launch type.
     */
    public void setActivityTrack(ActivityTracker tracker) {
        // tracker must be non-null; launch_type comes from a static call, not from the tracker.
        put("activity_trace", tracker.buildRecordsJson());
        put("last_activities", tracker.buildLastActivitiesJson());
        put("launch_type", ActivityTracker.getLaunchType());
    }

    public void setPatchInfo(List<String> patchInfo) {
        if (patchInfo != null) {
            put("patch_info", new JSONArray(patchInfo));
        }
    }

    public void setFilters(Map<String, String> filters) {
        if (filters == null) {
            return;
        }
        // The existing filters object is reused, so repeated calls merge and a later value for the
        // same key wins.
        JSONObject target = json.optJSONObject("filters");
        if (target == null) {
            target = new JSONObject();
            put("filters", target);
        }
        putAll(target, filters);
    }
}
