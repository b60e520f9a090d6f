package com.ralnevan.insight;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.schedule2.InfoReportTask;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceIdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {
    public static volatile ConcurrentHashMap<String, MonitorCrash> crashMap = new ConcurrentHashMap<>();
    public static volatile MonitorCrash currentCrash;
    public MonitorCrash crash;

    public CrashReport(MonitorCrash monitorCrash) {
        this.crash = monitorCrash;
        // Every construction repeats these three steps, including the throwaway instance made in
        // register.
        EventConfig.register(this);
        InfoReportTask.start();
        CrashConfigManager.updateAsync();
    }

    public static MonitorCrash getCrashByAid(String aid) {
        return crashMap.get(aid);
    }

    public static Object getCurrentCrash() {
        return currentCrash;
    }

    public static void initialize(final Context context, final MonitorCrash monitorCrash) {
        // Only register fills crashMap, so getCrashByAid cannot find this crash by its aid unless
        // it is also registered.
        currentCrash = monitorCrash;
        final CrashReport crashReport = new CrashReport(monitorCrash);
        AppContext.init(context, new ICommonParams() {

            @Override
            public String getDeviceId() {
                String deviceId = monitorCrash.mConfig.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    // fall back to the locally generated device id
                    return DeviceIdProvider.getInstance(AppContext.getContext()).getDeviceId();
                }
                return deviceId;
            }

            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public long getUserId() {
                return 0;
            }

            @Override
            public List<String> getPatchInfo() {
                return null;
            }

            @Override
            public Map<String, Integer> getPluginInfo() {
                return null;
            }

            @Override
            public Map<String, Object> getCommonParams() {
                // The header is rebuilt on every call and never carries the auth token.
                return JsonUtils.toMap(headerOf(crashReport));
            }
        });
    }

    public static JSONObject headerOf(CrashReport crashReport) {
        return crashReport.buildHeaderWithoutToken();
    }

    public static void register(MonitorCrash monitorCrash) {
        // The instance is not kept; it is built only for the constructor's registration, report
        // task and config update.
        new CrashReport(monitorCrash);
        if (!(monitorCrash == null || monitorCrash.mConfig == null)) {
            // Entries are keyed by aid, so a later registration with the same aid replaces the
            // earlier one.
            crashMap.put(monitorCrash.mConfig.aid, monitorCrash);
        }
    }

    public static Map<String, MonitorCrash> getAllCrashes() {
        return crashMap;
    }

    @Nullable
    public static String getAuthToken(String aid) {
        MonitorCrash monitorCrash;
        // The current crash is matched by aid before the map is searched, because initialize sets
        // currentCrash without adding it to crashMap. Null is returned when neither holds the aid.
        if (currentCrash == null || !TextUtils.equals(aid, currentCrash.mConfig.aid)) {
            Map<String, MonitorCrash> map = crashMap;
            if (map == null || (monitorCrash = map.get(aid)) == null) {
                return null;
            }
        } else {
            monitorCrash = currentCrash;
        }
        return monitorCrash.mConfig.authToken;
    }

    @Nullable
    public static String getCurrentAppId() {
        MonitorCrash monitorCrash = currentCrash;
        if (monitorCrash == null) {
            return null;
        }
        return monitorCrash.mConfig.aid;
    }

    public JSONObject buildHeaderWithToken() {
        return buildHeader(true);
    }

    @Nullable
    public final JSONObject buildHeaderWithoutToken() {
        return buildHeader(false);
    }

    @Nullable
    public final JSONObject buildHeader(boolean needAuthToken) {
        boolean singleUpload = false;
        JSONObject header = new JSONObject();
        try {
            // Version data is read from the package manager only when no package filters are set.
            // The results are written back into the config, so later headers reuse them. Any
            // failure is ignored and the header is still built.
            if (this.crash.mConfig.packageNames == null) {
                Context context = AppContext.getContext();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
                if (info != null) {
                    MonitorCrash.Config config = this.crash.mConfig;
                    // only fill in values that were not configured explicitly
                    if (config.versionCode == -1L) {
                        config.versionCode = info.versionCode;
                    }
                    if (config.versionName == null) {
                        config.versionName = info.versionName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // An empty device id and "0" are both treated as unset.
        if (TextUtils.isEmpty(this.crash.mConfig.getDeviceId()) || "0".equals(this.crash.mConfig.getDeviceId())) {
            AppLog appLog = AppLog.getInstance(this.crash.mConfig.aid);
            if (appLog != null) {
                this.crash.mConfig.setDeviceId(appLog.getDid(), false);
            }
        }
        try {
            header.put("aid", String.valueOf(this.crash.mConfig.aid));
            if (needAuthToken && !TextUtils.isEmpty(this.crash.mConfig.authToken)) {
                header.put("x-auth-token", this.crash.mConfig.authToken);
            }
            // Both keys carry the same versionCode.
            header.put("update_version_code", this.crash.mConfig.versionCode);
            header.put("version_code", this.crash.mConfig.versionCode);
            header.put("app_version", this.crash.mConfig.versionName);
            header.put("channel", this.crash.mConfig.channel);
            header.put("package", JsonUtils.toJsonArray(this.crash.mConfig.packageNames));
            header.put("device_id", this.crash.mConfig.getDeviceId());
            header.put("user_id", this.crash.mConfig.getUID());
            header.put("ssid", this.crash.mConfig.getSSID());
            header.put("os", "Android");
            header.put("so_list", JsonUtils.toJsonArray(this.crash.mConfig.soList));
            if (isSingleUpload()) {
                singleUpload = true;
            }
            header.put("single_upload", singleUpload ? 1 : 0);
        } catch (JSONException ignored) {
        }
        return header;
    }

    @Nullable
    public JSONArray filterStackTrace(StackTraceElement[] stackTrace, Throwable throwable) {
        String[] filters = this.crash.mConfig.packageNames;
        // Without package filters the whole trace is one range, e.g. a 12-frame trace gives the
        // range 0 to 12.
        if (filters == null) {
            return stackTrace == null ? null : new JSONArray().put(new ExceptionFormatter.LineRange(0, stackTrace.length).toJson());
        }
        if (throwable == null || stackTrace == null) {
            return null;
        }
        return ExceptionFormatter.formatStackTrace(stackTrace, filters);
    }

    public JSONArray filterLines(String[] lines) {
        if (this.crash.mConfig.packageNames == null) {
            return new JSONArray().put(new ExceptionFormatter.LineRange(0, lines.length).toJson());
        }
        JSONArray exceptionInfo = ExceptionFormatter.formatLines(lines, this.crash.mConfig.packageNames);
        try {
            // The filtered result is returned as is when it has matches or when the current-page
            // check is off.
            if (!JsonUtils.isEmpty(exceptionInfo) || !this.crash.mConfig.checkCurrentPage) {
                return exceptionInfo;
            }
            // no matching line: take all lines if the current page belongs to one of the packages
            String pageName = ActivityTracker.getInstance().getResumeActivityLabel();
            if (!TextUtils.isEmpty(pageName)) {
                for (String filter : this.crash.mConfig.packageNames) {
                    // This is a substring match, so a page name such as "com.example.ui.Main"
                    // matches the filter "com.example".
                    if (pageName.contains(filter)) {
                        return new JSONArray().put(new ExceptionFormatter.LineRange(0, lines.length).toJson());
                    }
                }
            }
            return exceptionInfo;
        } catch (Throwable ignored) {
            return exceptionInfo;
        }
    }

    public JSONObject buildCrashJson(CrashType crashType, JSONArray lines) {
        return buildCrashReport(crashType, lines, false);
    }

    public JSONObject buildCrashJsonWithoutLines(CrashType crashType) {
        return buildCrashJson(crashType, null);
    }

    public JSONObject buildCrashReport(CrashType crashType, JSONArray lines, boolean needAuthToken) {
        JSONObject report = new JSONObject();
        try {
            report.put("header", buildHeader(needAuthToken));
            // Custom data and filters are added only when a crash type is given.
            if (crashType != null) {
                report.put("custom", getCustomData(crashType));
                report.put("filters", getFilters(crashType));
            }
            // With org.json, putting a null value removes the key, so the report has no line_num
            // when lines is null.
            report.put("line_num", lines);
        } catch (Throwable ignored) {
        }
        return report;
    }

    public boolean isSameCrash(Object other) {
        return this.crash == other;
    }

    public boolean isSingleUpload() {
        return false;
    }

    @Nullable
    public JSONArray filterByContent(String contentForFilter) {
        // An empty array marks a match and null marks no match. The current crash always matches;
        // any other crash matches only when the content contains one of its so names.
        if (this.crash == currentCrash) {
            return new JSONArray();
        }
        String[] soList = this.crash.mConfig.soList;
        if (soList != null && soList.length > 0) {
            for (String soName : soList) {
                if (contentForFilter.contains(soName)) {
                    return new JSONArray();
                }
            }
        }
        return null;
    }

    @Nullable
    public final JSONObject getCustomData(CrashType crashType) {
        AttachUserData attachUserData = this.crash.mCustomData;
        if (attachUserData == null) {
            return null;
        }
        Map ud = attachUserData.getUserData(crashType);
        if (ud == null) {
            return null;
        }
        return new JSONObject(ud);
    }

    public String getAppId() {
        return this.crash.mConfig.aid;
    }

    @NonNull
    public final JSONObject getFilters(CrashType crashType) {
        // The crash type is not used; every type gets the same tag map.
        return new JSONObject(this.crash.mTagMap);
    }
}
