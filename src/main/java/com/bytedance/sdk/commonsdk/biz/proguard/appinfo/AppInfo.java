package com.bytedance.sdk.commonsdk.biz.proguard.appinfo;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.metadata.AppMetadata;

/**
  * The type App info.
  */
public class AppInfo {

    /**
      * Does nothing.
      */
    @Deprecated
    public static void fetchWithCallback(String key, String subKey, Context context, StatusListener callback) {
    }

    /**
      * Always returns an empty string.
      */
    @Deprecated
    public static String getLegacyValue(String key, String subKey, Context context) {
        // Returns an empty string, never null, whatever the arguments.
        return "";
    }

    /**
      * Gets app name.
      */
    public static String getAppName(Context context) {
        // Delegates to AppMetadata; context is not checked for null here.
        return AppMetadata.getAppName(context);
    }

    /**
      * Gets app version.
      */
    @Deprecated
    public static String getAppVersion(Context context) {
        return AppMetadata.getAppVersion(context);
    }

}
