/*
 * Gathers helpers that ad exposure code builds on. The only shared state is the static cached user
 * agent. That agent is built from the AdMonitorManager config and the host package's name and
 * version, and it is cached only once both parts are non-empty. The package lookups turn failures
 * into empty strings. The other helpers are stateless: an MD5 hex digest, literal placeholder
 * substitution driven by a JSONObject, and shallow conversion between JSONObject and Map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ExposeUtils {
    /**
     * Stays null until a complete agent is built, so an empty result is retried on the next call
     * instead of being cached.
     */
    public static String mUserAgent = null;

    /**
     * Builds and caches a user agent of the form name;version;Android;release;model, for example
     * "app;1.2;Android;13;M1". The config's app name wins, with the package name as the fallback;
     * the version is the package's version name.
     */
    public static String getUserAgent() {
        if (!TextUtils.isEmpty(mUserAgent)) {
            return mUserAgent;
        } else {
            AdMonitorConfig config = AdMonitorManager.getInstance().getConfig();
            // Without a config, nothing is cached and "" is returned.
            if (config != null) {
                String appName = "";
                String applicationName = "";
                if (TextUtils.isEmpty(config.getAppName())) {
                    applicationName = getPackageName(
                            AdMonitorManager.getInstance().getContext());
                } else {
                    applicationName = config.getAppName();
                }

                // The config carries no version, so the package's version name is used.
                appName = getVersionName(AdMonitorManager.getInstance().getContext());

                if (!TextUtils.isEmpty(applicationName) && !TextUtils.isEmpty(appName)) {
                    mUserAgent = applicationName + ";" + appName + ";Android;"
                            + Build.VERSION.RELEASE + ";" + Build.MODEL;
                    // Checked here as well as inside log, so the message string is only built when
                    // logging is on.
                    if (ExposerLog.enabled) {
                        ExposerLog.log("TANX_EXPOSE_UTIL",
                                "getUserAgent: mUserAgent = " + mUserAgent);
                    }
                    return mUserAgent;

                } else {
                    // If either the name or the version is empty, nothing is cached.
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the installed package's versionName, or "" if the lookup throws; a null versionName
     * counts as empty in getUserAgent's isEmpty check.
     */
    public static String getVersionName(Context context) {
        String versionCode = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (Exception e) {
            ExposerLog.log("TANX_EXPOSE_UTIL",
                    "getVersionName: exception" + e.getMessage());
        }

        return versionCode;
    }

    /**
     * Hashes the string's bytes in the platform default charset; a null str throws inside the try,
     * so it also gives "".
     */
    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes());
            // Signum 1 keeps the value non-negative, and %032x left-pads it to 32 hex digits, e.g.
            // a digest whose first byte is 0x0a still starts with "0a".
            BigInteger bi = new BigInteger(1, digest);
            return String.format("%032x", bi);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each key is replaced literally, not as a regex, wherever it occurs, in the JSONObject's key
     * order. Pairs with an empty key or value are skipped. Replacements chain, so a value
     * containing a later key is replaced again. Example: "a=${x}" with {"${x}":"1"} gives "a=1".
     */
    public static String replaceVariables(String src, JSONObject variables) {
        if (src == null) {
            return null;
        }

        if (variables == null) {
            return src;
        }

        String ret = src;

        Iterator<String> it = variables.keys();
        while (it.hasNext()) {
            String key = it.next();
            String value = variables.optString(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                ret = ret.replace(key, value);
            }
        }

        return ret;
    }

    /**
     * A shallow copy: nested JSONObject or JSONArray values go into the map unconverted, and
     * entries with empty keys are dropped.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        if(json == null)    return null;
        Iterator<String> keysItr = json.keys();
        Map<String, Object> map = new HashMap<>();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.opt(key);
            if (!TextUtils.isEmpty(key) && value != null) {
                map.put(key,value);
            }

        }
        return map;
    }

    /**
     * A null map gives null, not "{}".
     */
    public static String toJson(Map<String, Object> jsonMap) {
        if (jsonMap == null) {
            return null;
        }
        JSONObject json = new JSONObject(jsonMap);
        return json.toString();
    }

    /**
     * Returns "" for a null context or when getPackageName throws.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
            ExposerLog.log("TANX_EXPOSE_UTIL",
                    "getVersionName: exception" + e.getMessage());
        }
        return packageName;

    }

}
