package com.bytedance.sdk.commonsdk.biz.proguard.metadata;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's label and version name from the package manager; "" when they can't be read.
 */
public class AppMetadata {

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
