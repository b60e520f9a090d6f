/*
 * Looks up resource ids by name and type through Resources.getIdentifier, which returns 0 when
 * nothing matches. The Resources and the package name are cached from the first context passed in
 * and reused for every later call, whatever context is given then.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Resources resources;
    public static String packageName;

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getResourceId(Context context, String name, String defType) {
        if (resources == null)
            resources = context.getResources();
        return resources.getIdentifier(name, defType, getPackageName(context));
    }

    public static String getPackageName(Context context) {
        if (packageName == null)
            packageName = context.getPackageName();
        return packageName;
    }
}
