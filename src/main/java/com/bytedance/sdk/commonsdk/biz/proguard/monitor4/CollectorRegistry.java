/*
 * Creates one collector per crash type on demand and runs it over a report entry; it also packs a
 * batch of entries into a single report. getInstance builds one registry from the AppContext
 * context. getCollector caches each collector in a map under the registry's lock, and collect and
 * collectWithCallback forward to the chosen collector's collectAll. Every collector shares the
 * registry's context, tracker and battery reader.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CollectorRegistry {
    /**
     * Set by the first getInstance call and returned to all later ones.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile CollectorRegistry instance;
    public ActivityTracker commonParams;
    public BatteryLevelReader batteryMonitor;
    public Context context;
    /**
     * Filled lazily by getCollector, which guards it with the registry lock.
     */
    public Map<CrashType, BaseCrashCollector> collectors;

    public CollectorRegistry(@NonNull final Context context) {
        this.collectors = new HashMap<CrashType, BaseCrashCollector>();
        this.context = context;
        // A failure here is reported under "NPTH_CATCH". It leaves the battery reader null, and
        // the tracker too if its lookup threw; collectors accept both, reporting battery 0 and
        // skipping the activity track.
        try {
            this.commonParams = ActivityTracker.getInstance();
            this.batteryMonitor = new BatteryLevelReader(this.context);
        }
        catch (Throwable t) {
            ErrorLogger.get().reportThrowable("NPTH_CATCH", t);
        }
    }

    /**
     * The class-level lock makes the first creation happen once. It throws
     * IllegalArgumentException until AppContext has a context, so AppContext must be set up first.
     */
    public static synchronized CollectorRegistry getInstance() {
        if (CollectorRegistry.instance == null) {
            final Context appContext = AppContext.getContext();
            if (appContext == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            CollectorRegistry.instance = new CollectorRegistry(appContext);
        }
        return CollectorRegistry.instance;
    }

    /**
     * Returns null for CrashType values with no case here. Those values are never cached, so each
     * call repeats the lookup. Map access is synchronized on this registry.
     */
    @Nullable
    public final synchronized BaseCrashCollector getCollector(final CrashType crashType) {
        BaseCrashCollector baseCrashCollector2;
        // A cached collector is reused, so each type's constructor, with its one-time read of
        // common params, runs once per registry.
        final BaseCrashCollector baseCrashCollector = baseCrashCollector2 = this.collectors.get(crashType);
        if (baseCrashCollector == null) {
            BaseCrashCollector baseCrashCollector3 = null;
            switch (crashType) {
                case JAVA: {
                    baseCrashCollector3 = new JavaCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case BLOCK: {
                    baseCrashCollector3 = new BlockCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case ANR: {
                    baseCrashCollector3 = new AnrReporter(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case NATIVE: {
                    baseCrashCollector3 = new NativeCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case DART: {
                    baseCrashCollector3 = new DartCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case LAUNCH: {
                    baseCrashCollector3 = new LaunchCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case CUSTOM_JAVA: {
                    baseCrashCollector3 = new CustomJavaCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
                case ENSURE: {
                    baseCrashCollector3 = new EnsureCollector(this.context, this.commonParams, this.batteryMonitor);
                    break;
                }
            }
            baseCrashCollector2 = baseCrashCollector3;
            if (baseCrashCollector3 != null) {
                this.collectors.put(crashType, baseCrashCollector3);
                baseCrashCollector2 = baseCrashCollector3;
            }
        }
        return baseCrashCollector2;
    }

    /**
     * Runs with no callback and no step splitting. A null type, or a type without a collector,
     * returns the given entry unchanged, possibly null.
     */
    public CrashReportEntry collect(final CrashType crashType, final CrashReportEntry crashReportEntry) {
        CrashReportEntry collectAll = crashReportEntry;
        // Checked first because the enum switch in getCollector would throw a NullPointerException
        // on a null type.
        if (crashType == null) {
            return collectAll;
        }
        final BaseCrashCollector collector = this.getCollector(crashType);
        collectAll = crashReportEntry;
        if (collector != null) {
            collectAll = collector.collectAll(crashReportEntry, null, false);
        }
        return collectAll;
    }

    /**
     * Same as collect, but forwards the callback and split flag.
     */
    public CrashReportEntry collectWithCallback(final CrashType crashType, final CrashReportEntry crashReportEntry, @Nullable final BaseCrashCollector.StepCallback stepCallback, final boolean separateSteps) {
        CrashReportEntry collectAll = crashReportEntry;
        if (crashType == null) {
            return collectAll;
        }
        final BaseCrashCollector collector = this.getCollector(crashType);
        collectAll = crashReportEntry;
        if (collector != null) {
            collectAll = collector.collectAll(crashReportEntry, stepCallback, separateSteps);
        }
        return collectAll;
    }

    /**
     * Returns null for a null or empty list. Otherwise each entry's JSON goes into "data" in list
     * order, the caller's array is stored as "all_data", and a header built from the context by a
     * fixed call sequence is attached. Two entries give a "data" array of two objects.
     */
    public CrashReportEntry buildReport(final List<CrashReportEntry> list, final JSONArray jsonArray) {
        if (list != null && !list.isEmpty()) {
            final CrashReportEntry crashReportEntry = new CrashReportEntry();
            final JSONArray jsonArray2 = new JSONArray();
            final Iterator<CrashReportEntry> iterator = list.iterator();
            while (iterator.hasNext()) {
                jsonArray2.put(iterator.next().getJson());
            }
            crashReportEntry.put("data", jsonArray2);
            crashReportEntry.put("all_data", jsonArray);
            final Header header = Header.OooO00o(this.context);
            Header.OooO0OO(header);
            header.OooOO0O();
            header.OooOOO0();
            header.OooOOOO();
            Header.OooO0oo(header);
            crashReportEntry.setHeader(header);
            return crashReportEntry;
        }
        return null;
    }
}
