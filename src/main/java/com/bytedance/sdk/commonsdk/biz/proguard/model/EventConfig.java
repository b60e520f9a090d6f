package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.os.Build;

import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The apps registered for crash reports (one CrashReport per MonitorCrash) and what the uploaders
 * ask of them: the config request, the app ids whose config must be fetched, and each app's report
 * for a crash or an event batch.
 */
public final class EventConfig {
    public static final List<CrashReport> reports = new CopyOnWriteArrayList<>();

    /**
     * A second report for the same MonitorCrash replaces the first.
     */
    public static void register(CrashReport report) {
        for (CrashReport registered : reports) {
            if (registered.isSameCrash(report.crash)) {
                reports.remove(registered);
            }
        }
        reports.add(report);
    }

    /**
     * The reports of the context (a MonitorCrash or an app id), or all of them for null.
     */
    static List<CrashReport> reportsOf(Object context) {
        List<CrashReport> matching = new ArrayList<>();
        for (CrashReport report : reports) {
            if (context == null || report.isSameCrash(context) || context.equals(report.getAppId())) {
                matching.add(report);
            }
        }
        return matching;
    }

    public static Set<String> getRequiredKeys() {
        Set<String> aids = new LinkedHashSet<>();
        for (CrashReport report : reports) {
            aids.add(report.getAppId());
        }
        return aids;
    }

    public static int getRequiredCount() {
        return getRequiredKeys().size();
    }

    /**
     * Body of the config request: the app ids and the device they run on.
     */
    public static JSONObject buildParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("aid_list", new JSONArray(getRequiredKeys()));
            params.put("os", "Android");
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("device_model", Build.MODEL);
        } catch (Throwable ignored) {
        }
        return params;
    }

    /**
     * The header (with its auth token) of each report of the context, for the "all_data" part of
     * an upload.
     */
    public static JSONArray getConfig(Object context) {
        JSONArray array = new JSONArray();
        for (CrashReport report : reportsOf(context)) {
            array.put(report.buildCrashReport(null, null, true));
        }
        return array;
    }

    public static JSONArray getReportConfig() {
        return getConfig(null);
    }

    public static JSONArray getDefaultReportConfig() {
        Object current = CrashReport.getCurrentCrash();
        return current == null ? getConfig(null) : getConfig(current);
    }

    /**
     * Each app whose packages appear in the crash's stack gets its own report of the crash; they
     * are written to the crash folder. Null when no app claims the crash.
     */
    public static JSONArray collectEvents(Throwable throwable, Thread thread, File dir) {
        JSONArray events = new JSONArray();
        Set<String> aids = new LinkedHashSet<>();
        for (CrashReport report : reports) {
            JSONArray lines = report.filterStackTrace(throwable.getStackTrace(), throwable);
            if (lines != null && lines.length() > 0 && aids.add(report.getAppId())) {
                events.put(report.buildCrashJson(CrashType.JAVA, lines));
            }
        }
        if (events.length() == 0) {
            return null;
        }
        try {
            ConfigFileIO.writeJson(new File(dir, "events"), events, false);
        } catch (Throwable ignored) {
        }
        return events;
    }
}
