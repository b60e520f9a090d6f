package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

public final class AppInfoProvider {

    /**
     * Package, version name and version code of the app; only the package when the package
     * manager does not answer.
     */
    public static Map<String, Object> getAppInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        if (context == null) {
            return info;
        }
        info.put("package", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("app_version", packageInfo.versionName);
            info.put("version_code", packageInfo.versionCode);
        } catch (Throwable ignored) {
        }
        return info;
    }
}
