/*
 * Builds a crash report by running numbered collection steps over one CrashReportEntry, each step
 * adding a group of app, process, device, battery and user data. collectAll drives the loop: it
 * calls collectStep for each index below getStepCount(), wraps each call with optional
 * StepCallback hooks and a timing entry, then passes the result to finishCollect. Subclasses fix
 * the CrashType and shape the output by overriding finishCollect or collectStep and the three
 * switches shouldCollectHeader, shouldCollectPatch and isEnabledByDefault. Inputs come from the
 * constructor fields and from static AppContext state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppInfoProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.util.FdCounter;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCrashCollector {
    public Context context;
    public ICommonParams commonParams;
    public ActivityTracker config;
    public CrashType crashType;
    /**
     * May be null; collectBatteryInfo then reports a battery level of 0.
     */
    public BatteryLevelReader batteryMonitor;

    /**
     * Hooks around each step of collectAll. An entry a hook returns replaces the one carried
     * forward, and a Throwable from a hook or a step goes to onError instead of stopping the loop.
     */
    public interface StepCallback {
        CrashReportEntry onStep(int step, CrashReportEntry entry);

        void onError(Throwable error);

        CrashReportEntry onStepFinished(int step, CrashReportEntry entry, boolean isLastStep);
    }

    public BaseCrashCollector(final CrashType crashType, final Context context, final ActivityTracker config, final BatteryLevelReader batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.batteryMonitor = batteryMonitor;
        this.commonParams = AppContext.getConfigManager().getCommonParams();
    }

    public CrashReportEntry addAppInfo(final CrashReportEntry crashReportEntry) {
        if (this.shouldCollectHeader()) {
            crashReportEntry.setAppInfo(AppInfoProvider.getAppInfo(this.context));
        }
        return crashReportEntry;
    }

    /**
     * Index 3 and indices above 5 match no case and leave the entry unchanged. A null entry is
     * replaced by a new one, so this never returns null.
     */
    public CrashReportEntry collectStep(final int step, CrashReportEntry entry) {
        if (entry == null) {
            entry = new CrashReportEntry();
        }
        switch (step) {
            case 5: {
                this.addAppInfo(entry);
                break;
            }
            case 4: {
                this.collectExtras(entry);
                break;
            }
            case 2: {
                this.collectBatteryInfo(entry);
                break;
            }
            case 1: {
                this.collectDeviceInfo(entry);
                this.collectCustomData(entry);
                break;
            }
            case 0: {
                this.collectBaseInfo(entry);
                break;
            }
        }
        return entry;
    }

    /**
     * Runs once after the last step; here it returns the entry unchanged.
     */
    public CrashReportEntry finishCollect(final CrashReportEntry crashReportEntry) {
        return crashReportEntry;
    }

    /**
     * When separateSteps is false, finishCollect gets the starting entry, or the one created for a
     * null argument, even if a callback returned another. With 6 steps, onStepFinished sees
     * isLastStep true only at step 5. A step 2 that takes 3 ms adds "step_cost_2" = "3".
     */
    public CrashReportEntry collectAll(@Nullable CrashReportEntry crashReportEntry, @Nullable final StepCallback stepCallback, final boolean separateSteps) {
        if (crashReportEntry == null) {
            crashReportEntry = new CrashReportEntry();
        }
        CrashReportEntry current = crashReportEntry;
        for (int i = 0; i < this.getStepCount(); ++i) {
            // Timing starts before onStep, so each step_cost includes both hooks as well as the
            // step itself.
            final long uptimeMillis = SystemClock.uptimeMillis();
            if (stepCallback != null) {
                try {
                    current = stepCallback.onStep(i, current);
                } catch (Throwable t) {
                    stepCallback.onError(t);
                }
            }
            try {
                // If the step throws, current keeps its prior value and the later steps still run.
                current = this.collectStep(i, current);
            } catch (Throwable t) {
                if (stepCallback != null) {
                    stepCallback.onError(t);
                }
            }
            if (stepCallback != null) {
                try {
                    current = stepCallback.onStepFinished(i, current, i == this.getStepCount() - 1);
                } catch (Throwable t) {
                    stepCallback.onError(t);
                }
                // every step fills a fresh entry; later steps are merged into the first one
                if (separateSteps) {
                    if (i != 0) {
                        crashReportEntry.mergeJson(current.getJson());
                    }
                    else {
                        crashReportEntry = current;
                    }
                    current = new CrashReportEntry();
                }
            }
            crashReportEntry.putString("step_cost_" + i, String.valueOf(SystemClock.uptimeMillis() - uptimeMillis));
        }
        return this.finishCollect(crashReportEntry);
    }

    /**
     * Gates onCollectExtra in step 4. It returns false here, so step 4 adds nothing unless a
     * subclass returns true.
     */
    public boolean isEnabledByDefault() {
        return false;
    }

    /**
     * Step 0 records start times, the session id and the process name, and sets is_mp = 1 for
     * mini-program runs.
     */
    public CrashReportEntry collectBaseInfo(final CrashReportEntry crashReportEntry) {
        crashReportEntry.setStartTime(AppContext.getStartTime(), AppContext.getStartUptime());
        if (AppContext.isMiniProgram()) {
            crashReportEntry.put("is_mp", 1);
        }
        try {
            crashReportEntry.setPluginInfo(this.commonParams.getPluginInfo());
        }
        catch (Throwable t) {
            // On failure, plugin info becomes a one-entry map from a fixed message plus the stack
            // trace to 0, so the report shows the error; a second failure is dropped.
            try {
                final HashMap hashMap = new HashMap();
                hashMap.put("代码中发生了错误导致数据获取失败:\n" + ExceptionFormatter.getStackTraceString(t), 0);
                crashReportEntry.setPluginInfo(hashMap);
            }
            catch (Throwable ignored) {}
        }
        crashReportEntry.setSessionId(AppContext.getSessionId());
        crashReportEntry.put("process_name", ProcessUtils.getProcessName(AppContext.getContext()));
        return crashReportEntry;
    }

    public int getStepCount() {
        return 6;
    }

    /**
     * Step 1 runs this method before collectCustomData on the same entry.
     */
    public CrashReportEntry collectDeviceInfo(final CrashReportEntry crashReportEntry) {
        if (!ProcessUtils.isMainProcess(AppContext.getContext())) {
            crashReportEntry.put("remote_process", 1);
        }
        crashReportEntry.put("pid", android.os.Process.myPid());
        crashReportEntry.setAppExtras(AppContext.getAppExtras());
        // The activity track is gated by shouldCollectPatch. It is also skipped when the tracker
        // is null, as when the registry failed to create it.
        if (this.shouldCollectPatch() && this.config != null) {
            crashReportEntry.setActivityTrack(this.config);
        }
        try {
            crashReportEntry.setPatchInfo(this.commonParams.getPatchInfo());
        }
        catch (Throwable t) {
            // A failure becomes a one-element list holding a fixed message plus the stack trace.
            try {
                crashReportEntry.setPatchInfo(Arrays.asList("代码中发生了错误导致数据获取失败:\n" + ExceptionFormatter.getStackTraceString(t)));
            }
            catch (Throwable ignored) {}
        }
        final String business = AppContext.getBusiness();
        if (business != null) {
            crashReportEntry.put("business", business);
        }
        crashReportEntry.put("is_background", !ProcessUtils.isForeground(this.context));
        return crashReportEntry;
    }

    public boolean shouldCollectPatch() {
        return true;
    }

    public boolean shouldCollectHeader() {
        return true;
    }

    public CrashReportEntry collectBatteryInfo(final CrashReportEntry crashReportEntry) {
        final BatteryLevelReader batteryMonitor = this.batteryMonitor;
        crashReportEntry.put("battery", (batteryMonitor == null) ? 0 : batteryMonitor.getBatteryLevel());
        crashReportEntry.setFilters(AppContext.getCallbackCenter().getFilters());
        return crashReportEntry;
    }

    public CrashReportEntry collectExtras(final CrashReportEntry crashReportEntry) {
        if (this.isEnabledByDefault()) {
            this.onCollectExtra(crashReportEntry);
        }
        return crashReportEntry;
    }

    public void onCollectExtra(final CrashReportEntry crashReportEntry) {
    }

    /**
     * Called from the BlockCollector and EnsureCollector finishCollect methods; empty here.
     */
    public void onCollectHeader(final CrashReportEntry crashReportEntry) {
    }

    /**
     * Final, so every collector runs the same user-data merge: regular providers into "custom" and
     * long providers into "custom_long", with per-provider timings and fd_count in "custom".
     */
    public final void collectCustomData(final CrashReportEntry crashReportEntry) {
        final List<AttachUserData> userDataList = AppContext.getCallbackCenter().getAttachUserData(this.crashType);
        final Map<Object, Object> map = new HashMap<Object, Object>();
        JSONObject jsonObject;
        // An existing "custom" object is reused rather than replaced, which keeps keys already on
        // the entry.
        if ((jsonObject = crashReportEntry.getJson().optJSONObject("custom")) == null) {
            jsonObject = new JSONObject();
            crashReportEntry.put("custom", jsonObject);
        }
        if (userDataList != null) {
            for (int i = 0; i < userDataList.size(); ++i) {
                try {
                    final AttachUserData attachUserData = userDataList.get(i);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    CrashReportEntry.putAll(jsonObject, attachUserData.getUserData(this.crashType));
                    // The suffix is the map size before this put, so two providers of one class
                    // get distinct keys: the first success of class Foo gives "custom_cost_Foo_0"
                    // and the next gives "custom_cost_Foo_1". A provider that throws adds no key,
                    // so suffixes count successes across both lists.
                    map.put("custom_cost_" + attachUserData.getClass().getName() + "_" + map.size(), SystemClock.uptimeMillis() - uptimeMillis);
                }
                catch (Throwable t) {
                    // The error is recorded in the same object and the loop moves on to the next
                    // provider.
                    CrashReportEntry.putError(jsonObject, t);
                }
            }
        }
        try {
            jsonObject.put("fd_count", (Object) FdCounter.getFdCount());
        }
        catch (Throwable ignored) {}
        final List<AttachUserData> longUserDataList = AppContext.getCallbackCenter().getAttachLongUserData(this.crashType);
        if (longUserDataList != null) {
            JSONObject jsonObject2;
            if ((jsonObject2 = crashReportEntry.getJson().optJSONObject("custom_long")) == null) {
                jsonObject2 = new JSONObject();
                crashReportEntry.put("custom_long", jsonObject2);
            }
            for (int j = 0; j < longUserDataList.size(); ++j) {
                try {
                    final AttachUserData attachUserData = longUserDataList.get(j);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    CrashReportEntry.putAll(jsonObject2, attachUserData.getUserData(this.crashType));
                    map.put("custom_cost_" + attachUserData.getClass().getName() + "_" + map.size(), SystemClock.uptimeMillis() - uptimeMillis);
                }
                catch (Throwable t) {
                    CrashReportEntry.putError(jsonObject2, t);
                }
            }
        }
        // Timings of long providers also land in "custom"; a put that fails is skipped.
        for (java.util.Map.Entry entry : map.entrySet()) {
            try {
                jsonObject.put((String)entry.getKey(), entry.getValue());
            } catch (Throwable ignored) {
            }
        }
    }
}
