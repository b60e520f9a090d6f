package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;

import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.ICommonParams;
import com.ralnevan.insight.MonitorCrash;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;

import java.io.File;
import java.util.Map;

public final class CrashDirectory {

    /**
     * True once the crash folder exists or could be made.
     */
    public static boolean isReady(Context context) {
        if (context == null) {
            return false;
        }
        File dir = PathUtils.getCrashDir(context);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The app's own monitor: the one CrashReport.initialize installed, else one for the app id of
     * the common params (the package name without one), filtering on the app's package.
     */
    public static MonitorCrash createMonitorCrash(Context context) {
        Object current = CrashReport.getCurrentCrash();
        if (current instanceof MonitorCrash) {
            return (MonitorCrash) current;
        }
        ICommonParams params = AppContext.getConfigManager().getCommonParams();
        Map<String, Object> common = params == null ? null : params.getCommonParams();
        Object aid = common == null ? null : common.get("aid");
        MonitorCrash.Config config = new MonitorCrash.Config(aid == null ? context.getPackageName() : String.valueOf(aid));
        config.packageNames = new String[]{context.getPackageName()};
        Object channel = common == null ? null : common.get("channel");
        config.channel = channel == null ? null : String.valueOf(channel);
        return new MonitorCrash(config);
    }
}
